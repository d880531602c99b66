package app.notifications.settings;

import c0.t.b.n;

import es.mellania.widget.domain.notifications.NotificationSubscribeRequest;
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest;
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsFragment;
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsViewModel$disableNotifications$1;
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsViewModel$enableNotifications$1;

public final class GeneralSwitchListener implements SwitchAdapter.SwitchListener {
    public final NotificationsSettingsFragment fragment;

    public GeneralSwitchListener(NotificationsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotificationToggled(String general, boolean enable) {
        n.e(general, "general");
        // The view model is fetched from the fragment on every toggle instead of being kept by
        // this listener.
        NotificationsSettingsViewModel viewModel = this.fragment.O();
        // itemList receives the placeholder before either request is launched, whether enabling or
        // disabling.
        viewModel.itemList.l(NotificationItem.Placeholder.instance);
        if (enable) {
            NotificationSubscribeRequest subscribeRequest = new NotificationSubscribeRequest(null, null, null, Boolean.TRUE, 7, null);
            c0.x.t.a.o.m.z0.a_2.G0(v.j.b.e.P(viewModel), null, null, new NotificationsSettingsViewModel$enableNotifications$1(viewModel, subscribeRequest, null), 3, null);
            // Returning here keeps the paths exclusive: a toggle launches exactly one request,
            // subscribe when enable is true and unsubscribe otherwise.
            return;
        }
        NotificationUnsubscribeRequest unsubscribeRequest = new NotificationUnsubscribeRequest(Boolean.TRUE, null, 2, null);
        c0.x.t.a.o.m.z0.a_2.G0(v.j.b.e.P(viewModel), null, null, new NotificationsSettingsViewModel$disableNotifications$1(viewModel, unsubscribeRequest, null), 3, null);
    }
}
