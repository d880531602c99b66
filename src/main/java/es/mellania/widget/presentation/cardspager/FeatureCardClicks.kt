package es.mellania.widget.presentation.cardspager

import android.view.View
import cards.adapter.FeatureCardAdapter
import es.mellania.widget.domain.Feature

/** A tap on the empty-state card reports its state with no feature. */
class EmptyStateClick(private val click: (Pair<Int, Feature?>) -> Unit, private val state: Int) : (View) -> Unit {
    override fun invoke(view: View) = click(Pair(state, null))
}

/** A tap on a feature card (or its appointment button) reports the feature under state 20. */
class FeatureClick<T : Feature>(private val click: (Pair<Int, Feature?>) -> Unit, private val feature: Feature) : (T) -> Unit {
    override fun invoke(item: T) = click(Pair(20, feature))
}

/** The "see more" card reports state 30. */
class SeeMoreClick(private val adapter: FeatureCardAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.itemClick.invoke(Pair(30, null))
    }
}
