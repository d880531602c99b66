/*
 * Updates the notification badge of a profile cell whenever the observed count changes. A positive
 * count is written into the badge and the badge is shown. Zero or a negative count hides the
 * badge. A null value leaves the badge untouched.
 */
package app.profile.adapter;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.binding.ProfileCellBinding;
import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCountObserver<T> implements Observer<Integer> {
    /**
     * The binding whose tvNumNotifications view acts as the badge.
     */
    public final ProfileCellBinding $binding;
    public final ProfileAdapter.ProfileViewHolder $presenter;

    public NotificationCountObserver(ProfileCellBinding profileCellBinding, ProfileAdapter.ProfileViewHolder notificationsPresenter, ProfileElement profileElement) {
        this.$binding = profileCellBinding;
        this.$presenter = notificationsPresenter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Integer num) {
        Integer it = num;
        if (it != null) {
            int count = it.intValue();
            ProfileAdapter.ProfileViewHolder notificationsPresenter = this.$presenter;
            TextView tvNumNotifications = this.$binding.tvNumNotifications;
            Intrinsics.checkNotNullExpressionValue(tvNumNotifications, "tvNumNotifications");
            // Throws a NullPointerException if no view holder was given at construction.
            Objects.requireNonNull(notificationsPresenter);
            // Example: 3 sets the text to "3" and makes the badge visible, while 0 or -1 hides it
            // with GONE, so it takes no space.
            if (count > 0) {
                tvNumNotifications.setText(String.valueOf(count));
                tvNumNotifications.setVisibility(View.VISIBLE);
            } else {
                tvNumNotifications.setVisibility(View.GONE);
            }
            if (count > 0) {
                TextView textView = this.$binding.tvNumNotifications;
                textView.setText(String.valueOf(count));
                textView.setVisibility(View.VISIBLE);
                return;
            }
            this.$binding.tvNumNotifications.setVisibility(View.GONE);
        }
    }
}
