/*
 * Seven singleton profile entries form a sealed Parcelable hierarchy. Because each object uses
 * @Parcelize, it can be written to a Parcel such as a Bundle, and a when over ProfileItem can be
 * exhaustive without an else.
 */
package app.profile.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProfileItem : Parcelable {

    @Parcelize
    object ProfileInfoItem : ProfileItem()

    @Parcelize
    object ProfileNotificationsItem : ProfileItem()

    @Parcelize
    object ProfileCardItem : ProfileItem()

    @Parcelize
    object ProfileSecurityItem : ProfileItem()

    @Parcelize
    object ProfileFavouritesItem : ProfileItem()

    @Parcelize
    object ProfileHeaderItem : ProfileItem()

    @Parcelize
    object ProfileSeparatorItem : ProfileItem()
}
