/*
 * Ignores its string argument and always returns Right(true), so this step always counts as
 * succeeded.
 */
package es.mellania.widget.domain.usecases.shipment

import app.error.SearchFilter as Failure
import arrow.core.Either as Result2

object SetFilePermissionGrantedRun2 : (String) -> Result2<Failure.NamedFilter, Boolean> {
    override fun invoke(it: String): Result2<Failure.NamedFilter, Boolean> {
        return Result2.Right(true)
    }
}
