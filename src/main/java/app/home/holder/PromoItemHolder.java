package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.message.BannerState.BelneRoBanner;
import app.ui.binding.ImagesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a BelneRoBanner row. It keeps the binding for view access and a callback that
 * receives the banner and the clicked view.
 */
public final class PromoItemHolder extends RecyclerView.ViewHolder {
    public final ImagesBinding binding;
    public final Function2<BelneRoBanner, View, Unit> onItemClicked;

    public PromoItemHolder(ImagesBinding imagesBinding, Function2<? super BelneRoBanner, ? super View, Unit> itemViewClicked) {
        // super reads the root before the null checks, so a null binding fails here.
        super(imagesBinding.root);
        Intrinsics.checkNotNullParameter(imagesBinding, "binding");
        Intrinsics.checkNotNullParameter(itemViewClicked, "itemViewClicked");
        this.binding = imagesBinding;
        this.onItemClicked = (Function2<BelneRoBanner, View, Unit>) itemViewClicked;
    }
}
