package es.mellania.widget.domain.di

import app.belnero.usecase2.CheckBelneRoAssociated
import org.koin.core.definition.Definition

/**
 * belneRoDataSource is resolved by type; registration must exist before first request.
 */
val CheckBelneRoAssociatedDefinition: Definition<CheckBelneRoAssociated> = {
    CheckBelneRoAssociated(
        get()
    )
}
