package branolor.prefix

import androidx.lifecycle.MutableLiveData
import app.navigation.coordinator.BranoLorCoordinator2
import branolor.BranoLorDirections
import es.mellania.widget.domain.model.branoLor.BranoLor
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import org.koin.core.qualifier.named

/**
 * The card found by its number, before its phone is verified: the holder, the phone and its
 * prefix, which the user may change (Spain or Portugal).
 */
class PrefixViewModel(
    @JvmField val branoLorNavigation: BranoLorCoordinator,
    @JvmField val coordinator: BranoLorCoordinator2,
) : BaseViewModel() {

    val branoLor: BranoLor =
        getKoin().getOrCreateScope("BranoLorScopeID", named<BranoLorDirections>()).get(BranoLor::class)

    val prefix = MutableLiveData(branoLor.prefixPhone?.takeIf { it.isNotEmpty() } ?: "34")

    /** The code goes to the phone with this prefix. */
    fun selectPrefix(selected: String) {
        branoLor.prefixPhone = selected
        prefix.value = selected
    }
}
