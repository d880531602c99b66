/*
 * Lists the notifications in a RecyclerView. initView sets the adapter and asks the view model to
 * load. manageState receives each list, hides the loading, submits the rows and shows the empty
 * text when there are none. A row tap goes to the view model's openNotification.
 */
package es.mellania.widget.presentation.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notifications.viewmodel.NotificationsAdapter
import app.notifications.viewmodel.NotificationsViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseFragment
import es.mellania.widget.presentation.attachOnBack
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The notification mailbox; a row opens its notification's detail.
 */
class NotificationsFragment : BaseFragment<List<NotificationElement>>() {

    override val screenName: String = "Notifications"

    override val viewModel: NotificationsViewModel by viewModel()

    override fun layoutId(): Int = R.layout.fragment_notifications

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen()
        attachOnBack()
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen on every resume, including returns from a detail.
        viewModel.trackScreen()
    }

    override fun initToolbar() {
        // The title is the layout's.
    }

    override fun initListeners() {
        requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_notifications).setOnBackClickListener {
            // The toolbar's back button only navigates up.
            findNavController().navigateUp()
        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_notifications).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter hands the tapped row to openNotification; navigating to the detail is
            // left to the view model.
            adapter = NotificationsAdapter { viewModel.openNotification(it) }
        }
        viewModel.loadNotifications()
    }

    override fun onReady() {
        // Nothing to prepare once the screen is ready.
    }

    override fun manageState(state: List<NotificationElement>) {
        hideLoading()
        (requireView().findViewById<RecyclerView>(R.id.rv_notifications).adapter as NotificationsAdapter).submitList(state)
        // Shown only for an empty list and hidden again once rows arrive.
        requireView().findViewById<View>(R.id.tv_empty_notifications).isVisible = state.isEmpty()
    }
}
