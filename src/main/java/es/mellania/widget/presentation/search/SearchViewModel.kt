/*
 * Drives the search screen. Typed text becomes either a shipment lookup or a request for address
 * suggestions, a picked suggestion is resolved to a position, and recent searches are loaded,
 * saved and deleted. getSuggestions chooses the path through shouldBeUppercased, and each request
 * sets loading to true before it launches its coroutine. With a session, recents come from the
 * account through RecentSearchesLoader on scope; without one, they come from requestRecentSearches
 * on viewModelScope. setRecents filters and orders a list of recents through mapRecents, then
 * publishes it and clears loading.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.appointment.date.SingleLiveEvent
import app.common.result.ConfigInteractor
import app.masterdata.data.SessionStore
import app.searches.usecase.GetSearchSuggestions
import app.searches.usecase.GetSearches
import app.searches.usecase.SaveSearch
import es.mellania.widget.domain.ListShippingEvents
import es.mellania.widget.domain.ShippingEvent
import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressDetails
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.commons.DeleteFromPersistenceUseCase
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.recents.DeleteRecentSearchUseCase
import es.mellania.widget.domain.recents.GetRecentSearchListUseCase
import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.domain.suggestion.GetSuggestionDetailsUseCase
import es.mellania.widget.domain.suggestion.GetSuggestionUseCase
import es.mellania.widget.domain.usecases.searches.DeleteSearch
import es.mellania.widget.domain.usecases.searches.DeleteSearches
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.utils.shouldBeUppercased
import kotlinx.coroutines.launch
import org.koin.core.inject

/**
 * Buscador: sugerencias de direcciones, seguimiento de un código de envío y búsquedas recientes,
 * guardadas en el dispositivo o, con sesión iniciada, en la cuenta.
 */
class SearchViewModel(
    val getShipmentEventListUseCase: GetShipmentEventListUseCase,
    val getSuggestionUseCase: GetSuggestionUseCase,
    val getSuggestionDetailsUseCase: GetSuggestionDetailsUseCase,
    val saveRecentSearchUseCase: SaveRecentSearchUseCase,
    val getRecentSearchListUseCase: GetRecentSearchListUseCase,
    val deleteFromPersistenceUseCase: DeleteFromPersistenceUseCase,
    val deleteRecentSearchUseCase: DeleteRecentSearchUseCase,
    val configInteractor: ConfigInteractor,
    val getFromPersistenceUseCase: GetFromPersistenceUseCase,
    val putInPersistenceUseCase: PutInPersistenceUseCase,
    val getSearches: GetSearches,
    val saveSearch: SaveSearch,
    val deleteSearch: DeleteSearch,
    val getSearchSuggestions: GetSearchSuggestions,
    val analyticsTracker: AnalyticsTracker,
    val sessionStore: SessionStore,
) : BaseViewModel() {

    /**
     * Koin supplies this lazily on first use, unlike the use cases passed to the constructor.
     */
    val deleteSearches: DeleteSearches by inject()

    /** Types of recent searches shown: 1 shipment on its way, 2 delivered, 3 address. */
    var searchTypes: List<Int> = listOf(1, 2, 3)

    /**
     * Set through value on the main thread when a request starts; setRecents clears it with
     * postValue, so that path can run on any thread.
     */
    val loading = MutableLiveData<Boolean>()
    val recentSearches = MutableLiveData<List<SuggestionAddress>>()
    val addressSuggestions = MutableLiveData<List<SuggestionAddress>>()
    // what the search goes on to, once each
    val addressDetails = SingleLiveEvent<SuggestionAddressDetails>()
    val shippingEvents = SingleLiveEvent<ListShippingEvents>()
    val customsShippingEvents = SingleLiveEvent<ListShippingEvents>()
    val errorMessage = MutableLiveData<String?>()
    val errorModal = MutableLiveData<String>()
    val errorCP = MutableLiveData<String>()
    val sessionExpired = SingleLiveEvent<Boolean>()
    val coachmarkSearchSeen = MutableLiveData<Boolean>()
    val deleteError = MutableLiveData<Boolean>()
    val cloudDeleting = MutableLiveData<Boolean>()

    /** Loads the recent searches: those of the account with a session, else those of the device. */
    fun init(sessionActive: Boolean) {
        // Set before the branch, so both sources start with the loading state shown.
        loading.value = true
        if (sessionActive) {
            scope.launch { RecentSearchesLoader(this@SearchViewModel).load() }
        } else {
            viewModelScope.launch { requestRecentSearches() }
        }
    }

    fun gaTrackView(screen: String) = trackEvent(screen)

    fun getCoachmarkSearch() = viewModelScope.launch { CoachmarkSearchAction(this@SearchViewModel).invoke() }

    fun handleCoachmarkSearchError(e: Exception) {
        // A failed lookup still marks the coachmark as seen, and postValue allows this call from a
        // background thread.
        coachmarkSearchSeen.postValue(true)
    }

    /** A shipment code is tracked; any other text asks for address suggestions. */
    fun getSuggestions(text: String, boldTextColor: Int) {
        // Only the shipment code is trimmed, and it goes on as a non-customs search; address text
        // is sent as typed.
        if (text.shouldBeUppercased()) searchKeywordCustoms(text.trim(), false) else searchKeyword(text, boldTextColor)
    }

    fun searchKeyword(text: String, boldTextColor: Int) {
        loading.value = true
        viewModelScope.launch { requestAddressSuggestions(text, boldTextColor) }
    }

    fun searchKeywordCustoms(code: String, isCustomsSearch: Boolean) {
        loading.value = true
        // The code and the customs flag go to requestScreenFeatures; getSuggestions always passes
        // false here.
        viewModelScope.launch { requestScreenFeatures(code, isCustomsSearch) }
    }

    fun selectAddress(address: SuggestionAddress) {
        loading.value = true
        viewModelScope.launch { requestXYFeatures(address) }
    }

    /** The picked suggestion leaves the list and its position is looked up. */
    fun removeSuggestion(address: SuggestionAddress) {
        // Subtracting removes only the first entry equal to the address, and a null list counts as
        // empty.
        addressSuggestions.value = addressSuggestions.value.orEmpty() - address
        // The entry leaves the list before its position is requested, so it is gone while that
        // request loads.
        selectAddress(address)
    }

    fun removeSuggestions() {
        addressSuggestions.value = emptyList()
    }

    fun saveRecent(isLogged: Boolean, suggestion: SuggestionAddressSharedPreferences) {
        // Logged-in users keep recents in their account, and everyone else keeps them on the
        // device.
        if (isLogged) saveCloudRecent(suggestion) else saveRecentSearch(suggestion)
    }

    /** The type a recent search is kept under: 1 shipment on its way, 2 delivered, 3 address. */
    fun getCoverage(text: String, events: List<ShippingEvent>): Int =
        if (text.shouldBeUppercased()) (if (events.any { it.fase == 4 }) 2 else 1) else 3

    fun deleteOneRecentSearches(recent: SuggestionAddressSharedPreferences) {
        loading.value = true
        viewModelScope.launch { DeleteOneRecentSearchesAction(this@SearchViewModel, recent).invoke() }
    }

    /**
     * Recents with no type always pass the filter, and the rest must have a type listed in
     * searchTypes. Reversing then puts the end of the stored list first: [a(1), b(null), c(2)]
     * with searchTypes [1, 3] gives [b, a].
     */
    fun mapRecents(recents: List<SuggestionAddressSharedPreferences>): List<SuggestionAddress> =
        recents.filter { it.type == null || it.type in searchTypes }.reversed()
            .map { SuggestionAddress(it.text, it.magicKey, it.id, it.type, it.alias) }

    /**
     * A null list is shown as an empty one. Both updates use postValue, so observers receive them
     * later on the main thread, whatever thread calls this.
     */
    fun setRecents(recents: List<SuggestionAddressSharedPreferences>?) {
        loading.postValue(false)
        recentSearches.postValue(mapRecents(recents.orEmpty()))
    }

    fun showPopup(name: String) = analyticsTracker.trackAction(name)
}
