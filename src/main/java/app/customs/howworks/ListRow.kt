/*
 * Three list row kinds holding Int ids: Item and ItemSmallTop share image, title and description
 * fields, while Description holds one.
 */
package app.customs.howworks

sealed class ListRow {
    data class Item(
        @JvmField val idImage: Int,
        @JvmField val idTitle: Int,
        @JvmField val idDescription: Int,
    ) : ListRow()
    data class ItemSmallTop(
        @JvmField val idImage: Int,
        @JvmField val idTitle: Int,
        @JvmField val idDescription: Int,
    ) : ListRow()
    data class Description(
        @JvmField val idDescription: Int
    ) : ListRow()
}
