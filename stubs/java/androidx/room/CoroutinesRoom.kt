// Stand-in for androidx.room:room-ktx (not served by the registry): only the members this app calls.
package androidx.room

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        /**
         * Runs the query when collected and again each time one of the tables changes.
         */
        @JvmStatic
        fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: MutableSet<String>) {
                    changes.offer(Unit)
                }
            }
            changes.offer(Unit)
            db.invalidationTracker.addObserver(observer)
            try {
                for (change in changes) {
                    emit(withContext(db.queryExecutor.asCoroutineDispatcher()) {
                        if (inTransaction) db.runInTransaction(callable) else callable.call()
                    })
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
    }
}
