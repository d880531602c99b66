/*
 * Creates an IxlelioDialogController from three dependencies resolved out of the Koin scope.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.ixlelio.dialogs.IxlelioDialogController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IxlelioDialogControllerFactory : Function2<Scope, DefinitionParameters, app.ixlelio.dialogs.IxlelioDialogController> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): IxlelioDialogController {
    // Each get takes its type from its constructor position, so reordering the arguments changes
    // what is resolved.
    return IxlelioDialogController(p1.get(), p1.get(), p1.get())
  }
}
