/*
 * Turns a snapshot into a list of InitInfoMessage and always ends with callback.onSuccess.
 * Messages are read only when the isActiveAndroid flag is true; otherwise the list is empty.
 * Missing or mistyped fields become empty strings, false or 0.
 */
package es.mellania.widget.data.firebase.datasource

import app.data.remote2.BelneRoInitDataSource
import es.mellania.widget.domain.model.belnero.InitInfoMessage
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import com.google.firebase.database.DataSnapshot

@Suppress("UNCHECKED_CAST")
internal class InitInfoMessageSnapshotHandler(
    private val callback: BelneRoInitDataSource.Callback<List<InitInfoMessage>>
) : (DataSnapshot) -> Unit {

    override fun invoke(snapshot: DataSnapshot) {
        val initInfoMessageList: MutableList<InitInfoMessage> = mutableListOf()
        // Only the outer HashMap type is checked at runtime; the key and value types are
        // unchecked.
        val map: HashMap<String, Any> = snapshot.value as HashMap<String, Any>
        val isActiveAndroid: Boolean = map["isActiveAndroid"] as? Boolean ?: false
        val messageMap: List<HashMap<String, Any>> =
            map["messages"] as? ArrayList<HashMap<String, Any>> ?: emptyList()

        if (isActiveAndroid) {
            for (message in messageMap) {
                // A new SimpleDateFormat is made per message; it uses the device's default locale
                // and time zone.
                val formatString = "yyyy-MM-dd HH:mm:ss"
                val format = SimpleDateFormat(formatString)
                val creationDate: String? = message["creationDate"] as? String
                val endDate: String? = message["endDate"] as? String
                // A missing or empty date gives 0L; text not matching the pattern makes parse
                // throw ParseException.
                val creationTime: Long? = if (!creationDate.isNullOrEmpty()) format.parse(creationDate)?.time else 0L
                val endTime: Long? = if(!endDate.isNullOrEmpty()) format.parse(endDate)?.time else 0L
                val initInfoMessage = InitInfoMessage(
                    message["identifier"] as? String ?: "",
                    message["title"] as? String ?: "",
                    message["description"] as? String ?: "",
                    message["buttonText"] as? String ?: "",
                    creationTime ?: 0L,
                    endTime ?: 0L,
                    message["isActive"] as? Boolean ?: false
                )
                initInfoMessageList.add(initInfoMessage)
            }
        }
        callback.onSuccess(initInfoMessageList)
    }

}
