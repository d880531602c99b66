/*
 * Only the exact string "true" yields Right(true); every other value, including "TRUE", yields
 * Right(false).
 */
package es.mellania.widget.domain.usecases.shipment

import arrow.core.Either as Result2

object GetFilePermissionGrantedRun2 : (String) -> Result2<Nothing, Boolean> {
    override fun invoke(it: String): Result2<Nothing, Boolean> {
        return Result2.Right(it == "true")
    }
}
