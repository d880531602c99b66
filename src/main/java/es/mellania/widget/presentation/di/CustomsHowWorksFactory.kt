/*
 * Koin definition for the customs HowWorksViewModel, imported under an alias, with its single
 * dependency resolved by get().
 */
package es.mellania.widget.presentation.di

import app.customs.howworks.HowWorksViewModel as CustomsHowWorksViewModel
import org.koin.core.definition.Definition

internal val CustomsHowWorksFactory: Definition<CustomsHowWorksViewModel> = {
    CustomsHowWorksViewModel(
        get()
    )
}
