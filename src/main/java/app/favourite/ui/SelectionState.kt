/*
 * Models four selection states that can be written to and restored from an Android Parcel. Three
 * of the states carry no data. Each of these writes a single int 1, and its creator returns the
 * shared companion instance when that int is nonzero, or null otherwise. The favourite list state
 * writes its size and then each favourite as a Serializable, and its creator reads them back in
 * that same order.
 */
package app.favourite.ui

import android.os.Parcel
import android.os.Parcelable
import es.mellania.widget.domain.FavouriteSharedPreferences
import java.util.ArrayList

abstract class SelectionState : Parcelable {

    /**
     * Restoring always returns EMPTY rather than a new object, so the restored state is the
     * companion instance, whichever instance was written.
     */
    class EmptyState : SelectionState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1 only marks presence; a 0 here would make the creator return null.
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val EMPTY = EmptyState()
            @JvmField
            val CREATOR = EmptyStateCreator()
        }

        /**
         * Restores the shared instance when the written flag is set.
         * */
        class EmptyStateCreator : Parcelable.Creator<EmptyState> {
            override fun createFromParcel(source: Parcel): EmptyState? {
                // Reads exactly the one int that writeToParcel wrote, so the parcel position stays
                // in step for anything that follows.
                return if (source.readInt() != 0) EMPTY
                else null
            }

            override fun newArray(size: Int): Array<EmptyState?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Uses the same single-int round trip as the empty state and restores to ACTIVE.
     */
    class ActiveState : SelectionState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val ACTIVE = ActiveState()

            @JvmField
            val CREATOR = ActiveStateCreator()
        }

        /**
         * Restores the shared instance when the written flag is set.
         * */
        class ActiveStateCreator : Parcelable.Creator<ActiveState> {
            override fun createFromParcel(source: Parcel): ActiveState? {
                return if (source.readInt() != 0) ACTIVE
                else null
            }

            override fun newArray(size: Int): Array<ActiveState?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Each favourite must be Serializable to pass through writeSerializable and readSerializable.
     */
    class FavouriteListState(val favourites: List<FavouriteSharedPreferences>) : SelectionState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size goes first so the creator knows how many entries follow, and the read side
            // depends on this order.
            dest.writeInt(favourites.size)
            favourites.forEach { dest.writeSerializable(it) }
        }

        companion object {
            @JvmField
            val CREATOR = FavouriteListCreator()
        }

        /**
         * Reads the list size followed by that many favourites.
         * */
        class FavouriteListCreator : Parcelable.Creator<FavouriteListState> {
            override fun createFromParcel(source: Parcel): FavouriteListState {
                val counter = source.readInt()
                val arrayList = ArrayList<FavouriteSharedPreferences>(counter)
                // The loop counter downTo 1 runs counter times; for example, 3 gives one read each
                // for 3, 2 and 1. A count of 0 leaves the list empty.
                for (i in counter downTo 1) {
                    // The cast throws if the parcel holds null or an object of another type at
                    // this position.
                    val favourite = source.readSerializable() as FavouriteSharedPreferences
                    arrayList.add(favourite)
                }
                return FavouriteListState(arrayList)
            }

            override fun newArray(size: Int): Array<FavouriteListState?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Follows the same pattern and restores to FLAG; here the parcel parameter is named parcel
     * rather than dest.
     */
    class FlagState : SelectionState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val FLAG = FlagState()

            @JvmField
            val CREATOR = FlagStateCreator()
        }

        /**
         * Restores the shared instance when the written flag is set.
         * */
        class FlagStateCreator : Parcelable.Creator<FlagState> {
            override fun createFromParcel(source: Parcel): FlagState? {
                return if (source.readInt() != 0) FLAG
                else null
            }

            override fun newArray(size: Int): Array<FlagState?> {
                return arrayOfNulls(size)
            }

        }
    }

}
