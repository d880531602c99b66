/*
 * Binds a list of history entries to RecyclerView rows, each showing a title, a subtitle, a
 * relative or formatted date, a type-specific icon and info line, and a location label.
 * ListAdapter diffs submitted lists using the entry code as identity and full equality for
 * contents. Each bind attaches a fresh HistoryItemClickListener and HistoryDeleteListener, and
 * these call the two functions given to the constructor: the whole entry on a row tap, and only
 * its code on a tap of the right icon. The view holder is an inner class, so those listeners can
 * reach the adapter through it.
 */
package app.history.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.HistoricalElement;
import es.mellania.widget.domain.model.SourceLocationType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.date.DateUtils;
import app.ui.visibility.ViewVisibilityUtils;
import app.ui.binding.HistoricalCellBinding;
import app.ui.helpers.UiHelpers;

final public class HistoryAdapter extends ListAdapter<HistoricalElement, HistoryAdapter.HistoryViewHolder> {

    /**
     * Invoked by HistoryItemClickListener with the element bound to the tapped row.
     */
    public final Function1<HistoricalElement, Unit> itemClick;
    /**
     * Invoked by HistoryDeleteListener with only the element's code, the same value the diff uses
     * as row identity.
     */
    public final Function1<String, Unit> deleteClick;

    public HistoryAdapter(Function1<? super HistoricalElement, Unit> itemClick, Function1<? super String, Unit> deleteClick) {
        super(new DiffUtil.ItemCallback<HistoricalElement>() {
            @Override
            public boolean areItemsTheSame(@NonNull HistoricalElement oldItem, @NonNull HistoricalElement newItem) {
                // Two entries are the same row when their codes match; Intrinsics.areEqual also
                // counts two null codes as equal instead of throwing.
                return Intrinsics.areEqual(oldItem.getCode(),newItem.getCode());
            }

            @Override
            public boolean areContentsTheSame(@NonNull HistoricalElement oldItem, @NonNull HistoricalElement newItem) {
                // Contents compare by equals on the whole element, so a change in any field makes
                // the row rebind.
                return Intrinsics.areEqual(oldItem,newItem);
            }
        });
        // These unchecked casts narrow the wildcard types, which holds because a function that
        // accepts a supertype also accepts HistoricalElement or String.
        this.itemClick = (Function1<HistoricalElement, Unit>) itemClick;
        this.deleteClick = (Function1<String, Unit>) deleteClick;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder historyViewHolder, int position) {
        HistoricalElement item = super.getItem(position);
        // When getItem returns null, the row keeps whatever text and listeners it was last bound
        // with.
        if (item != null) {
            String text;
            HistoricalCellBinding binding = historyViewHolder.binding;
            TextView emptyIfBlank = binding.title;
            // An element without alias is shown by its code
            emptyIfBlank.setText(item.getAlias().length() == 0 ? item.getCode() : item.getAlias());
            TextView textVal = binding.subtitle1;
            View itemView = historyViewHolder.itemView;
            Context context = itemView.getContext();
            // Fills the historical_subtitle resource with the receiver first, then the address.
            textVal.setText(context.getString(R.string.historical_subtitle, new Object[]{item.getReceiver(), item.getAddress()}));
            TextView tdTv = binding.date;
            String date = item.getDate();
            // The date may come in either of two formats
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

            Date parsedDate;
            // A slash-separated value fails the first pattern at its first separator and is read
            // by the second. A null date throws in both parsers and is caught by the broad catch,
            // so any double failure leaves parsedDate null.
            try {
                parsedDate = sdf1.parse(date);
            } catch (Exception e) {
                try {
                    parsedDate = sdf2.parse(date);
                } catch (Exception e2) {
                    parsedDate = null;
                }
            }
            Long timeMillis = null;
            if (parsedDate != null) {
                timeMillis = parsedDate.getTime();
            }
            Context context2 = itemView.getContext();
            // Checks run in order: offset 0 gives the today string, offset -1 the yesterday
            // string, and anything else is formatted by DateUtils as dd/MM/yyyy. An unparsed date
            // sets an empty string, so a recycled row shows no stale date.
            if (timeMillis != null) {

                if (DateUtils.isSameDayOffset(timeMillis.longValue(), 0)) {
                    text = context2.getString(R.string.today);
                } else if (DateUtils.isSameDayOffset(timeMillis.longValue(), -1)) {
                    text = context2.getString(R.string.yesterday);

                } else {
                    text = DateUtils.formatDate(timeMillis.longValue(), "dd/MM/yyyy");
                }

            } else {
                text = "";
            }
            tdTv.setText(text);
            // Listeners are rebuilt on every bind with the current item, so a recycled row reports
            // the entry it now shows.
            binding.rightIcon.setOnClickListener(new HistoryDeleteListener(historyViewHolder, item));
            // Matches exact type strings only; a type outside these four cases leaves the icon,
            // info and location visibility as they were.
            switch (item.getType()) {
                case "SIMPLE_SHIPMENT":
                    // A HOMEPAQ source gives a plain shipment the same citypaq icon that
                    // SIMPLE_SHIPMENT_CITYPAQ uses.
                    if (item.getSourceLocationType() == SourceLocationType.HOMEPAQ) {
                        binding.leftIcon.setImageResource(R.drawable.ic_box_citypaq);
                    } else {
                        historyViewHolder.binding.leftIcon.setImageResource(R.drawable.ic_box_send_2);
                    }
                    textVal = binding.info;
                    View itemView2 = historyViewHolder.itemView;
                    Context context3 = itemView2.getContext();
                    String string = context3.getString(R.string.price_eur);
                    // The info value and the price_eur resource go to
                    // UiHelpers.formatIntoTextView, which writes into binding.info; IXLELIO and
                    // SIMPLE_SHIPMENT_CITYPAQ make the same call.
                    UiHelpers.formatIntoTextView(new Object[]{item.getInfo()}, 1, string, "java.lang.String.format(this, *args)", textVal);
                    tdTv = binding.tvShipmentLocation;
                    ViewVisibilityUtils.show(tdTv, true);
                    break;
                case "OFFICE_FORM":
                    binding.leftIcon.setImageResource(R.drawable.ic_formulario);
                    textVal = binding.info;
                    // Office forms show info as it is, without the price format.
                    textVal.setText(item.getInfo());
                    tdTv = binding.tvShipmentLocation;
                    ViewVisibilityUtils.show(tdTv, true);
                    break;
                case "IXLELIO":
                    binding.leftIcon.setImageResource(R.drawable.ic_ixlelio_send);
                    textVal = binding.info;
                    View itemView3 = historyViewHolder.itemView;
                    Context context4 = itemView3.getContext();
                    String string2 = context4.getString(R.string.price_eur);
                    UiHelpers.formatIntoTextView(new Object[]{item.getInfo()}, 1, string2, "java.lang.String.format(this, *args)", textVal);
                    tdTv = binding.tvShipmentLocation;
                    // Only IXLELIO hides the location line; the other handled types show it.
                    ViewVisibilityUtils.show(tdTv, false);
                    break;
                case "SIMPLE_SHIPMENT_CITYPAQ":
                    binding.leftIcon.setImageResource(R.drawable.ic_box_citypaq);
                    textVal = binding.info;
                    View itemView4 = historyViewHolder.itemView;
                    Context context5 = itemView4.getContext();
                    String string3 = context5.getString(R.string.price_eur);
                    UiHelpers.formatIntoTextView(new Object[]{item.getInfo()}, 1, string3, "java.lang.String.format(this, *args)", textVal);
                    tdTv = binding.tvShipmentLocation;
                    ViewVisibilityUtils.show(tdTv, true);
                    break;
            }
            // Runs for every bound entry after the switch, so the label text is set even where
            // IXLELIO hid it: HOMEPAQ sources get shipment_homepaq and all others get
            // shipment_office.
            if (item.getSourceLocationType() == SourceLocationType.HOMEPAQ) {
                tdTv = binding.tvShipmentLocation;
                View itemView5 = historyViewHolder.itemView;
                tdTv.setText(itemView5.getContext().getString(R.string.shipment_homepaq));
            } else {
                tdTv = binding.tvShipmentLocation;
                View itemView6 = historyViewHolder.itemView;
                tdTv.setText(itemView6.getContext().getString(R.string.shipment_office));
            }
            historyViewHolder.itemView.setOnClickListener(new HistoryItemClickListener(item, this, historyViewHolder));
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself, while passing the
        // parent still lets the row's layout params apply.
        HistoricalCellBinding binding = HistoricalCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HistoryViewHolder(binding);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        public final HistoricalCellBinding binding;

        // The enclosing adapter, used by the row's delete listener
        final HistoryAdapter adapter = HistoryAdapter.this;

        /**
         * The binding's root becomes itemView, so itemView and binding describe the same row.
         */
        public HistoryViewHolder(HistoricalCellBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
