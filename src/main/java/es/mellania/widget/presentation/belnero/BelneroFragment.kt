/*
 * Shows the belnero shipment list with in-progress and finalized tabs and a horizontal filter bar,
 * all driven by a BelneroListViewModel that is shared across the belnero navigation graph.
 * onViewCreated wires the two recyclers, then observes tabType, belneroResult, filters and
 * filtersActive, and registers click listeners that call back into the view model. Each Result
 * state switches the screen between the loader, the list, an empty state, a generic error with
 * retry, a snackbar, or the link prompt. Tapping a card stores the mapped detail on
 * belneroViewModel before navigating. The system back button and the toolbar navigation both end
 * in exitFlow(true).
 */
package es.mellania.widget.presentation.belnero

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R
import app.error.SearchFilter
import es.mellania.widget.domain.model.FilterType
import es.mellania.widget.domain.model.belnero.DomainMapperKt.toBelneRoDetail
import es.mellania.widget.presentation.BaseActivity
import app.appointment.date.SafeClickListener
import es.mellania.widget.presentation.commons.decoration.PaddingOffsetDecoration
import app.ui.decoration.SpacingItemDecoration
import es.mellania.widget.presentation.customviews.CustomTab
import es.mellania.widget.presentation.databinding.FragmentBelneroBinding
import app.belnero.adapter.FilterAdapter as FiltersAdapter
import app.belnero.adapter.BelneRoAdapter
import app.result.Result
import app.belnero.detail.BelneroToDetailDirections
import es.mellania.widget.presentation.observe
import app.navigation.views.CorreosSnackbar

class BelneroFragment : BelneroBaseFragment(), CustomTab.SelectorListener {
    /**
     * Assigned in onCreateView, so any access before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBelneroBinding
    /**
     * Scoped to the belnero_navigation graph, so this list state is shared with other destinations
     * in that graph and survives the move to the detail screen.
     */
    private val listViewModel: BelneroListViewModel by navGraphViewModels(R.id.belnero_navigation) {
        BelneroViewModelFactory()
    }
    /**
     * Lives only on this fragment instance, so a recreated fragment starts with the filter panel
     * closed.
     */
    private var filtersOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it intercepts back presses only
        // while the fragment is started and is dropped when the fragment is destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(this) {
            this@BelneroFragment.exitFlow(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBelneroBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail screen records the listing event
        // again.
        listViewModel.track("belnero listado")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.activity as? BaseActivity)?.let {
            it.setupNavigation()
        }
        this.setupToolbar()
        // Also called from the RangeFilter failure branch, each time the link group is displayed
        // again.
        this.resetLinkState()

        binding.paqbooksRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.addItemDecoration(
                PaddingOffsetDecoration(
                    this.resources,
                    0,
                    0,
                    0
                )
            )
            this.addItemDecoration(
                SpacingItemDecoration(
                    this.resources, 0,
                    -78, 0, 0, 0
                )
            )
            // The adapter reports the tapped item and the view that was clicked, and clicks are
            // dispatched by view id; clicks on any other id are ignored.
            adapter = BelneRoAdapter { item, view ->
                when (view.id) {
                    R.id.card_container -> {
                        // The selection is reset before leaving the list, and the detail is stored
                        // on the shared belneroViewModel before navigating so the detail screen
                        // can read it.
                        listViewModel.resetSelection()
                        val detail = toBelneRoDetail(item)
                        val detailViewModel = this@BelneroFragment.belneroViewModel
                        detailViewModel.belneroDetail = detail
                        // If currentFragment() returns null, nothing navigates, but the selection
                        // has already been reset and the detail already stored.
                        val navigator = detailViewModel.navigator
                        val navOptions = navigator.clearBackStackTo(false, R.id.belneroFragment)
                        navigator.currentFragment()?.let { current ->
                            current.findNavController().navigate(
                                BelneroToDetailDirections(detail, "", "", "", "", "", true, true, false),
                                navOptions
                            )
                        }
                    }
                    R.id.iv_action_belnero -> {
                        // The star icon passes the item to belneroStar and stays on the list.
                        listViewModel.belneroStar(item)
                    }
                }
            }
        }

        binding.filterRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = FiltersAdapter { filter ->

                // Selecting "not followed" clears every other filter first
                if (filter.type == FilterType.NOT_FOLLOWED) {
                    // For a NOT_FOLLOWED filter that is already selected, the flag is cleared and
                    // then selectFilter runs. For an unselected one, all filters are cleared, the
                    // filter is selected, and the flag is set last, so clearFilters cannot affect
                    // the new flag.
                    if (filter.isSelected) {
                        listViewModel.notFollowedActive = false
                        listViewModel.selectFilter(filter)
                    } else {
                        listViewModel.clearFilters()
                        listViewModel.selectFilter(filter)
                        listViewModel.notFollowedActive = true
                    }
                } else {
                    listViewModel.selectFilter(filter)
                }
            }
        }
        // Both tab values re-enable the filter button, which undoes the disabled state set by the
        // generic failure branch, and select the matching tab visually.
        observe(listViewModel.tabType) {
            when (it) {
                TabItemType.IN_PROGRESS -> {
                    binding.toolbar.rightFirstButton.isEnabled = true
                    binding.customTabBelnero.selectLeft()
                }
                TabItemType.FINALIZED -> {
                    binding.toolbar.rightFirstButton.isEnabled = true
                    binding.customTabBelnero.selectRight()
                }
            }
        }

        // Puts a previously held list back into paqbooks when the view is rebuilt. A null list or
        // a null paqbooks field leaves the LiveData untouched.
        listViewModel.belneRoList?.let { book ->
            book.paqbooks?.let { books ->
                listViewModel.paqbooks.value = (books)
            }
        }

        // Every Result except Loading dismisses the loader first, so the loader shown for Loading
        // is always closed by the next outcome.
        observe(listViewModel.belneroResult) { result ->
            when (result) {
                is Result.Success -> {
                    dismissLoader()
                    binding.svEmptyError.hideView()
                    binding.errorPaqbooks.root.hideView()
                    binding.customTabBelnero.leftSelector.enableTab()
                    binding.customTabBelnero.rightSelector.enableTab()
                    binding.toolbar.rightFirstButton.isEnabled = true
                    // When Success carries null data, the list views stay as they were, but the
                    // error views are still hidden and the tabs enabled.
                    result.data?.let { belneroList ->
                        binding.belneroUnlink.isEnabled = true
                        (binding.paqbooksRecycler.adapter as? BelneRoAdapter)
                            ?.submitList(belneroList)
                        binding.paqbooksRecycler.showView()
                        binding.svEmptyError.hideView()
                        binding.emptyPaqbooks.root.hideView()
                    }
                }
                is Result.Failure -> {
                    dismissLoader()
                    when (result.error) {
                        // OpenFilter means no results for the current tab. The empty-state texts
                        // are chosen from the tab value, and a null tab value keeps whatever texts
                        // were shown before.
                        SearchFilter.OpenFilter -> {
                            binding.paqbooksRecycler.hideView()
                            binding.svEmptyError.showView()

                            when(listViewModel.tabType.value){
                                TabItemType.IN_PROGRESS -> {
                                    binding.emptyPaqbooks.tvTitleNone.text =
                                        this.getString(R.string.without_inprogress_shipment)
                                    binding.emptyPaqbooks.tvDescriptionNone.text =
                                        this.getString(R.string.no_shipment_in_progress_yet_when_happens_appears_here)
                                }
                                TabItemType.FINALIZED -> {
                                    binding.emptyPaqbooks.tvTitleNone.text =
                                        this.getString(R.string.without_finalized_shipment)
                                    binding.emptyPaqbooks.tvDescriptionNone.text =
                                        this.getString(R.string.no_shipment_on_destiny_yet_when_happens_appears_here)
                                }
                                else -> {
                                }
                            }
                            binding.emptyPaqbooks.root.showView()
                        }
                        // StatusFilter only shows a 4000 ms error snackbar and leaves the list and
                        // empty views unchanged.
                        SearchFilter.StatusFilter -> {
                            CorreosSnackbar.make(binding.root, 4000).apply {
                                this.withText(context.getString(R.string.notificaciones_error))
                                this.withCardColor(ContextCompat.getColor(context, R.color.color_error))
                                this.withImage(ContextCompat.getDrawable(context, R.drawable.ic_info_rounded))
                                show()
                            }
                        }
                        else -> {
                            // Any other error disables the filter button and both tabs, resets the
                            // tab fonts to the default, and hides the list in favour of the error
                            // container.
                            binding.toolbar.rightFirstButton.isEnabled = false
                            binding.customTabBelnero.leftSelector.typeface = Typeface.DEFAULT
                            binding.customTabBelnero.rightSelector.typeface = Typeface.DEFAULT
                            binding.customTabBelnero.leftSelector.disableTab()
                            binding.customTabBelnero.rightSelector.disableTab()
                            binding.paqbooksRecycler.hideView()
                            binding.svEmptyError.showView()
                            binding.emptyPaqbooks.root.hideView()
                            // RangeFilter hides the error container again and shows the link group
                            // instead, with unlinking disabled. Every other error shows the
                            // generic error view, whose button retries the load.
                            if (result.error == SearchFilter.RangeFilter) {
                                binding.belneroUnlink.isEnabled = false
                                binding.svEmptyError.hideView()
                                binding.errorPaqbooks.root.hideView()
                                binding.linkGroup.displayGroup()
                                this.resetLinkState()
                            } else {
                                binding.errorPaqbooks.root.showView()
                            }
                        }
                    }
                }
                Result.Loading -> {
                    // Hiding the link group here keeps the link prompt from staying on screen
                    // while a load runs.
                    binding.linkGroup.hideGroup()
                    this@BelneroFragment.showLoader()
                }
                else -> {

                }
            }
        }

        observe(listViewModel.filters) { filters ->
            (binding.filterRecycler.adapter as FiltersAdapter).apply {
                submitList(filters)
                this.notifyDataSetChanged()
            }
        }

        // The same flag drives the selected state of the filter button and the colour of the
        // clear-filters text. Without a context the colour is left unchanged.
        observe(listViewModel.filtersActive) { activeFilters ->
            binding.toolbar.rightFirstButton.isSelected = activeFilters
            if (activeFilters) {
                context?.let {
                    binding.tvClearFilters.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_secondary
                        )
                    )
                }
            } else {
                context?.let {
                    binding.tvClearFilters.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_secondary_disabled
                        )
                    )

                }
            }
        }

        binding.toolbar.apply {
            // Unlike the back-press callback, the toolbar navigation also resets the selection
            // before leaving.
            this.setNavigationClickListener(SafeClickListener {
                listViewModel.resetSelection()
                exitFlow(true)
            })
            this.setRightFirstClickListener(SafeClickListener {
                // Each tap flips the panel, which starts closed on this instance.
                filtersOpened = !filtersOpened
                binding.filtersGroup.showGroup(filtersOpened)

            })
        }

        binding.belneroUnlink.setSafeClick {
            // The tracking event is recorded before unlinkBelnero is called.
            listViewModel.track("belnero pop up desvincular")
            listViewModel.unlinkBelnero()
        }

        binding.tvClearFilters.setSafeClick {
            listViewModel.clearFilters()
        }

        binding.btnLinkBelnero.setSafeClick {
            // Linking reloads with the same true argument that the error-screen retry passes.
            listViewModel.loadPaqbooks(true)
        }

        binding.errorPaqbooks.buttonErrorGeneric.setSafeClick {
            listViewModel.loadPaqbooks(retry = true)
        }

        // Registered after all observers, so tab taps reach onLeftSelected and onRightSelected
        // below.
        binding.customTabBelnero.setSelectorListener(this)

    }

    override fun onLeftSelected() {
        listViewModel.track("belnero en proceso")
        // Writing tabType triggers the tabType observer, which re-enables the filter button and
        // selects the left tab visually.
        listViewModel.tabType.value = TabItemType.IN_PROGRESS
    }

    override fun onRightSelected() {
        listViewModel.track("belnero finalizados")
        // Same path as the left tab, but for FINALIZED, which selects the right tab.
        listViewModel.tabType.value = TabItemType.FINALIZED
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
