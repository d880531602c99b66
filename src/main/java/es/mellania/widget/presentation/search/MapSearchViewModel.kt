/*
 * Holds the state of a map search for points of interest and turns it into markers, cards and a
 * postcode overlay. Search results land in featureList, keyed by id: handleOfficeListSuccess fills
 * it and then runs OfficeListsSuccessHandler, while createFeature, findFeature and
 * markerDescriptor read it back by marker tag. generateIcons runs MapIconsGenerator on this model
 * and fills the two animal icon maps, and iconFor reads generatedIcons by the IconType that
 * markerDescriptor picks. The postcode overlay starts from currentPolygon, which is built on its
 * first call and cached. Results reach the view through the LiveData fields.
 */
package es.mellania.widget.presentation.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.appointment.date.Event2
import app.appointment.date.SingleLiveEvent
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.map.model.MarkerIcon
import app.map.model.MarkerWrapper
import app.map.model.PolygonOptionsWrapper
import app.masterdata.data.SessionStore
import app.navigation.coordinator.HomeDialogCoordinator
import com.quadevio.android.core.data.location.CoreDataLocation
import com.quadevio.android.core.data.map.model.LatLng
import es.mellania.widget.R
import es.mellania.widget.domain.Address
import es.mellania.widget.domain.Animal
import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.MapInformation
import es.mellania.widget.domain.Office
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.location.GetPoiAppointmentOfficeListsUseCase
import es.mellania.widget.domain.location.GetPoiCitypaqsListsUseCase
import es.mellania.widget.domain.location.GetPoiListsUseCase
import es.mellania.widget.domain.location.GetPoiOfficeListsUseCase
import es.mellania.widget.domain.location.PostalCodeUseCase
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.launch
import location.PoiMapper
import ui.icons.asCompactIcon

/**
 * Mapa de oficinas, CityPaq y buzones: los puntos alrededor de una posición, la tarjeta del punto
 * elegido y la zona de un código postal.
 */
class MapSearchViewModel(
    val mapProvider: Application,
    val getPoiListsUseCase: GetPoiListsUseCase,
    val getPoiAppointmentOfficeListsUseCase: GetPoiAppointmentOfficeListsUseCase,
    val getPoiOfficeListsUseCase: GetPoiOfficeListsUseCase,
    val getPoiCitypaqsListsUseCase: GetPoiCitypaqsListsUseCase,
    val postalCodeUseCase: PostalCodeUseCase,
    val putInPersistenceUseCase: PutInPersistenceUseCase,
    val configInteractor: ConfigInteractor,
    val storageRepository: StorageRepository,
    val locationData: CoreDataLocation,
    val dialogCoordinator: HomeDialogCoordinator,
    val analyticsTracker: AnalyticsTracker,
    val sessionStore: SessionStore,
) : BaseViewModel() {

    /**
     * Each kind of marker has a selected and an unselected variant; for the 24-hour CityPaq kinds,
     * suffix 1 is the selected icon and 2 the unselected one, as markerDescriptor assigns them.
     */
    enum class IconType {
        OFFICE_SELECTED, OFFICE_UNSELECTED, CITYPAQ_SELECTED, CITYPAQ_UNSELECTED,
        SMART_MAILBOX_SELECTED, SMART_MAILBOX_UNSELECTED, COMMON_ADDRESS_SELECTED, COMMON_ADDRESS_UNSELECTED,
        CITYPAQ_24H_1, CITYPAQ_24H_2, CITYPAQ_24H_1_NIGHT, CITYPAQ_24H_2_NIGHT
    }

    /**
     * Marker tags are looked up here, so a marker's tag must equal its feature's id.
     * handleOfficeListSuccess replaces the whole map instead of clearing it.
     */
    var featureList: HashMap<String, Feature> = HashMap()
    var markers: LinkedHashMap<String, MarkerWrapper>? = null
    var otherMarkers: LinkedHashMap<String, MarkerWrapper>? = null
    var animals: List<Animal>? = null
    var animalIconsGoogle: Map<String, MarkerIcon>? = null
    var animalIconsHuawei: Map<String, MarkerIcon>? = null
    /**
     * Read by iconFor; a kind with no entry here gives a null icon.
     */
    var generatedIcons: HashMap<IconType, MarkerIcon> = HashMap()
    var lastZoom: Float? = null
    /**
     * Set by currentPolygon on its first call, so every later call returns this same wrapper.
     */
    private var polygon: PolygonOptionsWrapper? = null

    /** The features of the last search, the one picked on the search first. */
    val currentLists: List<Feature> get() = featureList.values.sortedBy { it.typePoi.let { type -> if (type < 0) 0 else type } }

    /**
     * Holds pairs of features and animals, the same shape that async returns.
     */
    val _poiLists = MutableLiveData<Pair<List<Feature>, List<Animal>>>()
    val listsLoadedEvent = SingleLiveEvent<Unit>()
    val featureLiveData = MutableLiveData<Feature>()
    val positionLiveData = MutableLiveData<LatLng>()
    val polygonLiveData = MutableLiveData<PolygonOptionsWrapper>()
    val eventLiveData = MutableLiveData<Event2<MapEvent>>()
    val zoomEvents = MutableLiveData<Event2<MapEvent>>()
    val loadingState = SingleLiveEvent<Unit>()

    /** Icons of every kind of marker, selected and not, plus the animals' own. */
    fun generateIcons() {
        // MapIconsGenerator receives this model and the two base drawables, unselected first and
        // selected second, and is invoked at once.
        MapIconsGenerator(this, mapProvider, Pair(R.drawable.ic_poi, R.drawable.ic_poi_selected))()
        // With no animals loaded, both animal maps stay null. The !! makes a null from
        // asCompactIcon throw here. Google markers use ic_poi and Huawei ones use ic_poi_selected,
        // both in the AnimalPoi style; two animals with the same name keep the icon of the last
        // one.
        animalIconsGoogle = animals?.associate { it.name to mapProvider.asCompactIcon(R.drawable.ic_poi, R.style.AnimalPoi)!! }
        animalIconsHuawei = animals?.associate { it.name to mapProvider.asCompactIcon(R.drawable.ic_poi_selected, R.style.AnimalPoi)!! }
    }

    /** Points around the position for the search mode, keeping the picked address or office on the map. */
    fun requestFeatures(searchMode: SearchMode?, position: LatLng, address: Address?, office: Feature?, provinceCode: String?) =
        requestScreenFeatures(searchMode, position.toGmsLatLng(), address, office, provinceCode)

    /** The pairs of lists to draw: the features and the animals of the campaign. */
    fun async(features: List<Feature>, animals: List<Animal>?) = features to animals.orEmpty()

    /** Offices only; with a province, those of that province (its postcodes start with its code). */
    fun handleOfficeListSuccess(list: List<Office>, address: Address?, office: Feature?, provinceCode: String?) {
        // With provinceCode "28", an office with postcode 28013 is kept and one with 08001 is
        // dropped; a null provinceCode keeps every office.
        val offices = list.filter { provinceCode == null || it.postalCode.startsWith(provinceCode) }
        // A fresh map replaces the previous search, so no feature from it survives; offices with a
        // duplicate id keep the last one in the list.
        featureList = HashMap(offices.associateBy { it.id })
        // The picked address and office go in after the filter, so they stay on the map even when
        // their postcode is outside the province, and they overwrite any office with the same id.
        address?.let { featureList[it.id] = it }
        office?.let { featureList[it.id] = it }
        // The handler starts only after featureList holds the new set, and it is cancelled along
        // with viewModelScope.
        viewModelScope.launch { OfficeListsSuccessHandler(this@MapSearchViewModel)() }
    }

    /**
     * The model is passed in rather than taken from this, so the handler acts on whichever view
     * model the caller gives it.
     */
    suspend fun handleCitypaqsListsSuccess(model: MapSearchViewModel) = CitypaqsListsSuccessHandler(model)()

    suspend fun handleListsSuccess(model: MapSearchViewModel, information: MapInformation) = ListsSuccessHandler(model, information)()

    fun handleListsError(exception: Exception) = ListsErrorHandler(this)()

    /**
     * The lookup uses the tag alone and, unlike createFeature, leaves the distance fields
     * untouched.
     */
    fun findFeature(tag: String, latitude: Double?, longitude: Double?, title: String?): Feature? = featureList[tag]

    /** The feature of a marker, with its distance from the given position when there is one. */
    fun createFeature(tag: String?, latitude: Double?, longitude: Double?, title: String): Feature? {
        // An unknown or null tag gives null, and no distance is computed.
        val feature = featureList[tag] ?: return null
        if (latitude != null && longitude != null) {
            // distanceBetween writes its result in metres into the array, and one slot is enough
            // for the distance alone.
            val metres = FloatArray(1)
            android.location.Location.distanceBetween(latitude, longitude, feature.latitude, feature.longitude, metres)
            // Both distance fields are written onto the Feature held in featureList, so they keep
            // this value until the next call with a position. The raw field is the float as text,
            // for example "1234.5".
            feature.distance = metres[0].toString()
            feature.distanceNormalize = PoiMapper().formatDistance(metres[0].toDouble())
        }
        return feature
    }

    /** The kind of icon a marker gets, by the feature behind its tag. */
    fun markerDescriptor(tag: String, selected: Boolean, feature: Feature?): IconType = when (feature) {
        is Office -> if (selected) IconType.OFFICE_SELECTED else IconType.OFFICE_UNSELECTED
        is CityPaq -> when {
            // Night-time 24-hour CityPaqs are checked first because they would also match the
            // plain is24h branch below. A null feature, or any type other than the three handled
            // here, falls through to the common address icon.
            feature.is24h && feature.isNight -> if (selected) IconType.CITYPAQ_24H_1_NIGHT else IconType.CITYPAQ_24H_2_NIGHT
            feature.is24h -> if (selected) IconType.CITYPAQ_24H_1 else IconType.CITYPAQ_24H_2
            else -> if (selected) IconType.CITYPAQ_SELECTED else IconType.CITYPAQ_UNSELECTED
        }
        is MailBox -> if (selected) IconType.SMART_MAILBOX_SELECTED else IconType.SMART_MAILBOX_UNSELECTED
        else -> if (selected) IconType.COMMON_ADDRESS_SELECTED else IconType.COMMON_ADDRESS_UNSELECTED
    }

    /**
     * Returns null when no icon of that kind has been stored in generatedIcons.
     */
    fun iconFor(descriptor: IconType): MarkerIcon? = generatedIcons[descriptor]

    /**
     * LocationPressedUpdate runs on this model in viewModelScope, so it stops if the view model is
     * cleared.
     */
    fun onLocationPressed() = viewModelScope.launch { LocationPressedUpdate(this@MapSearchViewModel)() }

    /**
     * Every argument goes unchanged to CardDetailUpdate, which runs in viewModelScope; the
     * returned Job belongs to that launch.
     */
    fun showCard(addressInitState: Boolean, tag: String?, title: String, isLocationEnabled: Boolean, officeSearch: Boolean, position: LatLng?) =
        viewModelScope.launch { CardDetailUpdate(this@MapSearchViewModel, addressInitState, tag, title, isLocationEnabled, officeSearch, position)() }

    /**
     * Wraps this model and the code in a PostalCodeRequestBlock and invokes the request,
     * suspending the caller until it returns.
     */
    suspend fun getPostalCodeAreas(code: String) = PostalCodeRequest(PostalCodeRequestBlock(this, code))()

    /** The map dimmed outside the postcode's area. */
    fun loadPostalCodeArea(code: String, fillColor: Int, strokeColor: Int) =
        viewModelScope.launch { MapSearchViewModelRequestPostalCode(this@MapSearchViewModel, code, fillColor, strokeColor).invokeSuspend() }

    /** A polygon over the whole map; the postcode areas are its holes. */
    fun currentPolygon(): PolygonOptionsWrapper = polygon ?: PolygonOptionsWrapper(mapProvider).also { wrapper ->
        listOf(LatLng(85.0, -180.0), LatLng(85.0, 0.0), LatLng(85.0, 179.9), LatLng(-85.0, 179.9), LatLng(-85.0, 0.0), LatLng(-85.0, -180.0))
            .forEach {
                // The six points run along latitude 85 from longitude -180 to 179.9, then back
                // along -85. The ring therefore covers nearly the whole world, and stopping at
                // 179.9 keeps the east edge off the meridian that -180 already marks.
                wrapper.googleOptions?.add(it.toGmsLatLng())
                // Each point goes into whichever of the Google and Huawei options exists; the safe
                // calls skip a null one.
                wrapper.huaweiOptions?.add(it.toHmsLatLng())
            }
        // The wrapper is stored only after its points are added, so later calls reuse the finished
        // ring.
        polygon = wrapper
    }
}

/** The postcode a request asks about, and the map it is for. */
class PostalCodeRequestBlock(val viewModel: MapSearchViewModel, val code: String)
