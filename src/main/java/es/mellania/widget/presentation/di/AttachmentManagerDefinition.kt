/*
 * Supplies a Koin definition that builds an AttachmentManager from the Koin context's Android
 * Application and the NavigatorLifecycle resolved from the scope.
 */
package es.mellania.widget.presentation.di

import app.files.AttachmentManager
import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AttachmentManagerDefinition: (Scope, DefinitionParameters) -> AttachmentManager = { scope, _ -> AttachmentManager(scope.androidApplication(), scope.get<NavigatorLifecycle>()) }
