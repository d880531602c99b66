// Stand-in for Groupie's Kotlin Android Extensions module (groupie-kotlin-android-extensions 2.8, not served by the
// registry): only the members this app calls.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

/** A holder whose views are looked up in its row's view. */
open class GroupieViewHolder(override val containerView: View) : com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
