// Stand-in for the Kotlin Android Extensions plugin's synthetic views (gone from Kotlin 1.8): the views of
// layout fragment_notifications_settings that NotificationsSettingsFragment reads, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_notifications_settings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton

val Fragment.toolbar_notifications_settings: ToolbarWithTextButton
    get() = requireView().findViewById(R.id.toolbar_notifications_settings)

val Fragment.rvNotifications_phone: RecyclerView
    get() = requireView().findViewById(R.id.rvNotifications_phone)

val Fragment.rvNotifications_general: RecyclerView
    get() = requireView().findViewById(R.id.rvNotifications_general)

val Fragment.snackbar_guideline_notifications: View
    get() = requireView().findViewById(R.id.snackbar_guideline_notifications)
