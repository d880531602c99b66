package es.mellania.widget.presentation.belnero

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.core.android.base.disableText
import app.core.android.base.enableText
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.customviews.CustomTab
import es.mellania.widget.presentation.setSafeClickListener

/** What the managed shipments' screens do with their views. */
fun View.showView() {
    isVisible = true
}

fun View.hideView() {
    isVisible = false
}

fun Group.displayGroup() {
    isVisible = true
}

fun Group.hideGroup() {
    isVisible = false
}

fun Group.showGroup(visible: Boolean) {
    isVisible = visible
}

/** A tab that can be chosen again, in its normal colour. */
fun TextView.enableTab() = enableText()

fun TextView.disableTab() = disableText()

fun View.setSafeClick(action: (View) -> Unit) = setSafeClickListener(action)

val CustomTab.leftSelector: TextView get() = findViewById(R.id.leftSelector)

val CustomTab.rightSelector: TextView get() = findViewById(R.id.rightSelector)

fun CustomTab.setSelectorListener(listener: CustomTab.SelectorListener) {
    selectorListener = listener
}

/** The host shows its bottom bar with the managed shipments. */
fun BaseActivity.setupNavigation() {
    findViewById<View>(R.id.customNavBar_main)?.isVisible = true
}

/** The list starts with its title and without the filters open. */
fun BelneroFragment.setupToolbar() {
    requireView().findViewById<Group>(R.id.filters_group).isVisible = false
}

/** The link button can be pressed again. */
fun BelneroFragment.resetLinkState() {
    requireView().findViewById<Button>(R.id.btn_link_belnero).isEnabled = true
}
