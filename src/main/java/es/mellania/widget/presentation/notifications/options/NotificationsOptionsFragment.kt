/*
 * Lists the notification options of the profile and opens the screen each one leads to.
 * onViewCreated first sets up the list with an adapter whose click handler picks the navigation
 * action by option type. It then observes the view model's options through
 * NotificationsOptionsObserver, and only after that asks the view model to load them, so the first
 * result already has an observer. findCachedViewById lets that observer reach this fragment's
 * views, and it returns null once the view is gone.
 */
package es.mellania.widget.presentation.notifications.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R
import es.mellania.widget.presentation.attachOnBack
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton
import notifications.options.NotificationsOptionsAdapter
import notifications.options.NotificationsOptionsObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The notifications menu of the profile: the mailbox (with its unread badge) and the settings.
 */
class NotificationsOptionsFragment : Fragment() {

    private val viewModel: NotificationsOptionsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notifications_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ToolbarWithTextButton>(R.id.toolbar_notifications_options).setOnBackClickListener {
            findNavController().navigateUp()
        }
        view.findViewById<RecyclerView>(R.id.rvNotificationsOptions).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Type 0 opens the mailbox, and every other type opens the settings.
            adapter = NotificationsOptionsAdapter { option ->
                findNavController().navigate(
                    if (option.type == 0) R.id.action_notificationsOptionsFragment_to_notificationsFragment
                    else R.id.action_notificationsOptionsFragment_to_notificationsSettingsFragment
                )
            }
        }
        // The options are observed with viewLifecycleOwner, so the observer stops with the view
        // and not with the fragment.
        viewModel.options.observe(viewLifecycleOwner, NotificationsOptionsObserver(this))
        viewModel.loadOptions()
        attachOnBack()
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
