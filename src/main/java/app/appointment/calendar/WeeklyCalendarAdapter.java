/*
 * Shows the calendar as a list where each item is one week of WeeklyCalendarData days, each bound
 * to its own TextView in the weekly_calendar_pager layout. The diff callback treats two weeks as
 * the same item when every day's clicked flag matches, and as unchanged when every day is equal.
 * Binding a clicked day records its cell in the shared selected field. A click on an enabled day
 * passes three values to itemClick: the selected cell at click time, the tapped cell and that
 * day's month. Changing which day is clicked is left to the caller, which must submit new data.
 */
package app.appointment.calendar;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.appointment.WeeklyCalendarData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyCalendarAdapter extends ListAdapter<List<WeeklyCalendarData>, WeeklyCalendarAdapter.WeekViewHolder> {

    /**
     * Called as (current selection, tapped cell, month of the tapped day).
     */
    public final Function3<PairPosition, PairPosition, Integer, Unit> itemClick;
    /**
     * Starts as day 0, week 0 until a clicked day is bound. bindDay overwrites it each time it
     * binds a clicked day, so it holds the most recently bound clicked cell.
     */
    public PairPosition selected;

    public WeeklyCalendarAdapter(Function3<? super PairPosition, ? super PairPosition, ? super Integer, Unit> itemClick) {
        super(new DiffUtil.ItemCallback<List<WeeklyCalendarData>>() {
            @Override
            public boolean areItemsTheSame(
                List<WeeklyCalendarData> oldItem,
                List<WeeklyCalendarData> newItem ) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                boolean same = true;
                int i = 0;
                // Walks the old week by index and reads the new week at the same index, so the new
                // list must be at least as long as the old one. Once a mismatch sets same to false
                // it stays false because of the !same term. For example, clicked flags F,T,F
                // against F,F,F turn false at index 1 and stay false.
                for (Object obj : oldItem) {
                    int next = i + 1;
                    // Index overflow guard from the Kotlin runtime; throwIndexOverflow throws
                    // before the throw null is reached.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else if (!(((WeeklyCalendarData) obj).isClicked() == newItem.get(i).isClicked()) || !same) {
                        same = false;
                    } else {
                        same = true;
                    }
                    i = next;
                }
                return same;
            }

            @Override
            public boolean areContentsTheSame(List<WeeklyCalendarData> oldItem,
                            List<WeeklyCalendarData> newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                boolean same = true;
                int i = 0;
                // Same walk as areItemsTheSame, but it compares whole WeeklyCalendarData values
                // with equals instead of only the clicked flag.
                for (Object obj : oldItem) {
                    int next = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else if (!Intrinsics.areEqual((WeeklyCalendarData) obj, newItem.get(i)) || !same) {
                        same = false;
                    } else {
                        same = true;
                    }
                    i = next;
                }
                return same;
            }
        });
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.itemClick = (Function3<PairPosition, PairPosition, Integer, Unit>) itemClick;
        selected = new PairPosition(0, 0);
    }

    @Override
    public void onBindViewHolder(WeekViewHolder viewHolder, int position) {
        WeekViewHolder holder = viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each week must hold at least seven days, and indices 0 to 6 map to the Monday through
        // Sunday views. A shorter list makes get throw IndexOutOfBoundsException.
        List<WeeklyCalendarData> item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        List<WeeklyCalendarData> date = item;
        Intrinsics.checkNotNullParameter(date, "date");
        View itemView = holder.itemView;
        TextView mondayView = (TextView) itemView.findViewById(R.id.n_monday);
        Intrinsics.checkNotNullExpressionValue(mondayView, "n_monday");
        holder.bindDay(mondayView, date.get(0), 0, position);
        TextView tuesdayView = (TextView) itemView.findViewById(R.id.n_tuesday);
        Intrinsics.checkNotNullExpressionValue(tuesdayView, "n_tuesday");
        holder.bindDay(tuesdayView, date.get(1), 1, position);
        TextView wednesdayView = (TextView) itemView.findViewById(R.id.n_wednesday);
        Intrinsics.checkNotNullExpressionValue(wednesdayView, "n_wednesday");
        holder.bindDay(wednesdayView, date.get(2), 2, position);
        TextView thursdayView = (TextView) itemView.findViewById(R.id.n_thursday);
        Intrinsics.checkNotNullExpressionValue(thursdayView, "n_thursday");
        holder.bindDay(thursdayView, date.get(3), 3, position);
        TextView fridayView = (TextView) itemView.findViewById(R.id.n_friday);
        Intrinsics.checkNotNullExpressionValue(fridayView, "n_friday");
        holder.bindDay(fridayView, date.get(4), 4, position);
        TextView saturdayView = (TextView) itemView.findViewById(R.id.n_saturday);
        Intrinsics.checkNotNullExpressionValue(saturdayView, "n_saturday");
        holder.bindDay(saturdayView, date.get(5), 5, position);
        TextView sundayView = (TextView) itemView.findViewById(R.id.n_sunday);
        Intrinsics.checkNotNullExpressionValue(sundayView, "n_sunday");
        holder.bindDay(sundayView, date.get(6), 6, position);
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weekly_calendar_pager, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026      false\n            )");
        return new WeekViewHolder(inflate);
    }

    public final class WeekViewHolder extends RecyclerView.ViewHolder {

        public WeekViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * week is the adapter position of the row. Disabled days get no click listener and no
         * background, only the disabled colour.
         */
        public final void bindDay(TextView textView, WeeklyCalendarData weeklyCalendarData, int dayIndex, int week) {
            Drawable drawable;
            // Enabled days fall into two cases. A clicked day gets surface-coloured text on the
            // circle background and becomes the selection. Any other enabled day gets a colour
            // chosen by isAvailable and no background.
            if (!weeklyCalendarData.isEnable()) {
                // A recycled view may keep a click listener from an earlier bind. Being disabled
                // keeps that listener from performing a click.
                textView.setEnabled(false);
                textView.setBackground(null);
                textView.setTextColor(textView.getResources().getColor(R.color.color_shipment_disabled));
            } else {
                textView.setEnabled(true);
                if (weeklyCalendarData.isClicked()) {
                    textView.setTextColor(textView.getResources().getColor(R.color.color_surface));
                    // Binding has a side effect: the clicked day's cell becomes the adapter-wide
                    // selection. For example, Wednesday in row 4 stores PairPosition(2, 4).
                    PairPosition pairPosition = new PairPosition(dayIndex, week);
                    Intrinsics.checkNotNullParameter(pairPosition, "<set-?>");
                    WeeklyCalendarAdapter.this.selected = pairPosition;
                    drawable = textView.getResources().getDrawable(R.drawable.circle_calendar);
                } else {
                    drawable = null;
                    // Unavailable but enabled days still get a click listener; only their text
                    // colour differs.
                    if (!weeklyCalendarData.isAvailable()) {
                        textView.setTextColor(textView.getResources().getColor(R.color.color_shipment_disabled));
                    } else {
                        textView.setTextColor(textView.getResources().getColor(R.color.color_on_office));
                    }
                }
                // A null background for unclicked days removes any circle that a recycled view
                // still carries.
                textView.setBackground(drawable);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // selected is read when the click happens, not when the day is bound, so
                        // it reflects the latest clicked day bound anywhere in the adapter.
                        WeeklyCalendarAdapter.this.itemClick
                                .invoke(
                                        WeeklyCalendarAdapter.this.selected,
                                        new PairPosition(dayIndex, week),
                                        weeklyCalendarData.getMonth());
                    }
                });
            }
            // The day number is set in every state, including disabled.
            textView.setText(String.valueOf(weeklyCalendarData.getDay()));
        }
    }
}
