package es.mellania.widget.presentation.commons

/**
 * Rows of the profile list, in the order the signed-in profile shows them.
 */
enum class ProfileItemOption {
    ProfileInfoItem,
    ProfileSecurityItem,
    ProfileFavouritesItem,
    ProfileNotificationsItem,
    ProfileFAQsItem,
    ProfileCardItem,
    ProfileContactItem,
    ProfileLogOutItem
}
