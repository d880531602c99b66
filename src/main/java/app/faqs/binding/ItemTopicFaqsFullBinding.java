/*
 * Holds the root ConstraintLayout and five child views of a fuller subject row: a divider, two
 * image views and two text views, each stored in a public field, with getRoot returning the root.
 */
package app.faqs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTopicFaqsFullBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final View divider;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatImageView secondIcon;

  @NonNull public final AppCompatTextView subject;

  @NonNull public final AppCompatTextView title;

  /**
   * The arguments come in the order root, subject, divider, icon, secondIcon, title, which differs
   * from the field order above; the two image views share a type, as do the two text views, so a
   * swap within either pair still compiles.
   */
  public ItemTopicFaqsFullBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView subject,
      @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.subject = subject;
    this.divider = divider;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
