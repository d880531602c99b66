package es.mellania.widget.data.firebase.datasource

import app.data.remote2.BelneRoInitDataSource
import y.g.c.o.b

internal class InitInfoMessageErrorHandler(
    private val callback: BelneRoInitDataSource.Callback
) : (b) -> Unit {

    /**
     * Every database error is reported as a failure, with no details passed on.
     */
    override fun invoke(error: b) {
        callback.onFailure()
    }

}
