/*
 * Reads the snapshot as a list of strings and passes a copy to callback.onSuccess; a null value or
 * another type gives an empty list.
 */
package es.mellania.widget.data.firebase.datasource

import app.data.remote2.BelneRoInitDataSource
import java.util.ArrayList
import com.google.firebase.database.DataSnapshot

@Suppress("UNCHECKED_CAST")
internal class InitialMessagesSnapshotHandler(
    private val callback: BelneRoInitDataSource.Callback<List<String>>
) : (DataSnapshot) -> Unit {

    override fun invoke(snapshot: DataSnapshot) {
        val messageList: MutableList<String> = mutableListOf()
        (snapshot.value as? ArrayList<String>)?.also {
            messageList.addAll(it.toList())
        }
        callback.onSuccess(messageList)
    }

}
