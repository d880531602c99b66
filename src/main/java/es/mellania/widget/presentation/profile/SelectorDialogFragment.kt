/*
 * Shows a full-screen, searchable picker for one kind of GenericDrop: country, country of
 * expedition, nationality, province or gender. The runtime type of the parcelable passed to
 * newInstance picks the kind. onViewCreated fills the matching list in CountryListViewModel,
 * either from the master configuration of the hosting BaseActivity or from built-in entries, then
 * flags the current value and posts the list through viewModel.state. Each edit of the search
 * field filters and highlights that same list and posts it again. An observer on state feeds the
 * adapter. Tapping an item runs both callbacks and dismisses, and selectorType decides which
 * analytics key goes out at each step.
 */
package es.mellania.widget.presentation.profile

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.ui.helpers.invokeWithListener
import app.analytics.PreferenceEntry
import app.masterdata.data.SessionStore
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import es.mellania.widget.domain.masterdata.masterData
import es.mellania.widget.presentation.doOnApplyWindowInsets
import app.profile.adapter.CountryComparator
import app.profile.adapter.CountryListViewModel
import app.profile.adapter.GenderComparator
import app.profile.adapter.NationalityComparator
import app.profile.adapter.NationalityLabelComparator
import app.profile.adapter.ProvinceComparator
import app.profile.adapter.ProvinceLabelComparator
import app.profile.adapter.ProvinceTextComparator
import app.profile.adapter.DropAdapter as SelectorAdapter
import app.profile.adapter.SelectorResult
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class SelectorDialogFragment : DialogFragment() {

    /**
     * Read from the "selector_drop" argument in onViewCreated and read again by the search filter.
     * Because it is lateinit, any use before onViewCreated throws.
     */
    private lateinit var genericDropArg: GenericDrop
    /**
     * Only consulted in the plain Country branch, where true replaces the country list with two
     * fixed entries.
     */
    private var isBranoLor: Boolean = false
    /**
     * Optional interface callback; the safe call skips it when nothing was registered.
     */
    private var selectorEvent: OnSelectedListener? = null
    /**
     * Receives the event keys; when null, no key is ever sent.
     */
    private var mAnalytics: EventDispatcher? = null
    /**
     * Compared against five fixed strings in every when block. Any other value, including the
     * empty default, sends no key.
     */
    private var selectorType: String = ""
    /**
     * Defaults to a no-op so a tap works without setOnSelected. On a tap it runs before
     * selectorEvent.
     */
    private var selectorEventKt: ((GenericDrop) -> Unit) = {}

    /**
     * Kept only in a field, so it must be set again on any instance the framework recreates.
     */
    fun setSelectorEvent(selectorEvent: OnSelectedListener) {
        this.selectorEvent = selectorEvent
    }

    fun setOnSelected(onSelected: (GenericDrop) -> Unit) {
        selectorEventKt = onSelected
    }

    /**
     * Stretches the dialog window to fill the screen and tints the status bar, which needs the
     * window that exists by this stage. It then sends the key that matches selectorType.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.color_primary)

        when (selectorType) {
            "country" -> mAnalytics?.invokeWithListener("11922fbd3339104b689c6fc205eed62f")
            "prefix" -> mAnalytics?.invokeWithListener("1d4eb3869996bf1e72abdda0da91850a")
            "nationality" -> mAnalytics?.invokeWithListener("dd5f6d1b8173688d554dddb1874fb0a7")
            "province" -> mAnalytics?.invokeWithListener("50ef26f4bbe3c8e2f0b257022119d7bc")
            "expeditionCountry" -> mAnalytics?.invokeWithListener("ecca6df3350cc91b4d2fc4ca31362be6")
        }
    }

    /**
     * The style must be set here, before the dialog is built, for the theme to apply to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SelectorDialogTheme)
    }

    /**
     * Inflated with attachToRoot false because DialogFragment attaches the view itself. The cast
     * throws if the layout root is not a ConstraintLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_selector_search, container, false) as ConstraintLayout

    /**
     * Dropping the cache stops a recreated view from getting references to views of the old
     * hierarchy; findCachedView then looks them up again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Reports the screen on every resume. The user id and login flag are both null when
     * getLoginSuccess returns null.
     */
    override fun onResume() {
        super.onResume()
        adobeAnalytics.trackState(
            PreferenceEntry(
                "prefijo",
                sessionManager.getLoginSuccess()?.sessionData?.userId,
                sessionManager.getLoginSuccess()?.sessionData?.isLoggedIn,
                null, null, 0
            )
        )
    }

    /**
     * Builds the list for the chosen kind, then wires the adapter, insets, close button, search
     * field and state observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument makes this non-null cast throw. CountryData and CountryExpedition are
        // tested before Country because their branches also cast them to Country; testing Country
        // first would swallow them.
        genericDropArg = arguments?.get("selector_drop") as GenericDrop
        if (genericDropArg is CountryData) {
            // The second argument differs by branch: 1 here, 2 for expedition and 0 for plain
            // countries.
            viewModel.loadCountries(
                (activity as BaseActivity).sessionRepository.getMasterConfig()?.masterData?.msg?.countries,
                1
            )
            // Marks the incoming country once the list has been requested.
            viewModel.selectCountry(genericDropArg as Country)
        } else if (genericDropArg is CountryExpedition) {
            (findCachedView(R.id.tvTitle_drop_search) as TextView).text =
                resources.getString(R.string.register_change_country_expedition)

            viewModel.loadCountries(
                (activity as BaseActivity).sessionRepository.getMasterConfig()?.masterData?.msg?.countries,
                2
            )

            viewModel.selectCountry(genericDropArg as Country)
        }
        else if (genericDropArg is Country) {
            // Closer cards only offer Spain and Portugal
            if (isBranoLor) {
                // Clearing first keeps a recreated view from doubling the two entries.
                viewModel.countriesList.clear()
                viewModel.countriesList.add(
                    CountryPrefix(
                        Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fes.png?alt=media&token=FLAG_TOKEN_ES"),
                        "ES",
                        "España",
                        "34",
                        false
                    )
                )
                viewModel.countriesList.add(
                    CountryPrefix(
                        Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fpt.png?alt=media&token=FLAG_TOKEN_PT"),
                        "PT",
                        "Portugal",
                        "351",
                        false
                    )
                )
                // Posts the hand-built list directly instead of going through loadCountries.
                viewModel.state.value =
                    SelectorResult.ItemList(
                        viewModel.countriesList
                    )
            } else {
                // Without isBranoLor the full master country list is loaded.
                viewModel.loadCountries((activity as BaseActivity).sessionRepository.getMasterConfig()?.masterData?.msg?.countries, 0)
            }
            viewModel.selectCountry(genericDropArg as Country)
        } else if (genericDropArg is Nationality) {
            (findCachedView(R.id.tvTitle_drop_search) as TextView).text =
                resources.getString(R.string.register_change_nationality)
            (findCachedView(R.id.btn_drop_search) as AppCompatEditText).hint =
                resources.getString(R.string.buscador_nacionalidades)
            // A null master list falls back to loadNationalities.
            val nationalities =
                (activity as BaseActivity).sessionRepository.getMasterConfig()?.masterData?.msg?.nationalities
            if (nationalities != null) {
                // Notes which source supplied the nationalities.
                Log.d("WIDGET_APP", "Lista de nacionalidades recibida de maestros")
                // Cleared so a recreated view does not append duplicates.
                viewModel.nationalitiesList.clear()
                for (nationality in nationalities) {
                    // Copies each master entry into a fresh, unselected Nationality.
                    viewModel.nationalitiesList.add(Nationality(nationality.nationality, nationality.value, false))
                }
                // sortedWith returns a new list that holds the same item objects, so the flag set
                // below shows up on the posted items.
                viewModel.state.value =
                    SelectorResult.ItemList(viewModel.nationalitiesList.sortedWith(NationalityComparator()))
            } else {
                // Notes the fallback source.
                Log.d("WIDGET_APP", "Lista de nacionalidades recibida de app")
                viewModel.loadNationalities()
            }
            // Holds the incoming value for the match below.
            val selectedNationality = genericDropArg as Nationality
            // Matches on value. Only the first match is flagged, and no match leaves nothing
            // flagged.
            viewModel.nationalitiesList.firstOrNull { it.value == selectedNationality.value }?.isSelectedItem = true
        } else if (genericDropArg is Province) {
            (findCachedView(R.id.tvTitle_drop_search) as TextView).text =
                resources.getString(R.string.register_change_province)
            (findCachedView(R.id.btn_drop_search) as AppCompatEditText).hint =
                resources.getString(R.string.buscador_provincias)
            // Provinces come from the master configuration when present.
            val provinces =
                (activity as BaseActivity).sessionRepository.getMasterConfig()?.masterData?.msg?.provinces
            // Cleared before the null check, so both sources start from an empty list.
            viewModel.provincesList.clear()
            if (provinces != null) {
                // Notes which source supplied the provinces.
                Log.d("WIDGET_APP", "Lista de provincias recibida de maestros")
                for (province in provinces) {
                    // Copies each master entry into a fresh, unselected Province.
                    viewModel.provincesList.add(Province(province.code, province.name, false))
                }
                // Master provinces are sorted with ProvinceComparator, while the built-in list
                // below uses ProvinceTextComparator.
                viewModel.state.value =
                    SelectorResult.ItemList(viewModel.provincesList.sortedWith(ProvinceComparator()))
            } else {
                // Notes the fallback source.
                Log.d("WIDGET_APP", "Lista de provincias recibida de app")
                // Built-in list of 52 provinces with codes "1" to "52", each starting unselected.
                viewModel.provincesList.add(Province("1", "Alava", false))
                viewModel.provincesList.add(Province("2", "Albacete", false))
                viewModel.provincesList.add(Province("3", "Alicante", false))
                viewModel.provincesList.add(Province("4", "Almería", false))
                viewModel.provincesList.add(Province("5", "Avila", false))
                viewModel.provincesList.add(Province("6", "Badajoz", false))
                viewModel.provincesList.add(Province("7", "Baleares", false))
                viewModel.provincesList.add(Province("8", "Barcelona", false))
                viewModel.provincesList.add(Province("9", "Burgos", false))
                viewModel.provincesList.add(Province("10", "Cáceres", false))
                viewModel.provincesList.add(Province("11", "Cádiz", false))
                viewModel.provincesList.add(Province("12", "Castellón", false))
                viewModel.provincesList.add(Province("13", "Ciudad Real", false))
                viewModel.provincesList.add(Province("14", "Córdoba", false))
                viewModel.provincesList.add(Province("15", "Coruña", false))
                viewModel.provincesList.add(Province("16", "Cuenca", false))
                viewModel.provincesList.add(Province("17", "Gerona", false))
                viewModel.provincesList.add(Province("18", "Granada", false))
                viewModel.provincesList.add(Province("19", "Guadalajara", false))
                viewModel.provincesList.add(Province("20", "Guipúzcoa", false))
                viewModel.provincesList.add(Province("21", "Huelva", false))
                viewModel.provincesList.add(Province("22", "Huesca", false))
                viewModel.provincesList.add(Province("23", "Jaén", false))
                viewModel.provincesList.add(Province("24", "León", false))
                viewModel.provincesList.add(Province("25", "Lérida", false))
                viewModel.provincesList.add(Province("26", "La Rioja", false))
                viewModel.provincesList.add(Province("27", "Lugo", false))
                viewModel.provincesList.add(Province("28", "Madrid", false))
                viewModel.provincesList.add(Province("29", "Malaga", false))
                viewModel.provincesList.add(Province("30", "Murcia", false))
                viewModel.provincesList.add(Province("31", "Navarra", false))
                viewModel.provincesList.add(Province("32", "Orense", false))
                viewModel.provincesList.add(Province("33", "Asturias", false))
                viewModel.provincesList.add(Province("34", "Palencia", false))
                viewModel.provincesList.add(Province("35", "Las Palmas", false))
                viewModel.provincesList.add(Province("36", "Pontevedra", false))
                viewModel.provincesList.add(Province("37", "Salamanca", false))
                viewModel.provincesList.add(Province("38", "Santa Cruz de Tenerife", false))
                viewModel.provincesList.add(Province("39", "Cantabria", false))
                viewModel.provincesList.add(Province("40", "Segovia", false))
                viewModel.provincesList.add(Province("41", "Sevilla", false))
                viewModel.provincesList.add(Province("42", "Soria", false))
                viewModel.provincesList.add(Province("43", "Tarragona", false))
                viewModel.provincesList.add(Province("44", "Teruel", false))
                viewModel.provincesList.add(Province("45", "Toledo", false))
                viewModel.provincesList.add(Province("46", "Valencia", false))
                viewModel.provincesList.add(Province("47", "Valladolid", false))
                viewModel.provincesList.add(Province("48", "Vizcaya", false))
                viewModel.provincesList.add(Province("49", "Zamora", false))
                viewModel.provincesList.add(Province("50", "Zaragoza", false))
                viewModel.provincesList.add(Province("51", "Ceuta", false))
                viewModel.provincesList.add(Province("52", "Melilla", false))
                // Posted in ProvinceTextComparator order, not insertion order.
                viewModel.state.value =
                    SelectorResult.ItemList(viewModel.provincesList.sortedWith(ProvinceTextComparator()))
            }
            // Holds the incoming value for the match below.
            val selectedProvince = genericDropArg as Province
            // Matches on code, so a code from either source flags the entry with the same code.
            viewModel.provincesList.firstOrNull { it.code == selectedProvince.code }?.isSelectedItem = true
        } else if (genericDropArg is Gender) {
            (findCachedView(R.id.tvTitle_drop_search) as TextView).text =
                resources.getString(R.string.register_change_gender)
            (findCachedView(R.id.btn_drop_search) as AppCompatEditText).hint =
                resources.getString(R.string.buscador_generos)
            // Genders come from the master configuration when present.
            val genders =
                (activity as BaseActivity).sessionRepository.getMasterConfig()?.masterData?.msg?.gender
            // Cleared so a recreated view does not append duplicates.
            viewModel.gendersList.clear()
            if (genders != null) {
                // Notes which source supplied the genders.
                Log.d("WIDGET_APP", "Lista de generos recibida de maestros")
                for (gender in genders) {
                    // Copies each master entry into a fresh, unselected Gender.
                    viewModel.gendersList.add(Gender(gender.code, gender.name, false))
                }
                // Genders are posted unsorted, in source order.
                viewModel.state.value = SelectorResult.ItemList(viewModel.gendersList)
            } else {
                // Notes the fallback source.
                Log.d("WIDGET_APP", "Lista de generos recibida de app")
                // Fallback of two entries, "H" and "M".
                viewModel.gendersList.add(Gender("H", "Hombre", false))
                viewModel.gendersList.add(Gender("M", "Mujer", false))
                viewModel.state.value = SelectorResult.ItemList(viewModel.gendersList)
            }
            // Holds the incoming value for the match below.
            val selectedGender = genericDropArg as Gender
            // Matches on code. Only the first match is flagged.
            viewModel.gendersList.firstOrNull { it.code == selectedGender.code }?.isSelectedItem = true
        }

        (findCachedView(R.id.rv_drop_search) as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        (findCachedView(R.id.rv_drop_search) as RecyclerView).adapter = SelectorAdapter(newListStyle) {
            // The lambda callback runs first, then the interface callback, then the analytics key
            // is sent.
            selectorEventKt(it)
            // Passes the same tapped item to the interface callback.
            selectorEvent?.onDropSelected(it)
            // Sends the selection key that matches selectorType.
            when (selectorType) {
                "country" -> mAnalytics?.invokeWithListener("e4fbdf1580b457a44bf4b66d60671c99")
                "prefix" -> mAnalytics?.invokeWithListener("f4cf71dac751dbf460e8ec1f944ba9eb")
                "nationality" -> mAnalytics?.invokeWithListener("754a8d3f0ddfa853d00b370bee644608")
                "province" -> mAnalytics?.invokeWithListener("c52d482414cfe03c8e6aa7d09470a64e")
                "expeditionCountry" -> mAnalytics?.invokeWithListener("1889c4f59d4bfe0ad2db9ffc1c0d92aa")
            }
            // Dismissing only after both callbacks return means the caller has the value before
            // the dialog closes.
            dismiss()
        }

        // Both views are checked for null so this step also works with a layout that lacks them.
        // The group shows only when information is non-empty.
        if (findCachedView(R.id.tv_information) != null &&
            findCachedView(R.id.group_information) != null
        ) {
            (findCachedView(R.id.group_information) as Group).isVisible = information.isNotEmpty()
            (findCachedView(R.id.tv_information) as AppCompatTextView).text = information
        }

        // newListStyle only changes the list background to white.
        if (newListStyle) {
            (findCachedView(R.id.rv_drop_search) as RecyclerView?)?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
        }

        // Puts the search icon at the start of the search field.
        if (showSearchIcon) {
            (findCachedView(R.id.btn_drop_search) as AppCompatEditText?)
                ?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_black, 0, 0, 0)
        }

        (findCachedView(R.id.ivClose_drop_search) as ImageView).doOnApplyWindowInsets { _, insets, _ ->
            val constraintSet = ConstraintSet()
            // Clones the current constraints of the root so that the other views keep their
            // positions.
            constraintSet.clone(findCachedView(R.id.root_selector_search) as ConstraintLayout?)
            // Drops the existing top constraint of the close button before a new one is added.
            constraintSet.clear(R.id.ivClose_drop_search, ConstraintSet.TOP)
            // Re-pins the close button to the top of the parent, using the top system inset as the
            // margin so it sits below the status bar.
            constraintSet.connect(
                R.id.ivClose_drop_search, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                insets.systemWindowInsetTop
            )
            // Applies the edited constraint set back to the same root.
            constraintSet.applyTo(findCachedView(R.id.root_selector_search) as ConstraintLayout?)
        }

        (findCachedView(R.id.rv_drop_search) as RecyclerView).doOnApplyWindowInsets { _, insets, _ ->
            val rv = findCachedView(R.id.rv_drop_search) as RecyclerView
            // Keeps the left, top and right padding and sets the bottom padding to the bottom
            // inset, replacing any bottom padding from the layout. The last rows can then scroll
            // clear of the navigation bar.
            rv.setPadding(
                rv.paddingLeft,
                rv.paddingTop,
                rv.paddingRight,
                insets.systemWindowInsetBottom
            )
        }

        (findCachedView(R.id.ivClose_drop_search) as ImageView).setOnClickListener {
            // Closing sends its own key and dismisses without calling either callback, so no
            // selection is reported.
            when (selectorType) {
                "country" -> mAnalytics?.invokeWithListener("4cd701dc181cd82095d363632660e2b9")
                "prefix" -> mAnalytics?.invokeWithListener("4ec2756f5aadebf2a67fc1f0e2f37332")
                "nationality" -> mAnalytics?.invokeWithListener("f02d0fcb11e516d7eb325da1209138c9")
                "province" -> mAnalytics?.invokeWithListener("cd076b1d618c4e5b68ce0ea143ba9a79")
                "expeditionCountry" -> mAnalytics?.invokeWithListener("55b696056aad467f5e616c919c41a9a2")
            }
            // Closes the dialog with no selection.
            dismiss()
        }
        (findCachedView(R.id.btn_drop_search) as AppCompatEditText).doAfterTextChanged {
            // Runs on every text change, so a key is sent per keystroke.
            when (selectorType) {
                "country" -> mAnalytics?.invokeWithListener("3f88152dd88969e72cf944007ee779e9")
                "prefix" -> mAnalytics?.invokeWithListener("5a7d2cb51ef8c18246162427cc42d33c")
                "nationality" -> mAnalytics?.invokeWithListener("0d8ec4fc34ff89560b4b7d6e320a4029")
                "province" -> mAnalytics?.invokeWithListener("05561af7771d5f7ed1d59ccfc254002d")
                "expeditionCountry" -> mAnalytics?.invokeWithListener("c4f8c20ba3dc597f08fea4ede7deaee9")
            }

            // A null Editable turns into the literal text "null".
            val queryString = it?.toString() ?: "null"

            // Always filters the full list held by the view model, not the previous result. An
            // empty query matches every item, because contains("") is true, so clearing the field
            // brings the whole list back.
            val filteredList = when (genericDropArg) {
                is Country -> {
                    // Countries match on name or prefix, ignoring case. For the two fixed entries,
                    // "35" matches Portugal through "351", and "esp" matches España.
                    viewModel.countriesList.filter {
                        it.textItem.contains(queryString, true) || it.prefix.contains(
                            queryString, true
                        )
                    }.sortedWith(CountryComparator()).toMutableList()

                }
                is Nationality -> viewModel.nationalitiesList.filter {
                    // Nationalities match on their label, ignoring case.
                    it.textItem.contains(
                        queryString,
                        true
                    )
                }.sortedWith(NationalityLabelComparator()).toMutableList()

                is Province -> viewModel.provincesList.filter {
                    // Provinces match on their label, ignoring case.
                    it.textItem.contains(
                        queryString,
                        true
                    )
                }.sortedWith(ProvinceLabelComparator()).toMutableList()

                is Gender -> {
                    val genericDropItem = genericDropArg as Gender

                    // Genders match on their label, ignoring case.
                    viewModel.gendersList.filter {
                        it.textItem.contains(
                            queryString,
                            true
                        )
                    }.sortedWith(GenderComparator()).toMutableList()
                }
            }

            // The color applied by highlightSuggestion to the matched text.
            val colorHighlighted =
                ContextCompat.getColor(requireContext(), R.color.color_on_background)

            // The highlighted result is written back into the same item objects held in the view
            // model lists, so it carries into later searches.
            filteredList.forEach { item ->
                if (TextUtils.isDigitsOnly(queryString)) {
                    // An all-digit query such as "34" highlights valueItem. TextUtils.isDigitsOnly
                    // also returns true for an empty query.
                    item.valueItem = viewModel.highlightSuggestion(
                        queryString,
                        item.valueItem,
                        colorHighlighted
                    )
                } else {
                    // Any other query, such as "por", highlights textItem.
                    item.textItem = viewModel.highlightSuggestion(
                        queryString,
                        item.textItem,
                        colorHighlighted
                    )
                }
            }
            // Posts the filtered list; the observer below hands it to the adapter.
            viewModel.state.value =
                SelectorResult.ItemList(
                    filteredList
                )
        }

        // Bound to viewLifecycleOwner, so updates stop after onDestroyView. It is registered last,
        // so its first delivery is the list posted above with its selection flag already set.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer<SelectorResult?> {
                // Looks up the list view again on each update.
                val rv = findCachedView(R.id.rv_drop_search) as RecyclerView
                // Read on each update so the current adapter is used.
                val adapter = rv.adapter

                // An ItemList is submitted to the adapter and the whole list is redrawn; Empty
                // only redraws the current contents.
                when (it) {
                    is SelectorResult.ItemList -> {
                        (adapter as SelectorAdapter).submitList(it.genericList)
                        (findCachedView(R.id.rv_drop_search) as RecyclerView).adapter?.notifyDataSetChanged()
                    }
                    is SelectorResult.Empty -> adapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * Callback interface; it runs together with the setOnSelected lambda on every tap.
     */
    interface OnSelectedListener {
        /**
         * Receives the tapped item.
         */
        fun onDropSelected(dropData: GenericDrop)
    }

    companion object {
        /**
         * Only the values put in the bundle are restored when the framework recreates the
         * fragment. analytics, type and isBranoLor are plain fields and come back with their
         * defaults.
         */
        fun newInstance(
            genericDrop: GenericDrop,
            analytics: EventDispatcher? = null,
            type: String = "",
            isBranoLor: Boolean = false,
            information: String = "",
            newListStyle: Boolean = false,
            showSearchIcon: Boolean = false
        ): SelectorDialogFragment {
            // A fresh instance, set up before it is shown.
            val fragment = SelectorDialogFragment()
            // Holds the values that survive recreation.
            val bundle = Bundle()

            // The key must match the one read in onViewCreated.
            bundle.putParcelable("selector_drop", genericDrop)
            // Read back lazily as information.
            bundle.putString("information", information)
            // Read back lazily as newListStyle.
            bundle.putBoolean("new_list_style", newListStyle)
            // Read back lazily as showSearchIcon.
            bundle.putBoolean("show_search_icon", showSearchIcon)

            // Set before the fragment is added, because arguments cannot be replaced once its
            // state is saved.
            fragment.arguments = bundle

            fragment.mAnalytics = analytics
            fragment.selectorType = type
            fragment.isBranoLor = isBranoLor
            return fragment
        }
    }

    /**
     * Caches views looked up by id; the cache is cleared in [onDestroyView].
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Returns null without caching anything while no view exists. A lookup that finds nothing
     * stores null, and because a null entry counts as a miss, the next call searches again. For
     * example, tv_information missing from the layout is searched for on each call.
     */
    open fun findCachedView(resId: Int): View? {
        // Creates the map on first use and after the view is destroyed.
        if (viewCache == null) viewCache = hashMapOf()
        // A stored null and an absent key look the same here.
        val cachedView = viewCache!![resId]
        // Only a miss reaches findViewById.
        return if (cachedView == null) {
            // Without a view there is nothing to search and nothing is cached.
            val view = view ?: return null
            // Searches the current view hierarchy.
            val viewById = view.findViewById<View>(resId)
            // Stores the result, even when it is null.
            viewCache!![resId] = viewById
            // Returns the freshly found view, or null.
            viewById
        } else cachedView
    }

    // <editor-fold desc="NOT NULL PROPERTY DELEGATE">

    private val viewModel: CountryListViewModel by viewModel()

    /**
     * Read once, on first use; a missing value gives the empty string.
     */
    private val information: String by lazy { arguments?.getString("information", "") ?: "" }
    /**
     * Read once, on first use; false when absent.
     */
    private val newListStyle: Boolean by lazy { arguments?.getBoolean("new_list_style", false) ?: false }
    /**
     * Read once, on first use; false when absent.
     */
    private val showSearchIcon: Boolean by lazy { arguments?.getBoolean("show_search_icon", false) ?: false }
    /**
     * Resolved through Koin on first access.
     */
    private val adobeAnalytics: AnalyticsTracker by inject()
    /**
     * Resolved through Koin on first access; supplies the login data sent in onResume.
     */
    private val sessionManager: SessionStore by inject()

    // </editor-fold>
}
