/*
 * Inflates the fragment_list_screen layout and binds its recycler view and toolbar. It passes each
 * findViewById result directly to the constructor, and getRoot returns the inflated root cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.Toolbar;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background,
      @NonNull RecyclerView listRecyclerView, @NonNull TextView tvHeader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The list screen laid out by fragment_list_screen. */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to LayoutInflater.inflate, which returns parent rather than the
    // inflated screen when it is true and parent is non-null. The cast and lookups below then
    // apply to whatever inflate returned.
    View root = inflater.inflate(R.layout.fragment_list_screen, parent, attachToParent);
    // rv_list fills listRecyclerView and toolbar_list fills toolbar; the arguments follow the
    // constructor's positional order.
    return new ListScreenBinding((ConstraintLayout) root, root.findViewById(R.id.background_list), root.findViewById(R.id.rv_list),
        root.findViewById(R.id.tv_list_header), root.findViewById(R.id.toolbar_list));
  }
}
