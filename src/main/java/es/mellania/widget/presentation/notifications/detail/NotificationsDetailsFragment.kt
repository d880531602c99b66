/*
 * Shows one notification of the mailbox and lets the user delete it. The view model is built
 * lazily from the notification in the navigation arguments, on its first use in onViewCreated.
 * onViewCreated then fills the date, hour and text from that notification and makes the toolbar's
 * back button navigate up. The delete button opens a confirmation dialog whose accept and cancel
 * callbacks receive the view model and nothing else, so what a confirmed deletion does is decided
 * by DeleteNotificationPressedCallback.
 */
package es.mellania.widget.presentation.notifications.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.util.date.DateLabelFormatter
import es.mellania.widget.R
import es.mellania.widget.presentation.attachOnBack
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton
import es.mellania.widget.presentation.modals.GenericDialog
import m.a.a.b.dialog.GenericDialogModel
import notifications.details.NotificationsDetailsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A notification of the mailbox: its day, hour and text, and the button that deletes it after a
 * confirmation.
 */
class NotificationsDetailsFragment : Fragment() {

    /**
     * The notification argument is the view model's only parameter, and requireArguments throws if
     * the fragment was opened without arguments.
     */
    private val viewModel: NotificationDetailsViewModel by viewModel {
        parametersOf(NotificationsDetailsFragmentArgs.fromBundle(requireArguments()).notificationArgument)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notifications_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is read once per view creation, and the date, hour and text below all come from
        // this one object.
        val notification = viewModel.notification
        view.findViewById<ToolbarWithTextButton>(R.id.toolbar_notification_details).setOnBackClickListener {
            findNavController().navigateUp()
        }
        view.findViewById<TextView>(R.id.tv_date_notification_details).text =
            DateLabelFormatter.INSTANCE.formatDateLabel(notification.date, requireContext(), false)
        view.findViewById<TextView>(R.id.tv_hour_notification_details).text = DateLabelFormatter.INSTANCE.formatTime(notification.date)
        view.findViewById<TextView>(R.id.tv_text_notification_details).text = notification.description
        view.findViewById<View>(R.id.btn_delete_notification).setOnClickListener {
            // The dialog is shown through childFragmentManager under the tag "DeleteNotification",
            // so it belongs to this fragment and not to the activity.
            GenericDialog.open(
                GenericDialogModel(
                    title = getString(R.string.notification_delete_title),
                    acceptText = getString(R.string.notification_delete),
                    cancelText = getString(R.string.modal_general_cancelar),
                ),
                onAccept = DeleteNotificationPressedCallback(viewModel),
                onCancel = DeleteNotificationDismissCallback()
            ).show(childFragmentManager, "DeleteNotification")
        }
        attachOnBack()
    }
}
