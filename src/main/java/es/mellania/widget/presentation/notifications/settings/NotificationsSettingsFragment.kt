/*
 * Shows the notification settings screen: one switch per phone number stored in the logged-in
 * profile, plus one general switch. initView fills the view model's phoneList and generalList and
 * asks for the current status. manageState then renders each NotificationItem the view model emits
 * through state. Divider installs both RecyclerView adapters, so it has to arrive before
 * ContactGroup or ToggledContactGroup, because updateLists casts those adapters. The last
 * PhoneNumber item is kept in modalState so the shipment-status modal can be shown after the
 * advertisements dialog closes, and toggles are sent to updatePhoneNotification.
 */
package es.mellania.widget.presentation.notifications.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.switchmaterial.SwitchMaterial
import es.mellania.widget.R
import app.analytics.PreferenceEntry
import app.notifications.settings.GeneralItem
import app.notifications.settings.GeneralSwitchListener
import app.notifications.settings.NotificationAdapter
import app.notifications.settings.NotificationItem
import app.notifications.settings.PhoneItem
import app.notifications.settings.SwitchAdapter
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.BaseFragment
import es.mellania.widget.presentation.attachOnBack
import app.navigation.views.CorreosSnackbar
import es.mellania.widget.presentation.navigation.showAdvertisements
import es.mellania.widget.presentation.navigation.showDisableNotifications
import es.mellania.widget.presentation.navigation.showShipmentStatus
import es.mellania.widget.presentation.splitPhoneNumber
import app.appointment.date.SafeClickListener
import kotlinx.android.synthetic.main.fragment_notifications_settings.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsSettingsFragment : BaseFragment<NotificationItem>() {

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Tracks the screen on every resume with the session's user id and login flag, both of
            // which are null when no login is stored.
            val tag = "perfil gestion notificaciones"
            val userId = sessionStorage.getLoginSuccess()?.sessionData?.userId
            val isLoggedIn = sessionStorage.getLoginSuccess()?.sessionData?.isLoggedIn
            analytics.trackState(PreferenceEntry(tag, userId, isLoggedIn, null, null, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen()
        attachOnBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val screenName: String = "Notifications Settings"

    override fun layoutId(): Int = R.layout.fragment_notifications_settings

    override val viewModel: NotificationsSettingsViewModel by viewModel()

    private var profileInfo: LoginSuccess? = null
    /**
     * Holds the last PhoneNumber state received, and the delayed callbacks in initView read it
     * later; while it is null those callbacks show nothing.
     */
    private var modalState: NotificationItem.PhoneNumber? = null

    override fun onReady() {
        // Nothing to prepare once the screen is ready.
    }

    // region Screen
    override fun initToolbar() {
        toolbar_notifications_settings.showTextButton()
    }

    override fun initListeners() {
        // The back button navigates up, and the toolbar text button opens the system notification
        // settings for this app.
        toolbar_notifications_settings.setOnBackClickListener(SafeClickListener {
            findNavController().navigateUp()
        })
        toolbar_notifications_settings.setOnTextButtonClickListener(SafeClickListener {
            openAppSettings()
        })
    }

    override fun initView() {
        // Casts the host activity to BaseActivity to reach its session repository, so this
        // fragment only works inside a BaseActivity.
        profileInfo = (activity as BaseActivity).sessionRepository.getLoginSuccess()

        viewModel.run {
            val phoneNumbers = profileInfo?.sessionData?.profile?.userData?.phoneNumbers
            phoneList.clear()
            generalList.clear()
            // Each non-null number becomes a phone item that starts switched off. phonePrefix and
            // phoneNumber are overwritten on each pass, so after the loop they hold the last
            // number; with no numbers they keep their previous values.
            phoneNumbers?.forEach { number ->
                if (number != null) {
                    val (prefix, phone) = splitPhoneNumber(number.phone)
                    phoneList.add(PhoneItem("", prefix, phone, false))
                    phonePrefix = prefix
                    phoneNumber = phone
                }
            }
            // There is exactly one general item, and it also starts switched off.
            generalList.add(GeneralItem(R.string.notificaciones_generales_desc, false))

            // setValue delivers Divider at once, so the adapters exist before anything else is
            // rendered, while postValue only queues Placeholder, which shows the loading indicator
            // on a later main-thread pass.
            state.setValue(NotificationItem.Divider)
            state.postValue(NotificationItem.Placeholder)

            requestNotificationsStatus()

            // Without prior confirmation, the advertisements dialog is shown first. Its first
            // callback opens the system settings and its second does not; both then wait 500 ms
            // and show the shipment modal only if a PhoneNumber state has arrived, and accepting
            // enables notifications for that phone.
            if (!viewModel.confirmed) {
                navigator.navigator.showAdvertisements({
                    openAppSettings()
                    Handler().postDelayed({
                        modalState?.let {
                            showNotificationModal(
                                onAccept = { viewModel.updatePhoneNotification(it.prefix, it.phone, true) }
                            )
                        }
                    }, 500L)
                }, {
                    Handler().postDelayed({
                        modalState?.let {
                            showNotificationModal(
                                onAccept = { viewModel.updatePhoneNotification(it.prefix, it.phone, true) }
                            )
                        }
                    }, 500L)
                })
            }
        }
    }

    /**
     * Render each particle of state.
     */
    override fun manageState(state: NotificationItem) {
        when (state) {
            NotificationItem.Placeholder -> {
                setLoadingVisibility(View.VISIBLE)
            }
            is NotificationItem.PhoneNumber -> {
                hideLoading()
                modalState = state
                // With confirmation already given, the modal appears as soon as the PhoneNumber
                // state is rendered, without the advertisements step.
                if (viewModel.confirmed) {
                    showNotificationModal(onAccept = { viewModel.updatePhoneNotification(state.prefix, state.phone, true) })
                }
            }
            NotificationItem.Spacer -> { /* No Spacer for this screen */
            }
            NotificationItem.Divider -> {
                rvNotifications_phone.run {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = NotificationAdapter(object : NotificationAdapter.NotificationListener {
                        override fun onPhoneToggled(phonePrefix: String, phoneNumber: String, isEnable: Boolean) {
                            // Turning a phone on is applied at once, but turning it off first asks
                            // in a dialog. Cancelling calls notifyDataSetChanged, which rebinds
                            // the rows from the adapter's current list.
                            if (isEnable) {
                                viewModel.updatePhoneNotification(phonePrefix, phoneNumber, isEnable)
                            } else {
                                viewModel.navigator.navigator.showDisableNotifications(
                                    { viewModel.updatePhoneNotification(phonePrefix, phoneNumber, isEnable) },
                                    { (rvNotifications_phone.adapter as NotificationAdapter).notifyDataSetChanged() })
                            }
                        }
                    })
                }
                // The general list reports its switch changes to GeneralSwitchListener, which
                // receives this fragment.
                rvNotifications_general.run {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = SwitchAdapter(GeneralSwitchListener(this@NotificationsSettingsFragment))
                }
            }
            is NotificationItem.Loading -> {
                // In this screen the Loading state stops the loading indicator and shows a 2000 ms
                // error snackbar aligned to the screen's snackbar guideline.
                hideLoading()
                requireView().run {
                    CorreosSnackbar.make(this, 2000)
                        .withText(context.getString(R.string.notificaciones_error))
                        .withCardColor(ContextCompat.getColor(context, R.color.color_error))
                        .withImage(context.getDrawable(R.drawable.ic_info_rounded))
                        .withGuideline(snackbar_guideline_notifications)
                }.show()
            }
            is NotificationItem.ContactGroup -> {
                hideLoading()
                // Both lists are replaced with the lists carried by the state; the same applies
                // after a toggle below.
                updateLists(state.phoneList, state.generalList)
            }
            is NotificationItem.ToggledContactGroup -> {
                hideLoading()
                updateLists(state.phoneList, state.generalList)
                // enabled picks between the "data modified" snackbar in the secondary color and
                // the service-error snackbar in the error color.
                if (state.enabled) {
                    requireView().run {
                        CorreosSnackbar.make(this, 2000)
                            .withText(getString(R.string.perfil_datos_modificados))
                            .withCardColor(ContextCompat.getColor(context, R.color.color_secondary))
                            .withImage(context.getDrawable(R.drawable.ic_info_rounded))
                    }.show()
                } else {
                    requireView().run {
                        CorreosSnackbar.make(this, 2000)
                            .withText(getString(R.string.register_error_servicio))
                            .withCardColor(ContextCompat.getColor(context, R.color.color_error))
                            .withImage(context.getDrawable(R.drawable.ic_info_rounded))
                    }.show()
                }
            }
        }
    }

    companion object {
        /**
         * Open App Settings.
         */
        private fun NotificationsSettingsFragment.openAppSettings() {
            val intent = Intent().apply {
                // From API 26 the public constant and EXTRA_APP_PACKAGE are used; on older
                // versions the same action string is sent with the package name and the app uid as
                // extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                } else {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", requireContext().packageName)
                    putExtra("app_uid", requireContext().applicationInfo.uid)
                }
            }
            requireContext().startActivity(intent)
        }

        /**
         * Helper to show the shipment status notification modal.
         */
        private fun NotificationsSettingsFragment.showNotificationModal(
            onAccept: () -> Unit = {},
            onCancel: () -> Unit = {}
        ) {
            // Both callbacks default to no-ops, so callers here pass only onAccept, and cancelling
            // the modal does nothing.
            viewModel.navigator.navigator.showShipmentStatus(onAccept, onCancel)
        }
    }

    /**
     * Method to update the lists when the system has updated in the view.
     */
    private fun updateLists(phoneItems: List<PhoneItem>, generalItems: List<GeneralItem>) {
        (rvNotifications_phone.adapter as NotificationAdapter).submitList(phoneItems)
        (rvNotifications_phone.adapter as NotificationAdapter).notifyDataSetChanged()
        (rvNotifications_general.adapter as SwitchAdapter).submitList(generalItems)
        (rvNotifications_general.adapter as SwitchAdapter).notifyDataSetChanged()
    }
    // endregion
}
