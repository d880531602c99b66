/*
 * Shows a map of points around a position, driving the Google and Huawei map objects in parallel:
 * whichever exists gets each camera move, marker, polygon and listener. The navigation args give
 * the starting state, search mode and province. Once the map is ready, start or research asks the
 * view model for points, and its live data drives the markers, the card, the postal-code polygon,
 * errors and zoom-based visibility. Markers live in the view model keyed by feature id, each
 * tagged with that id or "animal", so taps and zoom changes can find their feature. A chosen point
 * returns to the caller through back-stack saved state.
 */
package es.mellania.widget.presentation.search

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.appointment.date.EventObserver
import app.core.ui.common.setOnClick
import app.map.CameraIdleAdapter
import app.map.CameraIdleListener
import app.map.MarkerClickAdapter
import app.map.MarkerClickListenerAdapter
import app.map.model.MarkerOptionsWrapper
import app.map.model.MarkerWrapper
import app.map.model.PolygonWrapper
import app.nav.ViewExtensions
import app.search.MapSearchArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.quadevio.android.core.data.map.CoreMapView
import com.quadevio.android.core.data.map.model.LatLng
import es.mellania.widget.R
import es.mellania.widget.domain.Animal
import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.Office
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.presentation.doOnApplyWindowInsets

/**
 * Mapa de oficinas, CityPaq y buzones alrededor de una posición, con la tarjeta del punto que se
 * toca y la zona de un código postal.
 */
class MapSearchFragment : Fragment() {

    val viewModel by lazy(MapSearchFragmentViewModel1(this, null, null))
    val args by NavArgsLazy(MapSearchArgs::class, MapSearchFragmentNavArgs(this))

    /**
     * Read by nearly every method here; any read before it is set in onViewCreated throws.
     */
    lateinit var map: CoreMapView
    var lastZoom = 0f
    var suppressCameraSync = false
    /**
     * True only while start makes the first camera move.
     */
    var suppressCameraUpdates = false
    var selectedMarker: MarkerWrapper? = null
    /**
     * The position of the last points request, passed on when a card is shown.
     */
    var lastCameraTarget: LatLng? = null
    var selectedPoiType: Int? = null
    /**
     * Only one postal-code area is kept; a new one removes this one from the map.
     */
    var selectedPolygon: PolygonWrapper? = null
    var dropDownOpen = false
    var appointment: AppointmentData? = null
    var appointmentCode: String? = null

    /** Runs the actions of a feature's card; it holds the screen they act on. */
    class FeatureInformationHandler(val fragment: MapSearchFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_map_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appointment = args.mapModel.appointment
        // the appointment's office before another is picked on the map: the appointment screens get it as oldOfficeId
        appointmentCode = args.mapModel.appointment?.office?.id
        /**
         * The layout's map view goes to MapFieldAccessor before any listener that reads map is
         * set.
         */
        MapFieldAccessor(this).set(view.findViewById(R.id.map_search))
        view.findViewById<View>(R.id.btn_location_map).setOnClickListener { LocationButtonHandler(this)(it) }
        view.findViewById<View>(R.id.btn_codPostal_map).setOnClickListener {
            // The postal-code spinner shows at once and is hidden again when loadingState emits.
            findCachedViewById(R.id.pb_codPostal_map).isVisible = true
            PostalCodeButtonHandler(this)(it)
        }
        view.findViewById<View>(R.id.btn_open_maps_map).setOnClickListener { OpenMapsHandler(this)(it) }
        view.findViewById<View>(R.id.btn_busqueda_map).setOnClick { findNavController().navigateUp() }
        view.findViewById<View>(R.id.btn_research_map).setOnClick { research() }
        view.findViewById<View>(R.id.btn_busqueda_map).doOnApplyWindowInsets(MapSearchFragmentUpdateViewsWithInsets1(this))
        view.findViewById<View>(R.id.cv_poi_map).doOnApplyWindowInsets(MapSearchFragmentUpdateViewsWithInsets2(this))
        view.findViewById<View>(R.id.btn_location_map).doOnApplyWindowInsets(MapSearchFragmentUpdateViewsWithInsets3(this))
        /**
         * Each emission is a pair: features first, campaign animals second.
         */
        viewModel._poiLists.observe(viewLifecycleOwner) { drawMarkers(it.first, it.second) }
        viewModel.featureLiveData.observe(viewLifecycleOwner) { showFeatureCard(it) }
        /**
         * A new position moves the camera to zoom 15 and searches around it at once.
         */
        viewModel.positionLiveData.observe(viewLifecycleOwner) {
            moveCamera(it, 15f)
            research()
        }
        /**
         * The previous polygon is removed before the new one is added to whichever map exists.
         */
        viewModel.polygonLiveData.observe(viewLifecycleOwner) { polygon ->
            selectedPolygon?.remove()
            selectedPolygon = PolygonWrapper().apply {
                googlePolygon = polygon.googleOptions?.let { map.googleMap?.addPolygon(it) }
                huaweiPolygon = polygon.huaweiOptions?.let { map.huaweiMap?.addPolygon(it) }
            }
        }
        /**
         * Only ErrorPostalCode is handled: its text is shown and the label gets a click handler.
         */
        viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver<MapEvent> { event ->
            if (event is MapEvent.ErrorPostalCode) findCachedViewById(R.id.tv_error_codPostal_map).apply {
                (this as TextView).text = event.error
                isVisible = true
                setOnClick(MapSearchFragmentUpdateMapFromEvent1(this@MapSearchFragment))
            }
        })
        viewModel.zoomEvents.observe(viewLifecycleOwner, EventObserver<MapEvent> { event ->
            if (event is MapEvent.ZoomEvent) showMarkersForZoom(event.state)
        })
        viewModel.loadingState.observe(viewLifecycleOwner) { findCachedViewById(R.id.pb_codPostal_map).isVisible = false }
        /**
         * Listeners and the first search wait for the map callback, since the map objects are used
         * only after it.
         */
        map.setMapCallback { onMapReady() }
    }

    /** The camera and marker listeners join the map, and the map opens on its starting point. */
    private fun onMapReady() {
        // Each map type wraps the same handler classes in its own adapter, so camera idle and
        // marker taps behave alike on either.
        map.huaweiMap?.setOnCameraIdleListener(CameraIdleAdapter(CameraIdleHandler(this)))
        map.huaweiMap?.setOnMarkerClickListener(MarkerClickListenerAdapter(MarkerClickHandler(this)))
        map.googleMap?.setOnCameraIdleListener(CameraIdleListener(CameraIdleHandler(this)))
        map.googleMap?.setOnMarkerClickListener(MarkerClickAdapter(MarkerClickHandler(this)))
        val model = args.mapModel
        // OfficeInitViewState matches the FeatureInitViewState branch, so it opens on the office
        // feature's coordinates, not on its own latitude and longitude fields.
        when (val state = model.initState) {
            is FeatureInitViewState -> start(LatLng(state.feature.latitude, state.feature.longitude), null, state.feature)
            is AddressInitViewState -> {
                // An address start also shows its postal code on the map.
                findCachedViewById(R.id.cv_codPostal_map).isVisible = true
                (findCachedViewById(R.id.tv_codPostal_map) as TextView).text = state.address.postalCode
                start(LatLng(state.latitude, state.longitude), state, null)
            }
            is NoDataInitViewState -> start(LatLng(state.latitude, state.longitude), null, null)
        }
    }

    private fun start(position: LatLng, address: AddressInitViewState?, feature: Feature?) {
        suppressCameraUpdates = true
        moveCamera(position, 15f)
        suppressCameraUpdates = false
        // Set to the start position so a card shown before any research still has a reference
        // point.
        lastCameraTarget = position
        viewModel.requestFeatures(args.mapModel.searchMode, position, address?.address, feature, args.mapModel.provinceCode)
    }

    /** Points around the camera's target again. */
    private fun research() {
        // Nothing happens until the camera has a target.
        val target = map.cameraTarget ?: return
        findCachedViewById(R.id.btn_research_map).isVisible = false
        lastCameraTarget = target
        viewModel.requestFeatures(args.mapModel.searchMode, target, null, null, args.mapModel.provinceCode)
    }

    private fun drawMarkers(features: List<Feature>, animals: List<Animal>) {
        viewModel.animals = animals
        viewModel.generateIcons()
        // Old markers that pass these filters are removed from the map before the view model's
        // maps are replaced below.
        viewModel.markers?.values?.filter(MapSearchFragmentDeletePreviousMarkers5(this))?.forEach { it.remove() }
        viewModel.otherMarkers?.values?.filter(MapSearchFragmentDeletePreviousMarkers6(this))?.forEach { it.remove() }
        // Insertion order follows the feature list; keys are feature ids, so with a duplicate id
        // the map keeps only the last marker.
        val markers = LinkedHashMap<String, MarkerWrapper>()
        features.forEach { feature ->
            val icon = viewModel.iconFor(viewModel.markerDescriptor(feature.id, false, feature))
            // A feature gets no entry when neither map produced a marker.
            addMarker(LatLng(feature.latitude, feature.longitude), feature.id, feature.address, icon)?.let { markers[feature.id] = it }
        }
        val others = LinkedHashMap<String, MarkerWrapper>()
        // Animals are keyed by name and tagged "animal", which showMarkerCard uses to tell them
        // from features.
        animals.forEach { animal ->
            addMarker(LatLng(animal.latitude, animal.longitude), "animal", animal.name, viewModel.animalIconsGoogle?.get(animal.name))
                ?.let { others[animal.name] = it }
        }
        viewModel.markers = markers
        viewModel.otherMarkers = others
        // The point the map was opened on is shown picked.
        val picked = when (val state = args.mapModel.initState) {
            is FeatureInitViewState -> state.feature.id
            is AddressInitViewState -> state.address.id
            else -> null
        }
        // Only when nothing is picked yet, so a later redraw keeps the user's choice; an address
        // start is picked only if a feature has the address's id.
        if (selectedMarker == null) picked?.let { markers[it] }?.let { MarkerClickHandler(this)(it) }
    }

    /**
     * Adds the same options to whichever map exists and tags each marker; returns null when
     * neither map produced one, and callers then store nothing.
     */
    private fun addMarker(position: LatLng, tag: String, title: String, icon: app.map.model.MarkerIcon?): MarkerWrapper? {
        val options = MarkerOptionsWrapper(requireContext())
        options.setPosition(position)
        icon?.let { options.setIcon(it) }
        options.huaweiOptions?.title(title)
        options.googleOptions?.title(title)
        return MarkerWrapper().apply {
            huaweiMarker = options.huaweiOptions?.let { map.huaweiMap?.addMarker(it) }?.also { it.tag = tag }
            googleMarker = options.googleOptions?.let { map.googleMap?.addMarker(it) }?.also { it.tag = tag }
        }.takeIf { it.huaweiMarker != null || it.googleMarker != null }
    }

    /** Zoomed out, mailboxes go first, then CityPaq, then offices; the picked marker stays. */
    private fun showMarkersForZoom(state: MapEvent.ZoomState) {
        // Without markers there is nothing to do.
        val markers = viewModel.markers?.values ?: return
        // Every marker is first shown again, so hiding from an earlier zoom never carries over.
        markers.forEach { it.setVisible(true) }
        // For example, at CITYQUIT a mailbox or CityPaq counts as hidden while an office stays;
        // ALLIN hides nothing.
        val hidden: (MarkerWrapper) -> Boolean = { marker ->
            val feature = viewModel.featureList[marker.tag as String]
            when (state) {
                MapEvent.ZoomState.ALLIN -> false
                MapEvent.ZoomState.MAILQUIT -> feature is MailBox
                MapEvent.ZoomState.CITYQUIT -> feature is MailBox || feature is CityPaq
                MapEvent.ZoomState.OFFICEQUIT -> feature is MailBox || feature is CityPaq || feature is Office
            }
        }
        val predicate = when (state) {
            MapEvent.ZoomState.ALLIN -> MapSearchFragmentDeletePreviousMarkers5(this)
            MapEvent.ZoomState.MAILQUIT -> MapSearchFragmentDeletePreviousMarkers6(this)
            MapEvent.ZoomState.CITYQUIT -> MapSearchFragmentDeletePreviousMarkers7(this)
            MapEvent.ZoomState.OFFICEQUIT -> MapSearchFragmentDeletePreviousMarkers8(this)
        }
        // A marker is hidden only if it passes both the state's predicate and the type test.
        markers.filter(predicate).filter(hidden).forEach { it.setVisible(false) }
    }

    /**
     * Looks the view up each time; requireView throws once the view is gone.
     */
    fun findCachedViewById(id: Int): View = requireView().findViewById(id)

    /**
     * Moves each present map instantly, converting the shared LatLng to each SDK's own type.
     */
    fun moveCamera(position: LatLng, zoom: Float) {
        map.huaweiMap?.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(position.toHmsLatLng(), zoom))
        map.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(position.toGmsLatLng(), zoom))
    }

    /** The card of the tapped marker: an animal of the campaign, or a feature with its distance. */
    fun showMarkerCard(type: Int, tag: String, title: String?) {
        // Animal markers are matched by their title, the animal's name; nothing opens if no animal
        // has it.
        if (tag == "animal") {
            viewModel.animals?.find { it.name == title }?.let { showAnimalCard(it) }
            return
        }
        val state = args.mapModel.initState
        // Only checks whether fine location is granted; no permission is requested here.
        val location = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val officeSearch = args.mapModel.searchMode == SearchMode.OFFICE || args.mapModel.searchMode == SearchMode.OFFICE_WITH_APPOINTMENT
        // The first argument is true only when the tapped marker is the address the map was opened
        // on.
        viewModel.showCard(state is AddressInitViewState && state.address.id == tag, tag, title.orEmpty(), location, officeSearch, lastCameraTarget)
    }

    private fun showFeatureCard(feature: Feature) {
        val card = findCachedViewById(R.id.cv_poi_map)
        card.isVisible = true
        card.doOnApplyWindowInsets(MapSearchFragmentFeatureInformationLambda2(FeatureInformationHandler(this)))
        (findCachedViewById(R.id.tv_title_poi_map) as TextView).text = getString(
            when (feature) {
                is Office -> R.string.map_office
                is CityPaq -> R.string.map_citypaq
                is MailBox -> R.string.map_mailbox
                else -> R.string.map_address
            }
        )
        (findCachedViewById(R.id.tv_address_poi_map) as TextView).text = feature.address
        (findCachedViewById(R.id.tv_distance_poi_map) as TextView).text = feature.distanceNormalize
        val opening = findCachedViewById(R.id.tv_aperturaTarjeta_map) as TextView
        val timetable = findCachedViewById(R.id.timetable_map) as TextView
        // Every feature card starts with its timetable drop-down closed.
        dropDownOpen = false
        timetable.isVisible = feature is Office
        findCachedViewById(R.id.tv_citypaq_private).isVisible = false
        // Opening hours show for offices and CityPaq only; mailboxes and addresses hide them.
        opening.isVisible = feature is Office || feature is CityPaq
        when (feature) {
            is Office -> {
                opening.text = feature.timetables?.todaySchedule.orEmpty()
                // The timetable string takes the Monday, Saturday and holiday hours; without
                // timetables it is empty.
                timetable.text = feature.timetables?.let {
                    getString(R.string.map_office_timetable, it.monday, it.saturday, it.holiday)
                }.orEmpty()
            }
            is CityPaq -> opening.text = feature.openCloseDescription
        }
        // The listener gets two flags: the first is true when the feature is neither an office nor
        // a private CityPaq, the second only for a private CityPaq.
        ViewExtensions.setClickListener(opening, MapSearchFragmentDropDownTimetableListener(this, feature !is Office && !(feature is CityPaq && feature.isPrivate), feature is CityPaq && feature.isPrivate))
        val model = args.mapModel
        findCachedViewById(R.id.btn_choose_map).apply {
            // The choose button shows only in the simple-shipment flows or in a CityPaq or office
            // search.
            isVisible = model.isReceiverSimpleShpt || model.isEditSimpleShpt || model.searchMode == SearchMode.CITYPAQ || model.searchMode == SearchMode.OFFICE
            ViewExtensions.setClickListener(this, MapSearchFragmentShowChooseBtnLambda1(this@MapSearchFragment, feature))
        }
        findCachedViewById(R.id.btn_appointment_map).apply {
            // Needs an office that takes appointments and the show_appointment config flag, false
            // when unset; the listener is set only when the button shows.
            isVisible = feature is Office && feature.appointments && viewModel.configInteractor.configRepository.getValue("show_appointment", false)
            if (isVisible) ViewExtensions.setClickListener(this, MapSearchFragmentShowAppointmentBtnLambda1(this@MapSearchFragment, feature))
        }
        findCachedViewById(R.id.btn_animal_map).isVisible = false
        findCachedViewById(R.id.btn_open_maps_map).isVisible = true
    }

    private fun showAnimalCard(animal: Animal) {
        findCachedViewById(R.id.cv_poi_map).isVisible = true
        (findCachedViewById(R.id.tv_title_poi_map) as TextView).text = animal.name
        (findCachedViewById(R.id.tv_address_poi_map) as TextView).text = animal.scientificName
        (findCachedViewById(R.id.tv_distance_poi_map) as TextView).text = ""
        // Feature-only views are hidden so nothing from an earlier feature card shows on the
        // animal card.
        listOf(R.id.tv_aperturaTarjeta_map, R.id.timetable_map, R.id.tv_citypaq_private, R.id.btn_choose_map, R.id.btn_appointment_map)
            .forEach { findCachedViewById(it).isVisible = false }
        findCachedViewById(R.id.btn_animal_map).apply {
            isVisible = true
            ViewExtensions.setClickListener(this, MapSearchFragmentFeatureInformationLambda1(animal, FeatureInformationHandler(this@MapSearchFragment)))
        }
    }

    companion object {
        /**
         * The picked point goes back to the simple-shipment screen that asked for it: the search
         * that opened the map closes with it.
         */
        @JvmStatic
        fun returnSelectedFeature(fragment: MapSearchFragment, isOffice: Boolean, isCitypaq: Boolean, feature: Feature, isReceiver: Boolean) {
            val controller = fragment.findNavController()
            // popBackStack with inclusive true removes the search screen and everything above it;
            // if the search is not on the stack it returns false and only the map is popped.
            if (!controller.popBackStack(R.id.searchFragment, true)) controller.popBackStack()
            // The values go to whichever entry is current after the pop.
            controller.currentBackStackEntry?.savedStateHandle?.apply {
                set("selectedFeature", feature)
                set("officeMode", isOffice)
                set("citypaqMode", isCitypaq)
                set("receiverMode", isReceiver)
            }
        }
    }
}
