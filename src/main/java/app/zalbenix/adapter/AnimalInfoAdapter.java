/*
 * Lists titled information sections for an animal. Each entry becomes a row whose title and
 * description are rendered from HTML into the two text views of a section layout.
 * onCreateViewHolder builds the binding after checking that both text views exist.
 * onBindViewHolder fills that binding for the entry at the given position.
 */
package app.zalbenix.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.domain.Animal.Information;

import java.util.List;

import app.ui.binding.TwoTextBinding;
import app.ui.helpers.UiHelpers;

public final class AnimalInfoAdapter extends Adapter<ViewHolder> {
    /**
     * May be null, but getItemCount requires it to be set.
     */
    public final List<Information> information;

    public final class InfoViewHolder extends ViewHolder {
        public final TwoTextBinding binding;

        public InfoViewHolder(@NonNull TwoTextBinding binding2) {
            super(binding2.root);
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }
    }

    public AnimalInfoAdapter(@Nullable List<Information> list) {
        this.information = list;
    }

    @Override
    public int getItemCount() {
        List<Information> list = this.information;
        // A null list fails this check instead of reporting zero rows.
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        List<Information> list = this.information;
        Information information2 = list != null ? list.get(i) : null;
        InfoViewHolder infoViewHolder = (InfoViewHolder) viewHolder;
        // A null entry leaves the recycled row showing whatever it showed before.
        if (information2 != null) {
            Intrinsics.checkNotNullParameter(information2, "item");
            TwoTextBinding twoTextBinding = infoViewHolder.binding;
            // API 24 and above use the Html.fromHtml overload that takes flags, and older versions
            // use the single-argument form. In both cases the title goes to secondText and the
            // description to firstText.
            if (Build.VERSION.SDK_INT >= 24) {
                TextView textView = twoTextBinding.secondText;
                Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
                textView.setText(Html.fromHtml(information2.getTitle(), 63));
                TextView textView2 = infoViewHolder.binding.firstText;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvBody");
                textView2.setText(Html.fromHtml(information2.getDescription(), 63));
                return;
            }
            TextView textView3 = twoTextBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvTitle");
            textView3.setText(Html.fromHtml(information2.getTitle()));
            TextView textView4 = infoViewHolder.binding.firstText;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvBody");
            textView4.setText(Html.fromHtml(information2.getDescription()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is ignored; every row inflates the same section layout.
        View inflateView = UiHelpers.inflateView(viewGroup, R.layout.animal_info_section, viewGroup, false);
        // i2 tracks the id being looked up, so the exception below names the first missing view.
        // For example, it names tv_title when tv_body exists but tv_title does not.
        int i2 = R.id.tv_body;
        TextView textView = (TextView) inflateView.findViewById(R.id.tv_body);
        if (textView != null) {
            i2 = R.id.tv_title;
            TextView textView2 = (TextView) inflateView.findViewById(R.id.tv_title);
            if (textView2 != null) {
                TwoTextBinding binding = new TwoTextBinding((ConstraintLayout) inflateView, textView, textView2);
                Intrinsics.checkNotNullExpressionValue(binding, "AnimalInfoSectionBinding…          false\n        )");
                return new InfoViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
    }
}
