/*
 * Koin definition that builds FaqsSortViewModel from two dependencies resolved from the container
 * by type.
 */
package es.mellania.widget.presentation.di

import app.profile.sort.faqs.FaqsSortViewModel
import org.koin.core.definition.Definition

internal val FaqsSortFactory: Definition<FaqsSortViewModel> = {
    FaqsSortViewModel(
        get(),
        get()
    )
}
