/*
 * Holds a subject row's root ConstraintLayout, its icon image view and its subject text view; the
 * adapter builds it for view type 2 only after finding both child views.
 */
package app.faqs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTopicFaqsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatTextView subject;

  /**
   * Arguments go in the order root, icon, subject, matching the adapter's call for view type 2.
   */
  public ItemTopicFaqsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subject) {
    this.root = root;
    this.icon = icon;
    this.subject = subject;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
