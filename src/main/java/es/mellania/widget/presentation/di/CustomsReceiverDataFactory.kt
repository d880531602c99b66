/*
 * Koin definition that passes three container-resolved dependencies and a caller-supplied Boolean
 * to CustomsReceiverDataViewModel.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.customs.data.CustomsReceiverDataViewModel
import org.koin.core.definition.Definition

internal val CustomsReceiverDataFactory: Definition<CustomsReceiverDataViewModel> = {
    val isReceiver = it.component1<Boolean>()
    CustomsReceiverDataViewModel(
        get(),
        get(),
        get(),
        isReceiver
    )
}
