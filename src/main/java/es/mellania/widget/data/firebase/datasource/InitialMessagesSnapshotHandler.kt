package es.mellania.widget.data.firebase.datasource

import app.data.remote2.BelneRoInitDataSource
import java.util.ArrayList
import y.g.c.o.a_2

@Suppress("UNCHECKED_CAST")
internal class InitialMessagesSnapshotHandler(
    private val callback: BelneRoInitDataSource.Callback
) : (a_2) -> Unit {

    override fun invoke(snapshot: a_2) {
        val messageList: MutableList<String> = mutableListOf()
        (snapshot.b() as? ArrayList<String>)?.also {
            messageList.addAll(it.toList())
        }
        callback.onSuccess(messageList)
    }

}
