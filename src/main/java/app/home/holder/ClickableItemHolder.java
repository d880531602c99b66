/*
 * RecyclerView row holder for an AdBanner item. It uses the FrameBinding only to supply the item
 * view and keeps just the callback that receives the banner and the clicked view.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.message.BannerState.AdBanner;
import app.ui.binding.FrameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableItemHolder extends RecyclerView.ViewHolder {
    public final Function2<AdBanner, View, Unit> onItemClicked;

    public ClickableItemHolder(FrameBinding frameBinding, Function2<? super AdBanner, ? super View, Unit> itemViewClicked) {
        // The binding's root is read before the null check, so a null binding fails here.
        super(frameBinding.root);
        Intrinsics.checkNotNullParameter(frameBinding, "binding");
        Intrinsics.checkNotNullParameter(itemViewClicked, "itemViewClicked");
        this.onItemClicked = (Function2<AdBanner, View, Unit>) itemViewClicked;
    }
}
