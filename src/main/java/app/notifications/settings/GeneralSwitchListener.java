/*
 * Turns a switch toggle from the notification settings list into a view-model request, using the
 * fragment only to reach its view model.
 */
package app.notifications.settings;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.notifications.NotificationSubscribeRequest;
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest;
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsFragment;
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsViewModel;

public final class GeneralSwitchListener implements SwitchAdapter.SwitchListener {
    public final NotificationsSettingsFragment fragment;

    public GeneralSwitchListener(NotificationsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotificationToggled(String general, boolean enable) {
        Intrinsics.checkNotNullParameter(general, "general");
        NotificationsSettingsViewModel viewModel = this.fragment.getViewModel();
        // The state is set to the placeholder before either request is made.
        viewModel.getState().setValue(NotificationItem.Placeholder.INSTANCE);
        if (enable) {
            // Only the fourth argument is set, to TRUE; the other three are null.
            NotificationSubscribeRequest subscribeRequest = new NotificationSubscribeRequest(null, null, null, Boolean.TRUE);
            viewModel.enableNotifications(subscribeRequest);
            return;
        }
        // Here the first argument is TRUE and the second null.
        NotificationUnsubscribeRequest unsubscribeRequest = new NotificationUnsubscribeRequest(Boolean.TRUE, null);
        viewModel.disableNotifications(unsubscribeRequest);
    }
}
