package es.mellania.widget.domain.di

import app.belnero.usecase2.GetBelneRoItems
import org.koin.core.definition.Definition

/**
 * belneRoDataSource is looked up by type; an unregistered type makes creation fail.
 */
val GetBelneRoItemsDefinition: Definition<GetBelneRoItems> = {
    GetBelneRoItems(
        get()
    )
}
