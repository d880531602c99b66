/*
 * Loading starts as soon as the view model is built: it uses the events passed in the arguments
 * when there are any, and otherwise requests them by code. processEventInfo stores the list and
 * its first event in shippingEvent, which the favourite, navigation, barcode and share methods all
 * read. The favourite is looked up in the cloud or on the device depending on sessionActive, and
 * the result reaches screenState as a data state. The customs circuit is resolved on the IO
 * dispatcher and reaches the same LiveData through postValue.
 */
package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.common.result.ConfigInteractor
import app.common.result.Result2
import app.common.result.StorageRepository
import app.customs.usecase.CustomsHistoryByShipment
import app.customs.usecase.CustomsInfoByShipment
import app.nav.ActionToCustomsFragment
import app.shipment.locator.ShipmentLocatorFragmentArgs
import app.shipment.locator.ShipmentLocatorInfoDirections
import app.shipment.locator.ShipmentLocatorScreen
import app.shipment.locator.ShipmentLocatorUiData
import app.token.TokenDataSource
import arrow.core.Either
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.ListShippingEvents
import es.mellania.widget.domain.ShippingEvent
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomOperation
import es.mellania.widget.domain.model.customs.CustomType
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetCloudFavourites
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.commons.PhaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Localizador de un envío: los eventos que trae la búsqueda o los que se piden por su código, su
 * último evento como cabecera, si es favorito (del dispositivo o, con sesión, de la nube) y su
 * estado de aduanas. Cada cambio llega a la pantalla por [screenState].
 */
class ShipmentLocatorViewModel(
    val args: ShipmentLocatorFragmentArgs,
    val getShipmentEventListUseCase: GetShipmentEventListUseCase,
    val saveFavouriteShipmentUseCase: SaveFavouriteShipmentUseCase,
    val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    val deleteAllFavouritesUseCase: DeleteAllFavouritesUseCase,
    val getFavouriteShipmentUseCase: GetFavouriteShipmentUseCase,
    val configInteractor: ConfigInteractor,
    val tokenDataSource: TokenDataSource,
    val getFromPersistenceUseCase: GetFromPersistenceUseCase,
    val putInPersistenceUseCase: PutInPersistenceUseCase,
    val deleteCloudShipmentFromFavourites: DeleteCloudShipmentFromFavourites,
    val getCloudFavourites: GetCloudFavourites,
    val customsInfoByShipment: CustomsInfoByShipment,
    val customsHistoryByShipment: CustomsHistoryByShipment,
    val storageRepository: StorageRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * This is the only output for the screen: text, data and circuit states replace one another
     * here, so the last one set wins.
     */
    val screenState = MutableLiveData<ShipmentLocatorScreen>()
    val shareLink = MutableLiveData<String>()

    /**
     * It is replaced only when processEventInfo receives a non-empty list, and navDirections
     * passes it on unchanged.
     */
    var events: List<ShippingEvent> = emptyList()
    /**
     * Reading this before processEventInfo has stored a list throws, as with any lateinit property
     * that has not been set.
     */
    lateinit var shippingEvent: ShippingEvent
    var favourite: FavouriteSharedPreferences? = null
    val favouriteKey = "favouritesDescription"
    var currentShipment: ShippingEvent? = null
    val belneroEnabled = false
    val belneroAvailable = false

    /**
     * Only a successful read of the text true, in any letter case, gives true; a failed read or
     * any other text, such as yes, means there is no session.
     */
    val sessionActive: Boolean
        get() = (storageRepository.readString("sessionActive") as? Result2.Success)?.value.toBoolean()

    /**
     * This runs after every property above it is initialised, so the loading it starts can already
     * write to screenState.
     */
    init {
        loadShipment()
    }

    /** Los eventos de la búsqueda, o los del código pedido; sin ninguno, el mensaje del código. */
    fun loadShipment() {
        viewModelScope.launch {
            val given = args.shippingEvents?.listEvents.orEmpty()
            if (given.isNotEmpty()) processEventInfo(given) else requestShipmentInfo(args.shippingCode.orEmpty())
        }
    }

    fun processEventInfo(list: List<ShippingEvent>) {
        // This guard keeps lastEvent from being called on an empty list, where first() would
        // throw.
        if (list.isEmpty()) {
            screenState.value = ShipmentLocatorScreen.TextStateCreator(null)
            return
        }
        events = list
        shippingEvent = lastEvent(list)
        loadFavourite()
        // This runs on the IO dispatcher, so anything it writes to LiveData from there has to use
        // postValue, as getCustomOperation does.
        viewModelScope.launch { withContext(Dispatchers.IO) { GetCircuitTypeAction(this@ShipmentLocatorViewModel).execute() } }
    }

    /** Con sesión el favorito se busca en la nube; sin ella, en el dispositivo. */
    fun loadFavourite() {
        if (sessionActive) {
            GetCloudFavouritesAction(this, shippingEvent.codEnvio).execute()
        } else viewModelScope.launch {
            // A failed lookup counts as no favourite rather than as an error.
            favourite = (getFavouriteShipmentUseCase.execute(shippingEvent.codEnvio) as? Result2.Success)?.value
            screenState.value = ShipmentLocatorScreen.DataStateCreator(buildFavouriteState(shippingEvent, favourite, favouriteKey))
        }
    }

    /**
     * The title is the favourite's description unless it is blank, and otherwise the shipment
     * code. The red flag matches rojo ignoring case. The text is the date and time joined and
     * trimmed, then a newline and the long text, so with no date or time it starts with the
     * newline.
     */
    fun buildFavouriteState(event: ShippingEvent, favourite: FavouriteSharedPreferences?, key: String) = ShipmentLocatorUiData(
        favourite != null,
        favourite?.description?.takeIf { it.isNotBlank() } ?: event.codEnvio,
        PhaseEvent.of(event.fase),
        event.color.equals("rojo", true),
        event.desTextoResumen,
        "${event.fecEvento} ${event.horEvento}".trim() + "\n" + event.desTextoAmpliado,
        favourite != null,
        true,
        false
    )

    fun isLinked() = false

    fun navDirections() = ShipmentLocatorInfoDirections(ListShippingEvents(events), favourite?.id)

    fun customDirections(type: CustomType) = ActionToCustomsFragment(shippingEvent, type)

    /**
     * Formatted mode trims and upper-cases the code, so " ab12c " becomes "AB12C"; otherwise the
     * stored code is returned as it is.
     */
    fun barcodeText(formatted: Boolean): String = if (formatted) formatShippingCode(shippingEvent.codEnvio) else shippingEvent.codEnvio

    fun requestShareLink() {
        // The link is a fixed prefix followed by the raw, unformatted shipment code.
        shareLink.value = "https://modify.example/" + shippingEvent.codEnvio
    }

    suspend fun deleteUseCase() = deleteAllFavouritesUseCase.execute()

    fun deleteFavourite() {
        val id = favourite?.id
        // The cloud path needs both a session and a non-empty id; any other case deletes on the
        // device and then reloads, which rebuilds the screen state.
        if (sessionActive && !id.isNullOrEmpty()) deleteCloudFavourite(id)
        else viewModelScope.launch { DeleteFromFavouritesAction(this@ShipmentLocatorViewModel).execute(); loadFavourite() }
    }

    /** Sin envío seleccionado el favorito ya no existe. */
    fun buildShipmentState(shipments: ShippingEvent, currentShipment: ShippingEvent?, isVisibleDialog: Boolean): ShipmentLocatorScreen {
        // Clearing the field also changes later navDirections calls, which then pass a null
        // favourite id.
        if (currentShipment == null) favourite = null
        return ShipmentLocatorScreen.DataStateCreator(buildFavouriteState(shipments, favourite, favouriteKey))
    }
}

/** La lista llega del más reciente al más antiguo: su primer evento es el estado actual del envío. */
fun lastEvent(list: List<ShippingEvent>) = list.first()

fun formatShippingCode(code: String) = code.trim().uppercase()

fun currentShipmentOf(model: ShipmentLocatorViewModel) = model.shippingEvent

/** Un circuito verde trae la operación de aduanas del envío. */
fun getCustomOperation(model: ShipmentLocatorViewModel, circuit: Circuit) {
    // This runs synchronously on the caller's thread; a Left result, or a value that is not a
    // CustomStatus, leaves the operation's status null.
    val status = model.customsHistoryByShipment.execute(CustomsHistoryByShipment.Request(model.shippingEvent.codEnvio))
    // postValue lets this be called off the main thread; the state is applied on the main thread
    // later.
    model.screenState.postValue(
        ShipmentLocatorScreen.CircuitStateCreator(circuit, CustomOperation((status as? Either.Right)?.b as? CustomOperation.CustomStatus))
    )
}
