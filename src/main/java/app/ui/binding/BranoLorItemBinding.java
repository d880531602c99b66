/*
 * Holds the views of a closer card row, which the caller has already found and passes in; the
 * class only stores them and hands rootView back as the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** A closer card of the cards list (card_closer_card). */
public final class BranoLorItemBinding implements ViewBinding {
  @NonNull public final CardView rootView;
  @NonNull public final CardView cardView;
  @NonNull public final ImageView ivCardCode;
  @NonNull public final ImageView ivLogo;
  @NonNull public final TextView tvCardNumber;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvSurname;

  /**
   * Nothing is looked up or checked here; the non-null annotations only state what callers must
   * pass.
   */
  public BranoLorItemBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull ImageView ivCardCode,
      @NonNull ImageView ivLogo, @NonNull TextView tvCardNumber, @NonNull TextView tvName, @NonNull TextView tvSurname) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCardCode = ivCardCode;
    this.ivLogo = ivLogo;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
    this.tvSurname = tvSurname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
