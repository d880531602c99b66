/*
 * Shows the saved favourites in a vertical list and lets the user open, rename or delete them.
 * Deletions go to cloud or local storage depending on viewModel.useCloudFavourites. The fragment
 * overrides BaseFragment hooks to set up the toolbar, listeners, list and insets, and handleState
 * maps each SelectionState to a loading, error, populated-list or empty-placeholder screen.
 * handleState casts the RecyclerView adapter back to FavouriteAdapter, so it depends on initView
 * having installed that adapter first. Analytics events are sent when the view is created, on
 * every resume and on each delete-all dialog choice.
 */
package es.mellania.widget.presentation.favourite

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R
import app.analytics.EventDispatcher
import app.analytics.PreferenceEntry
import app.favourite.ui.FavouriteAdapter
import app.favourite.ui.SelectionState
import app.navigation.coordinator.AppNavigationCoordinator
import app.analytics.TrackedEvent
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.BaseFragment
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton
import m.a.a.b.dialog.GenericDialogModel
import es.mellania.widget.presentation.doOnApplyWindowInsets
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.modals.ModalGeneral
import es.mellania.widget.presentation.showConfirmation
import androidx.navigation.fragment.findNavController
import app.appointment.date.SafeClickListener
import app.navigation.views.CorreosSnackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouriteFragment : BaseFragment<SelectionState>() {

    /**
     * Resolved lazily through Koin. Besides screen state, it exposes the login repository,
     * analytics and feature flags that this fragment reads directly.
     */
    override val viewModel: FavouriteViewModel by viewModel()
    override val screenName = "Favourites"
    private val eventDispatcher by inject<EventDispatcher>()
    private val navigator by inject<AppNavigationCoordinator>()

    override fun setupToolbar() {
        // The toolbar's text button is the delete-all action that initListeners wires up below.
        requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_fav).showTextButton()
    }

    override fun initListeners() {
        requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_fav).setOnBackClickListener(
            SafeClickListener {
                findNavController().navigateUp()
            }
        )
        requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_fav).setOnTextButtonClickListener(
            SafeClickListener
            {
                // The tap is tracked before the dialog is built, so it is counted even if the user
                // then cancels.
                EventDispatcher.trackEvent(eventDispatcher, TrackedEvent("e866d276e2887f1a5f345e3a9541e389"), null, 0)
                // cancelable = false means the dialog can only be closed through accept or cancel,
                // and each of those paths sends its own analytics event.
                val genericModal = GenericDialogModel(
                    lottieSource = "empty_no_favoritos.json",
                    title = getString(R.string.modal_favoritos_titulo),
                    description = getString(R.string.modal_favoritos_descripcion),
                    acceptText = getString(R.string.modal_general_aceptar),
                    cancelText = getString(R.string.modal_general_cancelar),
                    cancelable = false
                )
                // On accept, every favourite is cleared from whichever store useCloudFavourites
                // selects. The dialog is hosted by childFragmentManager, so its lifetime is tied
                // to this fragment.
                GenericDialog.newInstance(
                    model = genericModal,
                    onAccept = {
                        EventDispatcher.trackEvent(eventDispatcher, TrackedEvent("61f09b78b5250b932e19af33e2dde7e4"), null, 0)
                        if (viewModel.useCloudFavourites) viewModel.deleteAllCloudFavourites() else viewModel.deleteAllFavourites()
                    },
                    onCancel = {
                        EventDispatcher.trackEvent(eventDispatcher, TrackedEvent("59acf21f7477e60db749d65448e64eaa"), null, 0)
                    }
                ).show(
                    childFragmentManager,
                    "DeleteFavorites"
                )
            }
        )
    }

    override fun initView() {
        with(requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav)) {
            // With no item animator, rows replaced by submitList change immediately instead of
            // animating.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The adapter gets the row callbacks and the "xmas_campaign" flag, which is read once
            // here and not watched afterwards.
            adapter = FavouriteAdapter(
                object : FavouriteAdapter.ClickListener {
                    override fun onRemoveClick(element: FavouriteSharedPreferences) {
                        // A single row is removed only after the user confirms, and the same cloud
                        // or local choice as delete-all decides which view-model call runs.
                        this@FavouriteFragment.showConfirmation({
                            if (viewModel.useCloudFavourites) {
                                viewModel.deleteCloudFavourite(element)
                            } else {
                                viewModel.deleteOneFavourite(element)
                            }
                        }, null)
                    }

                    override fun onDetailsClick(element: FavouriteSharedPreferences) {
                        navigator.goToShipmentLocator(element.value)
                    }

                    override fun onItemClick(element: FavouriteSharedPreferences) {
                        // A new instance is built from just id, value and description, so the
                        // rename modal works on its own object rather than the adapter's element.
                        val favModel = FavouriteSharedPreferences(
                            id = element.id,
                            value = element.value,
                            description = element.description
                        )
                        // Reads the "sessionActive" string preference with "false" as the default.
                        // Only "true", ignoring case, becomes true, and the result is nullable
                        // because getString may return null.
                        val isSameUser =
                            (activity as BaseActivity).sharedPreferences.getString("sessionActive", "false")?.toBoolean()
                        val modal = ModalGeneral.newInstance(8, null, favModel, sessionActive = isSameUser)
                        // The list is reloaded whenever the modal closes, so a renamed description
                        // appears without any other refresh.
                        modal.setDismissListener { viewModel.loadFavourites() }
                        modal.show(childFragmentManager, "MODAL_RENOMBRAR")
                    }
                },
                viewModel.featureFlags.configRepository.getValue("xmas_campaign", false)
            )
        }
        // The same flag that was passed to the adapter also shows or hides the decorative image.
        if (viewModel.featureFlags.configRepository.getValue("xmas_campaign", false)) {
            requireView().findViewById<ImageView>(R.id.base_xmas_fav).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.base_xmas_fav).visibility =
                View.GONE
        }
    }

    /**
     * Every branch except EmptyState hides the loading indicator first, so a loading indicator
     * never stays up after a result arrives.
     */
    override fun handleState(state: SelectionState) {
        when (state) {
            is SelectionState.EmptyState -> setLoadingVisibility(View.VISIBLE)
            is SelectionState.ActiveState -> {
                hideLoading()
                // ActiveState shows an error snackbar anchored on the root layout, using the error
                // text, colour and icon resources.
                CorreosSnackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.root_favourites),
                    4000
                )
                    .apply {
                        withText(context.getString(R.string.favoritos_error))
                        withCardColor(ContextCompat.getColor(context, R.color.color_error))
                        withImage(ContextCompat.getDrawable(context, R.drawable.ic_notif_wrong))
                    }.show()
            }

            is SelectionState.FavouriteListState -> {
                hideLoading()
                // A non-empty list hides the placeholder and re-enables delete-all, which
                // FlagState may have disabled earlier.
                requireView().findViewById<View>(R.id.cv_without_favourites_fav).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).visibility = View.VISIBLE
                requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_fav).textButton.isEnabled = true
                (requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).adapter as FavouriteAdapter).submitList(state.favourites)
            }

            is SelectionState.FlagState -> {
                hideLoading()
                EventDispatcher.trackEvent(eventDispatcher, TrackedEvent("13c35d3a139f33bb763 153bee2241081"), null, 0)
                // FlagState shows the empty placeholder and disables delete-all. Submitting an
                // empty list also clears rows left over from an earlier list state.
                requireView().findViewById<View>(R.id.cv_without_favourites_fav).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).visibility = View.GONE
                requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_fav).textButton.isEnabled = false
                (requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).adapter as FavouriteAdapter).submitList(emptyList())
            }
        }
    }

    override fun onPostSetup() {
        // Each inset pass keeps the left, top and right padding and sets the bottom padding to the
        // system window inset. This keeps the last row clear of the navigation bar.
        requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).doOnApplyWindowInsets { _, insets, _ ->
            requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).setPadding(
                requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).paddingLeft,
                requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).paddingTop,
                requireView().findViewById<RecyclerView>(R.id.rvFavourites_fav).paddingRight,
                insets.systemWindowInsetBottom
            )
        }
    }

    override fun layoutId(): Int = R.layout.frag_fav

    override fun onResume() {
        super.onResume()
        // getLoginSuccess is called twice. Through the safe-call chain, both values are null when
        // there is no login result or session data.
        val userId = viewModel.loginRepository.getLoginSuccess()?.sessionData?.userId
        val isLoggedIn = viewModel.loginRepository.getLoginSuccess()?.sessionData?.isLoggedIn
        // The favourites screen state is tracked on every resume, including returns from the
        // shipment locator or from dialogs.
        viewModel.analytics.trackState(PreferenceEntry("favoritos", userId, isLoggedIn, null, null, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked once per view creation, after the base class has run its own onViewCreated.
        EventDispatcher.trackEvent(eventDispatcher, TrackedEvent("dbed0556118eb2b0f11391544c239370"), null, 0)
    }
}
