/*
 * Carries what a selector returns: either a list of GenericDrop items or Empty. ItemList writes
 * the list size followed by each item, and it reads them back in that same order. Empty writes the
 * marker 1, and its creator turns that marker back into a new Empty.
 */
package app.profile.adapter

import android.os.Parcel
import android.os.Parcelable
import es.mellania.widget.presentation.profile.GenericDrop

sealed class SelectorResult : Parcelable {

    class ItemList(val genericList: List<GenericDrop>) : SelectorResult(), Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ItemList> = object : Parcelable.Creator<ItemList> {
                override fun newArray(size: Int): Array<ItemList?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(input: Parcel): ItemList = with(input) {

                    // The size is read first because writeToParcel writes it before the items.
                    val listSize = input.readInt()
                    val items = ArrayList<GenericDrop>(listSize)

                    for(i in 0 until listSize) {
                        // Each item is read with ItemList's class loader; a null entry throws here
                        // because of the !! operator.
                        items.add(readParcelable<GenericDrop>(ItemList::class.java.classLoader)!!)
                    }

                    return@with ItemList(items)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                this.writeInt(genericList.size)
                for (item: GenericDrop in genericList) {
                    // writeParcelable stores each item's class together with its data, which is
                    // the form readParcelable expects.
                    parcel.writeParcelable(item, flags)
                }
            }
        }


    }

    //an empty class; each read from a parcel creates a new instance
    class Empty: SelectorResult(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Empty> {
                override fun newArray(size: Int) = arrayOfNulls<Empty?>(size)

                // A marker of 0 gives null rather than an Empty.
                override fun createFromParcel(input: Parcel) = if (input.readInt() != 0) Empty() else null
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This 1 is the nonzero marker that createFromParcel checks.
            parcel.writeInt(1)
        }
    }
}
