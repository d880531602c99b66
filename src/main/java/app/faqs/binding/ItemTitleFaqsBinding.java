/*
 * Holds a heading row's root ConstraintLayout and its title text view; the adapter fills it for
 * view type 0 after finding the title by id.
 */
package app.faqs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleFaqsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatTextView title;

  public ItemTitleFaqsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root the adapter passes to the ViewHolder constructor.
    return root;
  }
}
