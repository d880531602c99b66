package es.mellania.widget.presentation.branolor.detail

import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator

/**
 * The card's advertisement, for a user with no card yet: add one, or learn about it first.
 */
class BranoLorDetailViewModel(val navigator: BranoLorCoordinator) : BaseViewModel() {

    fun addCard() = navigator.navigateToAdd(true)

    fun knowMore() = navigator.navigateToKnowMore(true, false)
}
