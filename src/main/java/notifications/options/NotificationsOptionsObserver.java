package notifications.options;

import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.notifications.options.NotificationsOptionsFragment;

import java.util.List;

import v.r.b0_2;

/**
 * Pushes each emitted list into the adapter of the options RecyclerView.
 */
public final class NotificationsOptionsObserver<T> implements b0_2 {
    public final NotificationsOptionsFragment fragment;

    public NotificationsOptionsObserver(NotificationsOptionsFragment notificationsOptionsFragment) {
        this.fragment = notificationsOptionsFragment;
    }

    @Override
    public void a(Object obj) {
        RecyclerView.Adapter adapter;
        NotificationsOptionsAdapter notificationsOptionsAdapter;
        // The value is cast to List without a check, so any other type throws ClassCastException.
        List list2 = (List) obj;
        RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedViewById(R.id.rvNotificationsOptions);
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        // If the view is not found, or its adapter is not a NotificationsOptionsAdapter, the list
        // is dropped and not kept for later.
        if (adapter instanceof NotificationsOptionsAdapter) {
            notificationsOptionsAdapter = (NotificationsOptionsAdapter) adapter;
        } else {
            notificationsOptionsAdapter = null;
        }
        if (notificationsOptionsAdapter != null) {
            notificationsOptionsAdapter.q(list2);
        }
    }
}
