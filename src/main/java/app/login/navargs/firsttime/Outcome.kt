/*
 * Defines the parcelable results an Outcome can take. Each one can write itself to a Parcel and be
 * rebuilt by its CREATOR. Classes that hold data write their fields in a fixed order, and their
 * CREATOR reads them back in that same order, with booleans stored as the ints 1 or 0. The
 * singleton objects write only the marker 1. Their CREATOR returns the same instance when the
 * marker is nonzero and null when it is 0. For every type, the writer and the reader must stay in
 * step.
 */
package app.login.navargs.firsttime

import android.os.Parcel
import android.os.Parcelable

sealed class Outcome : Parcelable {
    /**
     * text may be null. writeString and readString carry a null through, so it comes back as null
     * rather than as an empty string.
     */
    class Message(@JvmField val text: String? = null) : Outcome() {
        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel) = Message(parcel.readString())
            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        /**
         * 0 means the parcel holds no file descriptors. Every subtype here returns 0 as well.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * enabled is written as one int, 1 for true and 0 for false.
     */
    class Flag(@JvmField val enabled: Boolean) : Outcome() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Flag> {
            override fun createFromParcel(parcel: Parcel): Flag {
                // Any nonzero int reads as true, so a stored 1 gives enabled = true and a 0 gives
                // false.
                return Flag(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Flag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes two ints in the order first, then second. For first = true and second = false, the
     * parcel holds 1 and then 0.
     */
    class FlagPair(@JvmField val first: Boolean, @JvmField val second: Boolean) : Outcome() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (first) 1 else 0)
            parcel.writeInt(if (second) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FlagPair> {
            override fun createFromParcel(parcel: Parcel): FlagPair {
                // Kotlin evaluates arguments left to right. So the first readInt fills first and
                // the second fills second, which matches the write order.
                return FlagPair(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FlagPair?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike Message.text, prefix is non-null.
     */
    class Prefixed(@JvmField val prefix: String) : Outcome() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(prefix)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Prefixed> {
            override fun createFromParcel(parcel: Parcel): Prefixed {
                // The !! throws NullPointerException when the parcel holds a null string at this
                // position.
                return Prefixed(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Prefixed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A stateless singleton. writeToParcel stores the marker 1 so that the reader has a value to
     * check.
     */
    object Empty : Outcome() {
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> =
            object : Parcelable.Creator<Empty> {
                override fun createFromParcel(parcel: Parcel): Empty? {
                    val objectParsed = parcel.readInt() != 0

                    // Returns the singleton itself, so an unparceled value is the very same Empty
                    // instance. A marker of 0 gives null instead.
                    return if (objectParsed) Empty else null
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Uses the same marker scheme as Empty: it writes 1, and reads back as Idle when the marker is
     * nonzero or as null when it is 0.
     */
    object Idle : Outcome() {
        @JvmField
        val CREATOR: Parcelable.Creator<Idle> =
            object : Parcelable.Creator<Idle> {
                override fun createFromParcel(parcel: Parcel): Idle? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Idle else null
                }

                override fun newArray(size: Int): Array<Idle?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Uses the same marker scheme as Empty and Idle.
     */
    object Done : Outcome() {
        @JvmField
        val CREATOR: Parcelable.Creator<Done> =
            object : Parcelable.Creator<Done> {
                override fun createFromParcel(parcel: Parcel): Done? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Done else null
                }

                override fun newArray(size: Int): Array<Done?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Uses the same marker scheme as Empty and Idle.
     */
    object Paused : Outcome() {
        @JvmField
        val CREATOR: Parcelable.Creator<Paused> =
            object : Parcelable.Creator<Paused> {
                override fun createFromParcel(parcel: Parcel): Paused? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Paused else null
                }

                override fun newArray(size: Int): Array<Paused?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Uses the same marker scheme as Empty and Idle.
     */
    object Cancelled : Outcome() {
        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> =
            object : Parcelable.Creator<Cancelled> {
                override fun createFromParcel(parcel: Parcel): Cancelled? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Cancelled else null
                }

                override fun newArray(size: Int): Array<Cancelled?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Uses the same marker scheme as Empty and Idle.
     */
    object Loading : Outcome() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> =
            object : Parcelable.Creator<Loading> {
                override fun createFromParcel(parcel: Parcel): Loading? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Loading else null
                }

                override fun newArray(size: Int): Array<Loading?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Uses the same marker scheme as Empty and Idle.
     */
    object Failure : Outcome() {
        @JvmField
        val CREATOR: Parcelable.Creator<Failure> =
            object : Parcelable.Creator<Failure> {
                override fun createFromParcel(parcel: Parcel): Failure? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Failure else null
                }

                override fun newArray(size: Int): Array<Failure?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
