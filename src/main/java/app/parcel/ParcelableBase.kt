/*
 * Declares an abstract base for Parcelable classes, with no members of its own.
 */
package app.parcel

import android.os.Parcelable

abstract class ParcelableBase : Parcelable
