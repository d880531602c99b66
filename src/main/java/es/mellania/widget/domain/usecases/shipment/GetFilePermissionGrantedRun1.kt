/*
 * Maps any exception to Right(false), reporting not granted instead of an error.
 */
package es.mellania.widget.domain.usecases.shipment

import arrow.core.Either as Result2

object GetFilePermissionGrantedRun1 : (Exception) -> Result2<Nothing, Boolean> {
    override fun invoke(it: Exception): Result2<Nothing, Boolean> {
        return Result2.Right(false)
    }
}
