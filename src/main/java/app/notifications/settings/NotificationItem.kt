/*
 * Defines notification-list entries that can be written to and read from a Parcel. Each data class
 * writes its fields in a fixed order, and its CREATOR reads them back in the same order. Lists are
 * written as a count followed by that many elements, and each element is encoded by PhoneItem's or
 * GeneralItem's own writeToParcel and CREATOR. The singleton objects write a single int and read
 * back their one shared instance. Any field added to a writer must be read at the same position by
 * the matching CREATOR.
 */
package app.notifications.settings

import android.os.Parcel
import android.os.Parcelable

abstract class NotificationItem : Parcelable {

    data class ContactGroup(
        val phoneList: List<PhoneItem>,
        val generalList: List<GeneralItem>
    ) : NotificationItem() {
        /**
         * Naming the companion CREATOR makes it the static CREATOR field that the platform looks
         * up on a Parcelable class.
         */
        companion object CREATOR : Parcelable.Creator<ContactGroup> {
            override fun createFromParcel(parcel: Parcel): ContactGroup {
                // Reads the count and then exactly that many records, matching writeToParcel; a
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                val phoneList = parcel.readInt().let { count ->
                    ArrayList<PhoneItem>(count).apply {
                        repeat(count) {
                            // Each PhoneItem must consume exactly the bytes
                            // PhoneItem.writeToParcel produced, or the next count is read from the
                            // wrong offset.
                            add(PhoneItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val generalList = parcel.readInt().let { count ->
                    ArrayList<GeneralItem>(count).apply {
                        repeat(count) {
                            add(GeneralItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return ContactGroup(phoneList, generalList)
            }

            override fun newArray(size: Int): Array<ContactGroup?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout example: two phones and no general items give int 2, two phone records, then int
         * 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(phoneList.size)
                // Elements are written with flags 0 rather than the flags this method received.
                phoneList.forEach { it.writeToParcel(this, 0) }
                writeInt(generalList.size)
                generalList.forEach { it.writeToParcel(this, 0) }
            }
        }
    }

    data class ToggledContactGroup(
        val enabled: Boolean,
        val phoneList: List<PhoneItem>,
        val generalList: List<GeneralItem>
    ) : NotificationItem() {
        companion object CREATOR : Parcelable.Creator<ToggledContactGroup> {
            override fun createFromParcel(parcel: Parcel): ToggledContactGroup {
                // Kotlin evaluates arguments left to right, so the flag is read before the lists,
                // matching the order used in writeToParcel.
                return ToggledContactGroup(
                    parcel.readInt() != 0,
                    parcel.readInt().let { count ->
                        ArrayList<PhoneItem>(count).apply {
                            repeat(count) {
                                add(PhoneItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { count ->
                        ArrayList<GeneralItem>(count).apply {
                            repeat(count) {
                                add(GeneralItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ToggledContactGroup?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(if (enabled) 1 else 0)
                writeInt(phoneList.size)
                phoneList.forEach { it.writeToParcel(this, 0) }
                writeInt(generalList.size)
                generalList.forEach { it.writeToParcel(this, 0) }
            }
        }
    }

    data class PhoneNumber(
        val prefix: String,
        val phone: String
    ) : NotificationItem() {
        companion object CREATOR : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                // The non-null assertion throws NullPointerException if the parcel holds a null
                // string at this position.
                return PhoneNumber(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(prefix)
                writeString(phone)
            }
        }

    }

    // Singleton items write a presence flag; a zero flag reads back as null.
    object Divider : NotificationItem() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Divider> {
            override fun createFromParcel(parcel: Parcel): Divider? {
                // Returns the existing singleton, so identity checks against Divider still hold
                // after a round trip.
                return if (parcel.readInt() == 0) null else Divider
            }

            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the flag is written, so a parcel alone does not show which singleton it came
            // from; the reader's choice of CREATOR decides that.
            parcel.writeInt(1)
        }
    }

    object Placeholder : NotificationItem() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Placeholder> {
            override fun createFromParcel(parcel: Parcel): Placeholder? {
                // Uses the same one-int encoding as Divider and also returns the shared instance.
                return if (parcel.readInt() == 0) null else Placeholder
            }

            override fun newArray(size: Int): Array<Placeholder?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Spacer : NotificationItem() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Spacer> {
            override fun createFromParcel(parcel: Parcel): Spacer? {
                // A zero flag gives null, which a nullable-typed caller must handle.
                return if (parcel.readInt() == 0) null else Spacer
            }

            override fun newArray(size: Int): Array<Spacer?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Loading : NotificationItem(){
        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading? {
                // Reads exactly one int, matching the single writeInt in writeToParcel.
                return if (parcel.readInt() == 0) null else Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Always writes 1, so reading back data this object wrote never produces null.
            parcel.writeInt(1)
        }
    }

}
