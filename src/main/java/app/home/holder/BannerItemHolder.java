/*
 * RecyclerView row holder for an AppointmentBanner item. It keeps the FabTitleBinding, whose root
 * view becomes the item view, and a click callback that takes the banner and the clicked view, so
 * the adapter can bind views and route clicks back to its owner.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.message.BannerState.AppointmentBanner;
import app.ui.binding.FabTitleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BannerItemHolder extends RecyclerView.ViewHolder {
    public final FabTitleBinding binding;
    public final Function2<AppointmentBanner, View, Unit> onItemClicked;

    public BannerItemHolder(FabTitleBinding fabTitleBinding, Function2<? super AppointmentBanner, ? super View, Unit> itemViewClicked) {
        // super runs before the null checks, so a null binding fails on reading .root, not in
        // checkNotNullParameter.
        super(fabTitleBinding.root);
        Intrinsics.checkNotNullParameter(fabTitleBinding, "binding");
        Intrinsics.checkNotNullParameter(itemViewClicked, "itemViewClicked");
        this.binding = fabTitleBinding;
        // Unchecked cast from the wildcard type; generics are erased, so no runtime check happens
        // here.
        this.onItemClicked = (Function2<AppointmentBanner, View, Unit>) itemViewClicked;
    }
}
