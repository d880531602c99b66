/*
 * Models the states the shipment locator screen can show as a sealed set of Parcelable types, so a
 * state can be written to a Parcel and rebuilt. Each subtype pairs writeToParcel with its own
 * CREATOR, which must read the same values in the same order they were written. Classes expose
 * CREATOR through a companion named CREATOR and objects through a @JvmField, both producing the
 * static CREATOR field Android's Parcelable lookup needs.
 */
package app.shipment.locator

import android.os.Parcel
import android.os.Parcelable
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomOperation

sealed class ShipmentLocatorScreen : Parcelable {

    class TitleStateCreator(
        val screenTitle: String
    ) : ShipmentLocatorScreen() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeToParcel writes the non-null screenTitle, so the !! holds for parcels written by
         * this class; a null string in the parcel would throw NullPointerException.
         */
        companion object CREATOR : Parcelable.Creator<TitleStateCreator> {
            override fun createFromParcel(parcel: Parcel): TitleStateCreator {
                return TitleStateCreator(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TitleStateCreator?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TextStateCreator(
        val text: String?
    ) : ShipmentLocatorScreen() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextStateCreator> {
            override fun createFromParcel(parcel: Parcel): TextStateCreator {
                // Unlike the title state, a null text survives the round trip.
                return TextStateCreator(parcel.readString())
            }

            override fun newArray(size: Int): Array<TextStateCreator?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DataStateCreator(
        val data: ShipmentLocatorUiData
    ) : ShipmentLocatorScreen() {
        /**
         * The data's fields are written inline with no marker before them, so reading depends on
         * ShipmentLocatorUiData.CREATOR consuming exactly what its writeToParcel wrote.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            data.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataStateCreator> {
            override fun createFromParcel(parcel: Parcel): DataStateCreator {
                return DataStateCreator(ShipmentLocatorUiData.CREATOR.createFromParcel(parcel) as ShipmentLocatorUiData)
            }

            override fun newArray(size: Int): Array<DataStateCreator?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CircuitStateCreator(
        val circuit: Circuit,
        val customStatus: CustomOperation
    ) : ShipmentLocatorScreen() {
        /**
         * Both values go through Java serialization, circuit first and customStatus second, the
         * order the CREATOR reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable((circuit))
            parcel.writeSerializable((customStatus))
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CircuitStateCreator> {
            override fun createFromParcel(parcel: Parcel): CircuitStateCreator {
                // Kotlin evaluates constructor arguments left to right, so the first
                // readSerializable fills circuit and the second fills customStatus.
                return CircuitStateCreator(parcel.readSerializable() as Circuit, parcel.readSerializable() as CustomOperation)
            }

            override fun newArray(size: Int): Array<CircuitStateCreator?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As an object it has one instance, so createFromParcel returns that same instance and
     * identity checks on a restored state still hold.
     */
    object ClosedStateCreator : ShipmentLocatorScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedStateCreator?> = object : Parcelable.Creator<ClosedStateCreator?> {
            override fun createFromParcel(parcel: Parcel): ClosedStateCreator? {
                // Any non-zero int, such as the 1 written below, yields the object; 0 yields null,
                // which is why the creator's type is nullable.
                return if (0 != parcel.readInt()) ClosedStateCreator else null
            }

            override fun newArray(size: Int): Array<ClosedStateCreator?> {
                return arrayOfNulls<ClosedStateCreator?>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // Write to indicate that this is an instance of the object.
        }
    }

    /**
     * Uses the same marker scheme as ClosedStateCreator: writes 1, restores the single instance
     * for any non-zero int and null for 0.
     */
    object EmptyStateCreator : ShipmentLocatorScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyStateCreator?> = object : Parcelable.Creator<EmptyStateCreator?> {
            override fun createFromParcel(parcel: Parcel): EmptyStateCreator? {
                return if (0 != parcel.readInt()) EmptyStateCreator else null
            }

            override fun newArray(size: Int): Array<EmptyStateCreator?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // Write to indicate that this is an instance of the object.
        }
    }
}
