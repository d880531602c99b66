package es.mellania.widget.presentation.branolor.add

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.branolor.usecase.GetBranoLor
import app.navigation.coordinator.BranoLorCoordinator2
import app.navigation.coordinator.DialogCoordinator
import branolor.BranoLorDirections
import es.mellania.widget.R
import es.mellania.widget.domain.model.branoLor.BranoLor
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.qualifier.named

/**
 * Base of the screens that look a closer card up by its number, scanned or typed: the card the
 * flow fills (shared through the closer-card scope with the phone and code screens), the
 * navigation and the loader.
 */
abstract class BaseBranoLorViewModel(
    val navigator: BranoLorCoordinator,
    protected val getBranoLor: GetBranoLor,
    val coordinator: BranoLorCoordinator2,
    protected val dialogCoordinator: DialogCoordinator,
) : BaseViewModel() {

    val branoLor: BranoLor =
        getKoin().getOrCreateScope("BranoLorScopeID", named<BranoLorDirections>()).get(BranoLor::class)

    /** Turns true once the camera may be used: the scanner then starts. */
    val permissionGranted = MutableLiveData<Boolean>()

    /** The two fields of the holder's data form, as typed. */
    val step1MediatorLiveData = MutableLiveData<Pair<String, String>>()

    /** The number typed twice the same; only then can it be looked up. */
    fun isCardNumberConfirmed(fields: Pair<String, String>?) =
        fields != null && fields.first.isNotBlank() && fields.first.trim() == fields.second.trim()

    /** Shows a look-up's error on the card screen in front; the look-ups call it from their IO thread. */
    val errorHandler = ErrorHandler()

    inner class ErrorHandler {
        suspend fun showErrorMessage(message: Int) = withContext(Dispatchers.Main) { coordinator.showErrorSnackbar(message) }
    }

    fun enterDataManually() {
        navigator.navigator.activeFragment?.findNavController()
            ?.navigate(R.id.action_branoLorAddFragment_to_branoLorDataFragment)
    }
}
