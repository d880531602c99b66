/*
 * Binds a view whose top element is a ConstraintLayout holding a profile cell and an options list.
 * The cell's own lookups and checks are handed to ProfileCellBinding.bind.
 */
package app.ui.binding;

import android.view.View;
import es.mellania.widget.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProfileCellBinding myProfileCell;

  @NonNull
  public final RecyclerView optionsList;

  public ListWithCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileCellBinding myProfileCell, @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.myProfileCell = myProfileCell;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithCellBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the cast of rootView and ProfileCellBinding.bind
    // on cellBasicProfile both run before rvFavProfile is looked up. A missing child inside the
    // cell throws ProfileCellBinding's error, which names that child's id.
    return new ListWithCellBinding((ConstraintLayout) rootView,
        ProfileCellBinding.bind(rootView.findViewById(R.id.cellBasicProfile)),
        (RecyclerView) rootView.findViewById(R.id.rvFavProfile));
  }
}
