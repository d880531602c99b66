package branolor.showcard

import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import branolor.BranoLorDirections
import es.mellania.widget.domain.model.branoLor.BranoLor
import es.mellania.widget.domain.model.branoLor.CloserCardsList
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import org.koin.core.qualifier.named

/**
 * The user's closer cards, as the card home read them. A card pressed pops the cards up for a
 * counter's scanner (the screen at full brightness) until back.
 */
class BranoLorViewModel2(private val navigator: BranoLorCoordinator) : BaseViewModel() {

    private val cards: CloserCardsList =
        getKoin().getOrCreateScope("BranoLorScopeID", named<BranoLorDirections>()).get(CloserCardsList::class)

    val showCards = MutableLiveData<List<BranoLor>>(cards.cards)

    private var popped = false

    val exitEvent = ExitEvent()

    fun canPop() = popped

    fun pop() {
        popped = !popped
        navigator.navigator.activity?.window?.let { window ->
            window.attributes = window.attributes.apply {
                screenBrightness = if (popped) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }

    /** Leaves the cards for the screen that opened the card flow. */
    inner class ExitEvent {
        fun trigger() = navigator.goBack()
    }
}
