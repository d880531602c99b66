/*
 * Reads and writes message and maintenance data in a Firebase Realtime Database through
 * FirebaseDatabaseDatasource. The message reads register listeners on fixed paths, with paired
 * error and snapshot handlers that report to the caller's callback. The status update does a
 * single-value read of the device node and leaves the rest to ShowedMessagesUpdateListener.
 * Maintenance status is exposed as the datasource's flow, fed by one listener that this repository
 * attaches on the first observeInitStatus call, guarded by a flag.
 */
package app.data.remote;

import app.data.remote2.BelneRoInitDataSource;
import app.error.SearchFilter;
import app.firebase.listener.DatabaseEventCallbacks;
import app.firebase.listener.ShowedMessagesUpdateListener;
import arrow.core.Either;

import com.google.firebase.database.DatabaseReference;

import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource;
import es.mellania.widget.data.firebase.datasource.InitInfoMessageErrorHandler;
import es.mellania.widget.data.firebase.datasource.InitInfoMessageSnapshotHandler;
import es.mellania.widget.data.firebase.datasource.InitialMessagesErrorHandler;
import es.mellania.widget.data.firebase.datasource.InitialMessagesSnapshotHandler;
import es.mellania.widget.data.firebase.datasource.MaintenanceErrorHandler;
import es.mellania.widget.data.firebase.datasource.MaintenanceSnapshotHandler;
import es.mellania.widget.domain.model.belnero.InitInfoMessage;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class FirebaseMessageRepository implements BelneRoInitDataSource {
   public final FirebaseDatabaseDatasource datasource;
   /**
    * Set under this object's lock when the maintenance listener is claimed and never reset, so the
    * listener is attached at most once per instance.
    */
   private boolean maintenanceObserved;

   public FirebaseMessageRepository(FirebaseDatabaseDatasource firebaseDatabaseDatasource) {
      this.datasource = firebaseDatabaseDatasource;
   }

   @Override
   public void getBelneRoIds(String deviceId, BelneRoInitDataSource.Callback<List<String>> callback) {
      FirebaseDatabaseDatasource firebaseDatasource = this.datasource;
      // The device id is concatenated into the path unchanged, so a null id becomes the text
      // segment "null".
      firebaseDatasource.addValueListener("/devices/" + deviceId + "/showedMessages", new InitialMessagesErrorHandler(callback), new InitialMessagesSnapshotHandler(callback));
   }

   @Override
   public void getInitInfo(BelneRoInitDataSource.Callback<List<InitInfoMessage>> callback) {
      FirebaseDatabaseDatasource firebaseDatasource = this.datasource;
      firebaseDatasource.addValueListener("/initialMessages", new InitInfoMessageErrorHandler(callback), new InitInfoMessageSnapshotHandler(callback));
   }

   @Override
   public void updateBelneRoStatus(String deviceId, String messageId, BelneRoInitDataSource.Callback<Boolean> callback) {
      FirebaseDatabaseDatasource firebaseDatasource = this.datasource;
      String path = "/devices/" + deviceId;
      DatabaseReference reference = firebaseDatasource.getDatabase().getReference(path);
      // The listener gets the datasource, message id and path; a single-value event fires once,
      // after which Firebase drops the listener.
      ShowedMessagesUpdateListener listener = new ShowedMessagesUpdateListener(firebaseDatasource, messageId, path, callback);
      reference.addListenerForSingleValueEvent(listener);
   }

   @Override
   public Flow<Either<SearchFilter, Boolean>> observeInitStatus() {
      FirebaseDatabaseDatasource firebaseDatasource = this.datasource;
      synchronized (this) {
         // Only the check-and-set is locked; attaching the listener runs outside the lock, after
         // the flag is already true.
         if (maintenanceObserved) {
            return firebaseDatasource.getMaintenanceState();
         }
         maintenanceObserved = true;
      }
      MaintenanceErrorHandler onCancelled = new MaintenanceErrorHandler(firebaseDatasource);
      // The path given to the data handler must match the reference path below.
      MaintenanceSnapshotHandler onDataChange = new MaintenanceSnapshotHandler(firebaseDatasource, "/config/in_maintenance");
      DatabaseReference reference = firebaseDatasource.getDatabase().getReference("/config/in_maintenance");
      DatabaseEventCallbacks listener = new DatabaseEventCallbacks(onCancelled, onDataChange);
      // The persistent listener is attached once per repository; it is not removed in this
      // class.
      reference.addValueEventListener(listener);
      return firebaseDatasource.getMaintenanceState();
   }
}
