/*
 * Stores the views of one mailbox row, which the caller has already found and passes in: the
 * ConstraintLayout that getRoot returns, plus the description, hour, icon and title views the row
 * shows. It performs no lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a mailbox row (cell_notification_mailbox); NotificationsAdapter looks its views up.
 * The card container is the root itself.
 */
public final class CellNotificationMailboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView descripcionNotification;

  @NonNull
  public final TextView hourNotification;

  @NonNull
  public final ImageView ivIconNotification;

  @NonNull
  public final TextView titleNotification;

  /**
   * Arguments are stored as given, with no lookup or check, and rootView becomes root.
   */
  public CellNotificationMailboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descripcionNotification, @NonNull TextView hourNotification,
      @NonNull ImageView ivIconNotification, @NonNull ConstraintLayout container,
      @NonNull TextView titleNotification) {
    this.root = rootView;
    this.descripcionNotification = descripcionNotification;
    this.hourNotification = hourNotification;
    this.ivIconNotification = ivIconNotification;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object held in root, as ViewBinding requires.
    return root;
  }
}
