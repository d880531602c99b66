/*
 * Inflates the scrollable dialog layout and finds its title, scrolling description and positive
 * button. The private constructor leaves inflate as the only way to create one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.R;

/** Views of R.layout.dialog_scrollable. */
public final class DialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ScrollView svDescription;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final MaterialButton btnPositive;

  private DialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.svDescription = rootView.findViewById(R.id.sv_description);
    this.tvDescription = rootView.findViewById(R.id.tv_description);
    this.btnPositive = rootView.findViewById(R.id.btn_positive);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root's XML layout parameters are dropped and
    // the caller must attach the root.
    return new DialogBinding(inflater.inflate(R.layout.dialog_scrollable, null, false));
  }
}
