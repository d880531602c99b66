/*
 * Gives the security UI two parcelable states: a flag that carries one boolean, and a singleton
 * done marker. Each subclass writes a single int, and its creator reads that int back, so
 * writeToParcel and createFromParcel must keep the same order and width.
 */
package app.security.ui

import android.os.Parcel
import android.os.Parcelable

sealed class ParcelableState : Parcelable {

    class ParcelableFlag(val enabled: Boolean) : ParcelableState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as 1 or 0. Reading treats any nonzero int as true.
            parcel.writeInt(if (enabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ParcelableFlag?> {

            override fun createFromParcel(parcel: Parcel): ParcelableFlag? {
                return ParcelableFlag(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ParcelableFlag?> {
                return arrayOfNulls(size)
            }
        }
    }

    object DoneState : ParcelableState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<DoneState?>?
                = object : Parcelable.Creator<DoneState?> {
            override fun createFromParcel(parcel: Parcel?): DoneState? {
                // Returns the singleton when the int read is nonzero, which holds for the 1 that
                // writeToParcel writes. A zero gives null.
                return DoneState.takeIf { 0 != parcel!!.readInt() }
            }

            override fun newArray(size: Int): Array<DoneState?> = arrayOfNulls(size)
        }
    }
}
