/*
 * Click handler for one notification row: it keeps the element bound to that row and, on every
 * click, hands that element to the adapter's itemClick callback; the clicked view itself is not
 * used.
 */
package app.notifications.viewmodel;

import android.view.View;

import es.mellania.widget.presentation.notifications.NotificationElement;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationElement element;
    public final NotificationsAdapter adapter;

    @Override
    public final void onClick(View view) {
        this.adapter.itemClick.invoke(this.element);
    }

    public NotificationClickListener(NotificationElement notificationElement, NotificationsAdapter notificationsAdapter, NotificationsAdapter.NotificationViewHolder notificationViewHolder) {
        this.element = notificationElement;
        this.adapter = notificationsAdapter;
    }
}
