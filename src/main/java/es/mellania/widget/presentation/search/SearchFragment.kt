/*
 * Runs the search screen, where the user looks up shipments or addresses by typing, pressing
 * enter, scanning a code or using a default address passed in the navigation arguments.
 * onViewCreated sets up the screen for the search mode in args.searchModel and starts the entry
 * animation. initListeners, initData and observeViewModel connect the views and LiveData of
 * SearchViewModel and LocationProviderViewModel. Results lead to the map search or shipment
 * locator screens, or to an empty-state message in the SearchView. searchText and listadoRecientes
 * hold the current term and the recent searches that each keystroke filters.
 */
package es.mellania.widget.presentation.search

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import m.a.a.b.dialog.GenericDialogModel
import app.shared.core.presentation.extensions.view.hide
import app.shared.core.presentation.extensions.view.setGone
import app.shared.core.presentation.extensions.view.setVisibleOrInvisible
import app.shared.core.presentation.extensions.view.show
import es.mellania.widget.utils.shouldBeUppercased
import app.shared.core.presentation.extensions.view.isTablet
import app.search.RecentsAdapter
import app.search.SearchArgs
import app.core.ui.common.setOnClick
import es.mellania.widget.presentation.doOnApplyWindowInsets
import app.navigation.views.CorreosSnackbar
import app.search.suggestions.SearchEnterKeyListener
import com.quadevio.android.core.data.map.model.LatLng
import com.google.android.material.textview.MaterialTextView
import es.mellania.widget.R
import es.mellania.widget.domain.Address
import es.mellania.widget.domain.ListShippingEvents
import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressDetails
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.LegacyBaseFragment
import es.mellania.widget.presentation.LocationProviderViewModel
import es.mellania.widget.presentation.customviews.search.SearchView
import es.mellania.widget.presentation.modals.GenericDialog
import mobile.app.ui.presentation.dialogs.CameraPermissionDialog
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.KoinContextHandler
import org.koin.core.scope.Scope

class SearchFragment : LegacyBaseFragment() {

    /**
     * Name used for this screen in analytics.
     */
    override val screenName = "Search"

    /** The screen's analytics, for its listeners. */
    fun tracker() = analytics

    val viewModel: SearchViewModel by viewModel()

    val args: SearchArgs by navArgs()

    /**
     * Latest search term, set by typing, the enter key, a scanned code or the default address. It
     * becomes the text and key of the recent entry saved when shipment events arrive.
     */
    var searchText: String = ""

    /**
     * Full list of recent searches from the view model. filterRecentSearches narrows it on every
     * keystroke and never changes it.
     */
    var listadoRecientes: List<SuggestionAddress> = emptyList()

    private val locationViewModel: LocationProviderViewModel by viewModel()
    /**
     * (0.0, 0.0) counts as "no location" here and in the location checks below.
     */
    var currentLocation: LatLng = LatLng(0.0, 0.0)

    override fun getLayoutId(): Int = R.layout.frag_search

    /**
     * The close icon first runs the layout transition back to its start and clears focus. It then
     * waits 100 ms before navigating up, so the transition can begin while the screen is still
     * shown.
     */
    override fun initListeners() {
        requireView().findViewById<ImageView>(R.id.ivClose_search).setOnClick {
            requireView().findViewById<MotionLayout>(R.id.root_search)?.transitionToStart()
            requireView().findViewById<SearchView>(R.id.search)?.clearSearchFocus()
            Handler().postDelayed({
                findNavController().navigateUp()
            }, 100L)
        }
        requireView().findViewById<ImageView>(R.id.ivLocation_search).setOnClick {
            locationViewModel.getLastKnownLocation(true)
        }
        requireView().findViewById<ImageView>(R.id.ivScan_search).setOnClick {
            // Without the camera permission, the explanation dialog is shown instead of the
            // scanner.
            when (hasGalleryPermissions()) {
                true -> openScanner()
                false -> requestGalleryPermission()
            }
        }
        // Clearing the search field also drops the view model's current suggestions.
        requireView().findViewById<SearchView>(R.id.search)?.onClickCleanListener {
            viewModel.removeSuggestions()
        }
        requireView().findViewById<View>(R.id.coachmark_background_search).setOnClick {
            hideCoachmark()
        }
        requireView().findViewById<MaterialTextView>(R.id.coachmark_scanner_text_search).setOnClick {
            hideCoachmark()
        }
    }

    override fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> { loading ->
            requireView().findViewById<SearchView>(R.id.search)?.setLoading(loading)
        })
        // The picked suggestion's coordinates and postal code become the initial address of the
        // map search screen. The appointment, simple-shipment flags, search mode and province code
        // from this screen's arguments are passed through unchanged.
        viewModel.addressDetails.observe(viewLifecycleOwner, Observer<SuggestionAddressDetails> {
            val mapModel = MapModel(
                AddressInitViewState(
                    address = Address("address", -1, it.adress, it.longitude, it.latitude, it.postalCode),
                    longitude = it.longitude,
                    latitude = it.latitude
                ),
                appointment = args.searchModel.appointment,
                isEditSimpleShpt = args.searchModel.isEditSimpleShpt,
                isReceiverSimpleShpt = args.searchModel.isReceiverSimpleShpt,
                isCitypaqSimpleShpt = args.searchModel.isCitypaqSimpleShpt,
                searchMode = args.searchModel.searchMode,
                provinceCode = args.searchModel.provinceCode
            )
            val requestArgs = SearchFragmentDirections.actionSearchFragmentToMapSearchFragment(mapModel)
            findNavController().navigate(requestArgs)
        })
        // With no events, the empty-state message is shown and no navigation happens. Otherwise
        // the term is saved as a recent search only after the locator screen is opened. Its type
        // comes from getCoverage over the same events.
        viewModel.shippingEvents.observe(viewLifecycleOwner, Observer<ListShippingEvents> { events ->
            if (events.listEvents.isEmpty()) setNoSuggestionDescription() else {
                requireView().findViewById<SearchView>(R.id.search)?.setSearchLoading(false)
                val requestArgs = SearchFragmentDirections.actionSearchFragmentToShipmentLocatorFragment(events, null, true)
                findNavController().navigate(requestArgs)
                viewModel.saveRecent(
                    isLogged = (activity as BaseActivity).sharedPreferences.getString("sessionActive", "false")?.toBoolean() ?: false,
                    suggestion = SuggestionAddressSharedPreferences(
                        magicKey = searchText,
                        text = searchText,
                        type = viewModel.getCoverage(searchText, events.listEvents)
                    )
                )
            }
        })
        // A null message makes setNoSuggestionDescription fall back to the default empty-search
        // text.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<String?> {
            requireView().findViewById<SearchView>(R.id.search)?.setLoading(false)
            requireView().findViewById<SearchView>(R.id.search)?.setSearching(false)
            setNoSuggestionDescription(it)
        })
        viewModel.sessionExpired.observe(viewLifecycleOwner, Observer<Boolean> {
            // The keyboard is hidden first, so it does not cover the error snackbar shown on the
            // root layout.
            hideKeyboard()
            val snackbar = CorreosSnackbar.make(requireView().findViewById<MotionLayout>(R.id.root_search), 4000)
            snackbar.withText(snackbar.context.getString(R.string.buscador_error_reciente))
            snackbar.withCardColor(ContextCompat.getColor(snackbar.context, R.color.color_error))
            snackbar.withImage(ContextCompat.getDrawable(snackbar.context, R.drawable.ic_notif_wrong))
            snackbar.show()
        })
        viewModel.recentSearches.observe(viewLifecycleOwner, suggestionsFinished())
        // Customs shipment events do not navigate straight away. A non-cancelable dialog offers to
        // show the status, which opens the locator with these events. The cancel action is empty,
        // so the user stays here to search again.
        viewModel.customsShippingEvents.observe(viewLifecycleOwner, Observer<ListShippingEvents> { events ->
            val dialogData = GenericDialogModel(
                title = getString(R.string.shipment_without_customs_formalities),
                description = getString(R.string.shipment_without_customs_formalities_what_do_you_want_to_do),
                acceptText = getString(R.string.see_its_status),
                cancelText = getString(R.string.look_for_another),
                cancelable = false
            )
            GenericDialog.newInstance(
                dialogData,
                {
                    findNavController().navigate(
                        SearchFragmentDirections.actionSearchFragmentToShipmentLocatorFragment(events, null, true)
                    )
                },
                {}
            ).show(childFragmentManager, "GenericDialog")
        })
        // When the mode is set and is not CUSTOMS, the loading and searching states are reset and
        // errorModal is never observed. Only a null mode or CUSTOMS shows errorModal messages.
        if(args.searchModel.searchMode != null && args.searchModel.searchMode != SearchMode.CUSTOMS) {
            requireView().findViewById<SearchView>(R.id.search)?.setLoading(false)
            requireView().findViewById<SearchView>(R.id.search)?.setSearching(false)
        } else {
            viewModel.errorModal.observe(viewLifecycleOwner, Observer<String> { message ->
                setNoSuggestionDescription(message)
            })
        }
        viewModel.errorCP.observe(viewLifecycleOwner, Observer<String> { message ->
            requireView().findViewById<SearchView>(R.id.search)?.setLoading(false)
            setNoSuggestionDescription(message)
        })
    }

    /**
     * Pins the top of the close, location and scan icons to the parent top, offset by the status
     * bar inset. The change goes into the constraint set of the MotionLayout's current state, so
     * it must be reapplied when that state changes; the transition listener below does this.
     */
    override fun updateViewsWithInsets() {
        requireView().findViewById<ImageView>(R.id.ivClose_search).doOnApplyWindowInsets { v, insets, padding ->
            val constraints: ConstraintSet =
                requireView().findViewById<MotionLayout>(R.id.root_search).getConstraintSet(
                    requireView().findViewById<MotionLayout>(R.id.root_search).currentState
                )
            constraints.clear(R.id.ivClose_search, ConstraintSet.TOP)
            constraints.connect(R.id.ivClose_search, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, insets.systemWindowInsetTop)
            constraints.clear(R.id.ivLocation_search, ConstraintSet.TOP)
            constraints.connect(R.id.ivLocation_search, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, insets.systemWindowInsetTop)
            constraints.clear(R.id.ivScan_search, ConstraintSet.TOP)
            constraints.connect(R.id.ivScan_search, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, insets.systemWindowInsetTop)
            constraints.applyTo(requireView().findViewById(R.id.root_search))
        }
        // The search view gets bottom padding equal to the bottom system inset, keeping its
        // content above the navigation bar.
        requireView().findViewById<SearchView>(R.id.search)?.doOnApplyWindowInsets { v, insets, padding ->
            requireView().findViewById<SearchView>(R.id.search)?.let { search ->
                search.setPadding(
                    search.paddingLeft, search.paddingTop, search.paddingRight, insets.systemWindowInsetBottom
                )
            }
        }
    }

    /**
     * Stores the recent searches and shows the help layout only when the list is empty. A null
     * result, or a fragment with no context, leaves everything unchanged.
     */
    private fun suggestionsFinished() = Observer<List<SuggestionAddress>?> { result ->
        val context = context
        result?.let { suggestions ->

            if (context != null) {

                // The entries are copied into a new list, so listadoRecientes does not hold the
                // observed list itself.
                val list = mutableListOf<SuggestionAddress>()
                suggestions.forEach { suggestion ->
                    list.add(suggestion)
                }

                listadoRecientes = list

                requireView().findViewById<SearchView>(R.id.search)?.showDescriptionHelpLayout(list.isEmpty())

            }
        }
    }

    /**
     * Keeps the recents where the text starts a word of "text - alias", lowercased with the
     * default locale. The match is case-sensitive, so the text must already be lowercase, as the
     * text-change listener does. The result, with the query for the adapter, goes to the
     * RecentsAdapter.
     */
    fun filterRecentSearches(text: String) {
        val filteredList = ArrayList<SuggestionAddress>()
        for (suggestion in listadoRecientes) {
            val name = "${suggestion.text} - ${suggestion.alias}".toLowerCase(Locale.getDefault())
            // The text only matches at the start of a word of the name
            var matchIndex = -1
            // Example: the name "calle mayor - casa" with "may" matches at index 6, because index
            // 5 is a space. "ayo" never matches, since it is not at a word start. A text longer
            // than the name gives an empty range, so there is no match. An empty text matches at
            // index 0, so every recent is kept.
            for (index in 0..name.length - text.length) {
                if ((index == 0 || name[index - 1] == ' ') && name.regionMatches(index, text, 0, text.length)) {
                    matchIndex = index
                    break
                }
            }
            if (matchIndex != -1) {
                filteredList.add(suggestion)
            }
        }
        requireView().findViewById<SearchView>(R.id.search)?.let { searchView ->
            val items = if (args.searchModel.searchMode == SearchMode.CUSTOMS) {
                filteredList.filter { it.text.shouldBeUppercased() }
            } else {
                filteredList
            }
            (searchView.binding.recentSearches.adapter as? RecentsAdapter)?.let { adapter ->
                adapter.recentsList = items
                adapter.query = text
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** The lists of the search view and its clear-recents button. */
    override fun initViews() {
        requireView().findViewById<SearchView>(R.id.search)?.binding?.cleanRecentSearches?.setOnClick(OnDeleteRecentsClickListener(this))
    }

    override fun initData() {
        // The recent searches feed both this observer and the one set in observeViewModel.
        viewModel.recentSearches.observe(viewLifecycleOwner, SuggestionsObserver(this))
        viewModel.addressSuggestions.observe(viewLifecycleOwner, SuggestionCallbacks(this))
        viewModel.coachmarkSearchSeen.observe(viewLifecycleOwner, SearchStateObserver<Boolean>(1, this))
        // The code the scanner read is searched here, once.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { state ->
            state.getLiveData<String>("barcode").observe(viewLifecycleOwner, Observer { code ->
                if (code == null) return@Observer
                // The key is removed before the search starts. The saved-state LiveData would
                // otherwise hand the same code to a new observer and trigger the search again.
                state.remove<String>("barcode")
                searchText = code
                requireView().findViewById<SearchView>(R.id.search)?.setSearchText(code)
                // The scanned code fills the field and starts a search, like a typed term.
                viewModel.getSuggestions(code, ContextCompat.getColor(requireContext(), R.color.color_on_background))
            })
        }
    }

    /**
     * Checks the CAMERA permission only.
     */
    private fun hasGalleryPermissions(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** The camera is explained first; allowed, the system asks for it; refused, the scanner's own dialog sends to the settings. */
    private fun requestGalleryPermission() = CameraPermissionDialog().also { dialog ->
        dialog.listener = object : CameraPermissionDialog.Listener {
            // The request uses GALLERY_PERMISSION_REQUEST, so its answer returns to
            // onRequestPermissionsResult below.
            override fun onAllowClicked() = requestPermissions(arrayOf(Manifest.permission.CAMERA), GALLERY_PERMISSION_REQUEST)
            // Refusing still opens the scanner.
            override fun onDenyClicked() = openScanner()
            override fun onLaterClicked() = Unit
        }
    }.show(childFragmentManager, "CameraPermissionDialog")

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The scanner opens for this request code whatever the grant results are.
        if (requestCode == GALLERY_PERMISSION_REQUEST) openScanner()
    }

    /**
     * Runs the camera click handler as if the scan icon had been tapped.
     */
    private fun openScanner() = OnCameraClickListener(this).invoke(requireView().findViewById(R.id.ivScan_search))

    private fun hideKeyboard() {
        val input = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The flags value 0 hides the keyboard without conditions, using the fragment view's
        // window token.
        input.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only CUSTOMS mode closes the Koin scope with this id. A missing scope is skipped, and
        // runCatching swallows any exception while closing it.
        if(args.searchModel.searchMode == SearchMode.CUSTOMS) {
            runCatching {
                val scope: Scope? = KoinContextHandler.get().getScopeOrNull("CustomsFlowScopeID")
                scope?.close()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.gaTrackView("buscador")

        // On tablets with a search mode set, the last known location is fetched again each time
        // the screen resumes.
        if(args.searchModel.searchMode != null) {
            if (requireActivity().isTablet()) {
                locationViewModel.getLastKnownLocation(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews runs here so the clear-recents button works before the listeners below are
        // set.
        initViews()

        // Search types sent to the view model: [1, 2, 3] outside CUSTOMS mode, and only [2] in
        // CUSTOMS mode.
        if(args.searchModel.searchMode != SearchMode.CUSTOMS) {
            viewModel.searchTypes = listOf(1, 2, 3)
        } else {
            viewModel.searchTypes = listOf(2)
        }

        // Typing only filters the local recents. A remote search starts only through the enter-key
        // listener below.
        requireView().findViewById<SearchView>(R.id.search)?.setOnTextChanged { termText ->
            searchText = termText
            filterRecentSearches(termText.toLowerCase(Locale.getDefault()))
        }

        requireView().findViewById<SearchView>(R.id.search)?.let { searchView ->
            searchView.binding.searchField.setOnKeyListener(SearchEnterKeyListener(searchView) { termText ->
                searchText = termText
                viewModel.getSuggestions(termText, ContextCompat.getColor(requireContext(), R.color.color_on_background))
            })
        }

        viewModel.getCoachmarkSearch()

        // The location observer is registered right after this request. The icon's visibility at
        // the end of this method is based on the argument location, not on this request's result.
        locationViewModel.getLastKnownLocation(false)

        locationViewModel.locationLivaData.observe(viewLifecycleOwner, locationObserver)

        // The seasonal image is shown only when the remote config flag is true. The default is
        // false.
        if(viewModel.configInteractor.configRepository.getValue("xmas_campaign", false)) {
            requireView().findViewById<ImageView>(R.id.base_xmas_search).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.base_xmas_search).visibility = View.GONE
        }

        // searchText is empty on a first creation, so init runs then. With a kept term, init runs
        // only when that term passes shouldBeUppercased.
        if(searchText.isEmpty() || searchText.shouldBeUppercased()) {
            viewModel.init((activity as BaseActivity).sharedPreferences.getString("sessionActive", "false")?.toBoolean() ?: false)
        }

        val searchModel = args.searchModel

        val defaultAddress = searchModel.defaultAddress
        // A default address fills the field and starts a search right away, without the user
        // typing.
        if(defaultAddress != null) {
            searchText = defaultAddress
            requireView().findViewById<SearchView>(R.id.search)?.setSearchText(searchText)
            viewModel.getSuggestions(searchText, ContextCompat.getColor(requireContext(), R.color.color_on_background))
        }

        val icon = requireView().findViewById<ImageView>(R.id.ivClose_search)
        if (searchModel.isModal) {
            icon.setImageResource(R.drawable.ic_close)
        } else {
            icon.setImageResource(R.drawable.ic_back)
        }

        // OFFICES and ADDRESS share the same title. CUSTOMS hides the scan icon with hide()
        // instead of setGone() and also removes the location icon. Any other mode, including null,
        // keeps the UI unchanged and takes its location from the arguments.
        when (searchModel.searchMode) {
            SearchMode.OFFICES -> {
                requireView().findViewById<TextView>(R.id.tvTitle_search).text =
                    resources.getString(R.string.find_office)
                requireView().findViewById<SearchView>(R.id.search)
                    ?.setHint(resources.getString(R.string.write_address))
                requireView().findViewById<ImageView>(R.id.ivScan_search).setGone()
            }
            SearchMode.CITYPAQ -> {
                requireView().findViewById<TextView>(R.id.tvTitle_search).text =
                    resources.getString(R.string.find_citypaq)
                requireView().findViewById<SearchView>(R.id.search)
                    ?.setHint(resources.getString(R.string.write_address))
                requireView().findViewById<ImageView>(R.id.ivScan_search).setGone()
            }
            SearchMode.ADDRESS -> {
                requireView().findViewById<TextView>(R.id.tvTitle_search).text =
                    resources.getString(R.string.find_office)
                requireView().findViewById<SearchView>(R.id.search)
                    ?.setHint(resources.getString(R.string.write_address))
                requireView().findViewById<ImageView>(R.id.ivScan_search).setGone()
            }
            SearchMode.CUSTOMS -> {
                requireView().findViewById<TextView>(R.id.tvTitle_search).text =
                    resources.getString(R.string.what_shipment_want_to_process)
                requireView().findViewById<SearchView>(R.id.search)
                    ?.setHint(resources.getString(R.string.find_your_shipment_here))
                requireView().findViewById<ImageView>(R.id.ivScan_search).hide()
                requireView().findViewById<ImageView>(R.id.ivLocation_search).setGone()
            }
            else -> {
                currentLocation = args.searchModel.location
            }
        }

        // The entry transition starts 150 ms later. It uses the nullable view, so nothing runs if
        // the view was destroyed during the wait.
        Handler().postDelayed({
            this@SearchFragment.view?.findViewById<MotionLayout>(R.id.root_search)?.let { motion ->
                motion.setTransitionListener(object : MotionLayout.TransitionListener{
                    override fun onTransitionStarted(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int
                    ) {
                        //Nothing to do here
                    }

                    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                        // Insets are requested on every progress step, so the icon constraints
                        // above are reapplied to the state being shown.
                        this@SearchFragment.view?.findViewById<ImageView>(R.id.ivClose_search)?.requestApplyInsets()
                    }

                    override fun onTransitionCompleted(motionLayout: MotionLayout?, endId: Int) {
                        //Nothing to do here
                    }

                    override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                    ) {
                        //Nothing to do here
                    }

                })
                motion.transitionToEnd()
            }
        }, 150L)

        // The location icon is visible only when fine location is granted, both argument
        // coordinates are non-zero and the mode is not CUSTOMS. Otherwise it is invisible. For
        // example, a location of (0.0, 0.0) always makes it invisible.
        requireView().findViewById<ImageView>(R.id.ivLocation_search).setVisibleOrInvisible(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && args.searchModel.location.longitude != 0.0 && args.searchModel.location.latitude != 0.0 && args.searchModel.searchMode != SearchMode.CUSTOMS)
    }

    /**
     * Hides the coachmark overlay and its text. It also returns the scan icon to a transparent
     * tint with no elevation.
     */
    fun hideCoachmark() {
        requireView().findViewById<View>(R.id.coachmark_background_search).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.coachmark_scanner_text_search).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivScan_search).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.transparent))
        requireView().findViewById<ImageView>(R.id.ivScan_search).elevation = 0f
    }

    /**
     * A null description shows the default empty-search text. The root background is set to the
     * background colour before the message is shown.
     */
    fun setNoSuggestionDescription(description: String? = null) {
        requireView().findViewById<ViewGroup>(R.id.root_search).setBackgroundColor(
            ContextCompat.getColor(requireView().findViewById<ViewGroup>(R.id.root_search).context, R.color.color_background)
        )
        requireView().findViewById<SearchView>(R.id.search)?.setSearchLoading(true)
        requireView().findViewById<SearchView>(R.id.search)?.setNoSuggestionSearchesDescription(description ?: getString(R.string.buscador_vacio_descripcion))
    }

    companion object {
        private const val GALLERY_PERMISSION_REQUEST = 221
    }

    /**
     * On each location update, further updates stop and observers owned by the fragment are
     * removed. The icon only changes when fine location is granted and both coordinates are
     * non-zero. In CUSTOMS mode it is then hidden, and in other modes it is shown.
     */
    private val locationObserver = Observer<com.quadevio.android.core.data.map.model.LatLng> { data ->
        locationViewModel.stopLocationUpdates()

        locationViewModel.locationLivaData.removeObservers(this)

        currentLocation = data

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val location = currentLocation
            if (location.longitude != 0.0 && location.latitude != 0.0) {
                val findViewById = requireView().findViewById<View>(R.id.ivLocation_search) as ImageView
                if (args.searchModel.searchMode != SearchMode.CUSTOMS) {
                    findViewById.show()
                } else {
                    findViewById.hide()
                }
            }
        }
    }
}
