// Stand-in for Groupie's Kotlin Android Extensions module (groupie-kotlin-android-extensions 2.8, not served by the
// registry): only the members this app calls.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

/** An item bound through a [GroupieViewHolder]. */
abstract class Item : com.xwray.groupie.Item<GroupieViewHolder>() {
    override fun createViewHolder(itemView: View) = GroupieViewHolder(itemView)
}
