package es.mellania.widget.domain.usecases.shipment

import app.core.main.domain.failure.Failure
import functional.result.Result2

object SetFilePermissionGrantedRun1 : (Exception) -> Result2<Failure.NamedFilter, Boolean> {
    override fun invoke(it: Exception): Result2<Failure.NamedFilter, Boolean> {
        // Any exception becomes a NamedFilter failure, and its cause is dropped.
        return Result2.Failure(Failure.NamedFilter())
    }
}
