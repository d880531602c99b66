/*
 * Marks one message as shown by reading a node's showedMessages list, appending messageId and
 * writing the list back under path, then reporting to callback. A cancelled read reports failure
 * and writes nothing.
 */
package app.firebase.listener;

import app.data.remote2.BelneRoInitDataSource;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource;

import java.util.ArrayList;
import java.util.HashMap;

public final class ShowedMessagesUpdateListener implements ValueEventListener {

    public final FirebaseDatabaseDatasource datasource;
    public final String messageId;
    public final String path;
    public final BelneRoInitDataSource.Callback callback;

    public ShowedMessagesUpdateListener(FirebaseDatabaseDatasource datasource, String messageId, String path, BelneRoInitDataSource.Callback callback) {
        this.datasource = datasource;
        this.messageId = messageId;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        this.callback.onFailure();
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Object snapshotValue = dataSnapshot.getValue();
        // A missing node (null value) or any non-map value counts as an empty map, so the first
        // shown message starts a new list.
        if (!(snapshotValue instanceof HashMap)) {
            snapshotValue = null;
        }
        HashMap snapshotData = (HashMap) snapshotValue;
        HashMap map = snapshotData != null ? snapshotData : new HashMap();
        HashMap updateMap = new HashMap();

        ArrayList showedMessagesList = (ArrayList) map.get("showedMessages");
        if (showedMessagesList == null) {
            showedMessagesList = new ArrayList();
        }

        updateMap.put("showedMessages", showedMessagesList);
        ArrayList showedMessages = (ArrayList) updateMap.get("showedMessages");
        if (showedMessages != null) {
            // messageId is appended even if it is already listed, so repeated calls store
            // duplicates.
            showedMessages.add(messageId);
        }

        // Write the update map under the referenced path
        DatabaseReference reference = datasource.getDatabase().getReference(path);
        reference.updateChildren(updateMap);
        // Success is reported as soon as the write is issued, without waiting for the server to
        // confirm it.
        this.callback.onSuccess(Boolean.TRUE);
    }
}
