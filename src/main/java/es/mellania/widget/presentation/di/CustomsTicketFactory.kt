/*
 * Koin definition that creates CustomsTicketViewModel from four dependencies, each looked up in
 * the container by type.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.customs.ticket.CustomsTicketViewModel
import org.koin.core.definition.Definition

internal val CustomsTicketFactory: Definition<CustomsTicketViewModel> = {
    CustomsTicketViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
