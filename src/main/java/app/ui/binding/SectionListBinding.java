/*
 * Holds a section list's top ConstraintLayout, its recycler view and a nested item kept as a
 * NestedItemBinding, whose own root is reached through nestedCell.getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final NestedItemBinding nestedCell;

  /**
   * rootView and background are both ConstraintLayout and come first and second, so passing them
   * in the wrong order compiles.
   */
  public SectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView tvCellText,
      @NonNull NestedItemBinding nestedCell, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.nestedCell = nestedCell;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
