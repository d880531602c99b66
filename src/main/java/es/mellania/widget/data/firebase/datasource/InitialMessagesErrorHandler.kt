package es.mellania.widget.data.firebase.datasource

import app.data.remote2.BelneRoInitDataSource
import y.g.c.o.b

internal class InitialMessagesErrorHandler(
    private val callback: BelneRoInitDataSource.Callback
) : (b) -> Unit {

    /**
     * Errors are reported as success with an empty list.
     */
    override fun invoke(error: b) = callback.onSuccess(listOf<String>())

}
