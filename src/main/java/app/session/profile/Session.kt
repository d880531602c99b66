/*
 * Models the session states as parcelables so they can travel in a Parcel. Closed and Expired are
 * singletons that write the marker 1. They read back as themselves when the marker is nonzero, or
 * as null when it is 0. Active carries a profile, which is written and read through Java
 * serialization rather than field by field.
 */
package app.session.profile

import android.os.Parcel
import android.os.Parcelable

import es.mellania.widget.domain.LoginSuccess

sealed class Session : Parcelable {
    object Closed : Session() {
        @JvmField
        val CREATOR: Parcelable.Creator<Closed> =
            object : Parcelable.Creator<Closed> {
                override fun createFromParcel(parcel: Parcel): Closed? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Closed else null
                }

                override fun newArray(size: Int): Array<Closed?> {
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

    object Expired : Session() {
        @JvmField
        val CREATOR: Parcelable.Creator<Expired> =
            object : Parcelable.Creator<Expired> {
                override fun createFromParcel(parcel: Parcel): Expired? {
                    val objectParsed = parcel.readInt() != 0

                    return if (objectParsed) Expired else null
                }

                override fun newArray(size: Int): Array<Expired?> {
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
     * profile is a var, so it can be replaced on an existing Active. Only the value held when
     * writeToParcel runs is stored.
     */
    class Active(@JvmField var profile: LoginSuccess.SessionData.Profile) : Session() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeSerializable needs profile to be Serializable at runtime. The object and
            // everything it references are written as one serialized stream.
            parcel.writeSerializable(profile)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Active> {
            override fun createFromParcel(parcel: Parcel): Active {
                // readSerializable builds a new deserialized object rather than returning the
                // original instance. The cast throws if the stored value is null or of another
                // type.
                return Active(parcel.readSerializable() as LoginSuccess.SessionData.Profile)
            }

            override fun newArray(size: Int): Array<Active?> {
                return arrayOfNulls(size)
            }
        }
    }
}
