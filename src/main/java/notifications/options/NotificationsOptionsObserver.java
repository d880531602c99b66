/*
 * Pushes each list of option elements it observes into the options RecyclerView of the fragment it
 * was built with, through that list's NotificationsOptionsAdapter.
 */
package notifications.options;

import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.notifications.options.NotificationsOptionsFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class NotificationsOptionsObserver implements Observer<List<NotificationsOptionElement>> {
    public final NotificationsOptionsFragment fragment;

    public NotificationsOptionsObserver(NotificationsOptionsFragment notificationsOptionsFragment) {
        this.fragment = notificationsOptionsFragment;
    }

    @Override
    public void onChanged(List<NotificationsOptionElement> obj) {
        RecyclerView.Adapter adapter;
        NotificationsOptionsAdapter notificationsOptionsAdapter;
        List<NotificationsOptionElement> list2 = obj;
        // A missing RecyclerView, a null adapter or an adapter of another class all mean the list
        // is dropped without error.
        RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedViewById(R.id.rvNotificationsOptions);
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        if (adapter instanceof NotificationsOptionsAdapter) {
            notificationsOptionsAdapter = (NotificationsOptionsAdapter) adapter;
        } else {
            notificationsOptionsAdapter = null;
        }
        if (notificationsOptionsAdapter != null) {
            // submitList diffs the new list against the current one with the adapter's type-based
            // callback and rebinds only changed rows.
            notificationsOptionsAdapter.submitList(list2);
        }
    }
}
