/*
 * Koin definition that creates GetBelneRoByPhone from one dependency resolved by type.
 */
package es.mellania.widget.domain.di

import app.belnero.usecase2.GetBelneRoByPhone
import org.koin.core.definition.Definition

val GetBelneRoByPhoneDefinition: Definition<GetBelneRoByPhone> = {
    GetBelneRoByPhone(
        get()
    )
}
