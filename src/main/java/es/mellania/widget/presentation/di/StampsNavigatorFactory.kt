/*
 * Koin definition that constructs StampsNavigator, which takes no injected dependencies.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.StampsNavigator
import org.koin.core.definition.Definition

internal val StampsNavigatorFactory: Definition<StampsNavigator> = {
    StampsNavigator()
}
