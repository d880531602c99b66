/*
 * Koin definition that builds CustomsHistoricalViewModel, filling each of its eight constructor
 * arguments by resolving the matching type from the container with get().
 */
package es.mellania.widget.presentation.di

import app.customs.historical.CustomsHistoricalViewModel
import org.koin.core.definition.Definition

internal val CustomsHistoricalFactory: Definition<CustomsHistoricalViewModel> = {
    CustomsHistoricalViewModel(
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
