/*
 * Inflates the closer card scanner layout and finds its toolbar, scanner and manual-entry text.
 * The private constructor leaves inflate as the only entry point.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;
import es.mellania.widget.barcodescanner.BarcodeScannerManager;
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton;

/** The closer card's scanner screen (fragment_closer_card_add). */
public final class FragmentCloserCardAddBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ToolbarWithTextButton toolbarAdd;
  @NonNull public final BarcodeScannerManager barcodeScanner;
  @NonNull public final TextView tvEnterDataManually;

  private FragmentCloserCardAddBinding(@NonNull View root) {
    // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
    this.rootView = (ConstraintLayout) root;
    this.toolbarAdd = root.findViewById(R.id.toolbar_add_card);
    this.barcodeScanner = root.findViewById(R.id.barcode_scanner_card);
    this.tvEnterDataManually = root.findViewById(R.id.tv_enter_data_manually);
  }

  @NonNull
  public static FragmentCloserCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are ignored and the caller attaches
    // the view.
    return new FragmentCloserCardAddBinding(inflater.inflate(R.layout.fragment_closer_card_add, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
