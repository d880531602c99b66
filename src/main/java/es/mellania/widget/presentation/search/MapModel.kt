/*
 * Flattens the map's opening state and options into a Parcel and rebuilds them through CREATOR.
 * Since a Parcel is read in sequence, writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package es.mellania.widget.presentation.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import es.mellania.widget.domain.model.appointment.AppointmentData

/**
 * Estado inicial y opciones con las que se abre el mapa.
 * */
@Keep
data class MapModel(
    var initState: MapInitViewState,
    var isModal: Boolean = false,
    var appointment: AppointmentData? = null,
    var isEditSimpleShpt: Boolean = false,
    var isReceiverSimpleShpt: Boolean = false,
    var isCitypaqSimpleShpt: Boolean = false,
    var searchMode: SearchMode? = null,
    var provinceCode: String? = null
) : Parcelable {

    /**
     * Booleans are written as 1 or 0 and read back by checking for nonzero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(initState)
        parcel.writeInt(if (isModal) 1 else 0)
        parcel.writeSerializable(appointment)
        parcel.writeInt(if (isEditSimpleShpt) 1 else 0)
        parcel.writeInt(if (isReceiverSimpleShpt) 1 else 0)
        parcel.writeInt(if (isCitypaqSimpleShpt) 1 else 0)
        // A presence flag comes before searchMode because valueOf cannot take null. A set mode
        // writes 1 and then its enum name, while a null mode writes only 0 and reads back as null.
        searchMode?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?:run {
            parcel.writeInt(0)
        }
        parcel.writeString(provinceCode)
    }

    override fun describeContents(): Int =0

    companion object CREATOR : Parcelable.Creator<MapModel> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them, and reordering either
         * side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): MapModel {
            return MapModel(
                parcel.readSerializable() as MapInitViewState,
                parcel.readInt() != 0,
                parcel.readSerializable() as AppointmentData?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) SearchMode.valueOf(parcel.readString()!!) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MapModel?> {
            return arrayOfNulls(size)
        }
    }
}
