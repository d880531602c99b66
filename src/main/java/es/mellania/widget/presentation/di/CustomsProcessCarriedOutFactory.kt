/*
 * Koin definition for CustomsProcessCarriedOutViewModel whose eight arguments all come from get(),
 * so each of those types must be registered or resolution fails when requested.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.customs.procedurecarriedout.CustomsProcessCarriedOutViewModel
import org.koin.core.definition.Definition

internal val CustomsProcessCarriedOutFactory: Definition<CustomsProcessCarriedOutViewModel> = {
    CustomsProcessCarriedOutViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
