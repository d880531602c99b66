package app.firebase.listener;

import app.data.remote2.BelneRoInitDataSource;

import c0.o.k;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.snapshot.Node;

import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import y.g.a.d.q.h;
import y.g.a.d.q.i;
import y.g.c.o.d;
import y.g.c.o.o;
import y.g.c.o.s.l;
import y.g.c.o.s.n0;
import y.g.c.o.s.v0.f;
import y.g.c.o.s.v0.m_2;

/**
 * Appends messageId to the showedMessages list read from the snapshot and writes that list back
 * under path.
 */
public final class ShowedMessagesUpdateListener implements o {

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
    public void a(y.g.c.o.b error) {
        this.callback.onFailure();
    }

    @Override
    public void b(y.g.c.o.a_2 dataSnapshot) {
        Object snapshotValue = dataSnapshot.b();
        // A null or non-HashMap snapshot counts as empty, so the list starts fresh with only
        // messageId.
        if (!(snapshotValue instanceof HashMap)) {
            snapshotValue = null;
        }
        HashMap snapshotData = (HashMap) snapshotValue;
        HashMap map = snapshotData != null ? snapshotData : new HashMap();
        HashMap updateMap = new HashMap();

        // A stored value that is not an ArrayList fails this cast. An existing messageId is
        // appended again, not skipped.
        ArrayList showedMessagesList = (ArrayList) map.get("showedMessages");
        if (showedMessagesList == null) {
            showedMessagesList = new ArrayList();
        }

        updateMap.put("showedMessages", showedMessagesList);
        ArrayList showedMessages = (ArrayList) updateMap.get("showedMessages");
        if (showedMessages != null) {
            showedMessages.add(messageId);
        }

        // Validate the update map and write it under the referenced path
        d reference = datasource.getDatabase().a(path);
        Object plainUpdate = y.g.c.o.s.v0.o.a_2.a(k.l0(updateMap));
        m_2.b(plainUpdate instanceof Map, "");
        Map updatesObject = (Map) plainUpdate;
        l rootPath = reference.b;
        Pattern pattern = y.g.c.o.s.v0.n.a;

        // Sorted keys put an ancestor path directly before its descendants, so the check below
        // only compares neighbours.
        TreeMap<l, Node> parsedUpdate = new TreeMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) updatesObject.entrySet()) {
            l path = new l((String) entry.getKey());
            Object value = entry.getValue();
            l newPath = rootPath.G(path);
            new n0(newPath).e(value);
            String lastToken;
            if (!path.isEmpty()) {
                lastToken = path.g0().a;
            } else {
                lastToken = "";
            }
            // Keys ending in .sv or .value are refused; a .priority key is parsed as a priority,
            // not as plain data.
            if (lastToken.equals(".sv") || lastToken.equals(".value")) {
                throw new DatabaseException("Path '" + path + "' contains disallowed child name: " + lastToken);
            }
            Node node = lastToken.equals(".priority") ? y.g.c.o.u.n.b(path, value) : y.g.a.e.a_2.a(value);
            y.g.c.o.s.v0.n.c(value);
            parsedUpdate.put(path, node);
        }

        // Reject updates in which one path is an ancestor of another
        l previousPath = null;
        for (l path : parsedUpdate.keySet()) {
            m_2.b(previousPath == null || previousPath.compareTo(path) < 0, "");
            if (previousPath != null && previousPath.f0(path)) {
                throw new DatabaseException("Path '" + previousPath + "' is an ancestor of '" + path + "' in an update.");
            }
            previousPath = path;
        }

        y.g.c.o.s.b updates = y.g.c.o.s.b.k(parsedUpdate);
        i taskSource = new i();
        y.g.c.o.s.v0.l onComplete = new y.g.c.o.s.v0.l(taskSource);
        f taskCompletionListener = new f(taskSource.a, onComplete);
        y.g.c.o.c operation = new y.g.c.o.c(reference, updates, taskCompletionListener, updatesObject);
        reference.a.p(operation);
        h task = (h) taskCompletionListener.a;
        // Success is reported once the write is queued, without waiting for the server to confirm
        // it.
        this.callback.onSuccess(Boolean.TRUE);
    }
}
