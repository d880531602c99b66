/*
 * Maps any exception to a Left with a new Failure.NamedFilter and discards the exception, so a
 * failure here surfaces as an error.
 */
package es.mellania.widget.domain.usecases.shipment

import app.error.SearchFilter as Failure
import arrow.core.Either as Result2

object SetFilePermissionGrantedRun1 : (Exception) -> Result2<Failure.NamedFilter, Boolean> {
    override fun invoke(it: Exception): Result2<Failure.NamedFilter, Boolean> {
        return Result2.Left(Failure.NamedFilter())
    }
}
