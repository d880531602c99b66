/*
 * Describes the states of a selector as a sealed Parcelable hierarchy. Query carries a prefix
 * string. Reset, Hidden, Dismissed, Loading and Closed carry no data and write only the marker 1.
 * Their creators return the existing object when the marker is nonzero, so after a round trip a
 * state is still the same singleton, and checks with == or is still work. A marker of 0 makes
 * these creators return null.
 */
package app.profile.adapter

import android.os.Parcel
import android.os.Parcelable

sealed class SelectorState : Parcelable {

    /**
     * State Query
     */
    class Query(val prefix: String) : SelectorState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Query> = object : Parcelable.Creator<Query> {
                override fun newArray(size: Int) = arrayOfNulls<Query?>(size)

                // If the parcel holds a null string, the !! operator throws; writeToParcel always
                // writes the non-null prefix.
                override fun createFromParcel(input: Parcel) = Query(input.readString()!!)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The prefix is the only field, so it is the only value written.
            parcel.writeString(prefix)
        }
    }

    /**
     * State Reset
     */
    object Reset: SelectorState(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reset> {
            override fun newArray(size: Int) = arrayOfNulls<Reset?>(size)

            // Returns the Reset singleton itself and does not create a new instance.
            override fun createFromParcel(input: Parcel) = if (input.readInt() != 0) Reset else null
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * State Hidden
     */
    object Hidden: SelectorState(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Hidden> {
            override fun newArray(size: Int) = arrayOfNulls<Hidden?>(size)
            // Like Reset, this gives back the existing Hidden object.
            override fun createFromParcel(input: Parcel) = if (input.readInt() != 0) Hidden else null
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * State Dismissed
     */
    object Dismissed: SelectorState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dismissed> {
            override fun newArray(size: Int) = arrayOfNulls<Dismissed?>(size)
            // A nonzero marker gives back the Dismissed singleton.
            override fun createFromParcel(input: Parcel) = if (input.readInt() != 0) Dismissed else null
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * State Loading
     */
    object Loading: SelectorState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun newArray(size: Int) = arrayOfNulls<Loading?>(size)

            // Returns the existing Loading object when the marker is nonzero.
            override fun createFromParcel(input: Parcel) = if (input.readInt() != 0) Loading else null
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Closed carries no data and is written and read with the same single marker as the other
     * object states.
     */
    object Closed: SelectorState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Closed> {
            override fun newArray(size: Int) = arrayOfNulls<Closed?>(size)

            override fun createFromParcel(input: Parcel) = if (input.readInt() != 0) Closed else null
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This marker is what lets createFromParcel return Closed rather than null.
            parcel.writeInt(1)
        }
    }
}
