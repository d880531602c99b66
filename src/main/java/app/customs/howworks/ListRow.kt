package app.customs.howworks

/**
 * Item and ItemSmallTop carry the same three ids.
 */
sealed class ListRow {
    data class Item(
        val idImage: Int,
        val idTitle: Int,
        val idDescription: Int,
    ) : ListRow()
    data class ItemSmallTop(
        val idImage: Int,
        val idTitle: Int,
        val idDescription: Int,
    ) : ListRow()
    data class Description(
        val idDescription: Int
    ) : ListRow()
}
