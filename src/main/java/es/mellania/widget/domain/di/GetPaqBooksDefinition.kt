package es.mellania.widget.domain.di

import app.belnero.usecase2.GetPaqBooks
import org.koin.core.definition.Definition

/**
 * get() resolves belneRoDataSource by type when Koin invokes this definition.
 */
val GetPaqBooksDefinition: Definition<GetPaqBooks> = {
    GetPaqBooks(
        get()
    )
}
