/*
 * Binds a list of summary cards in which each integer in appointmentList picks the kind of row: 0
 * shows the office address, 1 the appointment date and time, 2 a reminder notice and 3 the
 * appointment code. onCreateViewHolder inflates the same card layout for every row.
 * onBindViewHolder fills that layout from the shared appointment and context fields, finding views
 * through the holder's id cache. Because holders are recycled, each handled row kind sets the
 * visibility of subtitle1, subtitle2, code and right_icon itself. The edit buttons on rows 0 and 1
 * get click handlers built around this adapter.
 */
package app.appointment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import es.mellania.widget.R;

import es.mellania.widget.domain.Office;
import es.mellania.widget.domain.model.appointment.AppointmentData;
import es.mellania.widget.presentation.appointment.SummaryClickListener0;
import es.mellania.widget.presentation.appointment.SummaryClickListener1;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import app.appointment.date.DateUtils;
import app.nav.ViewExtensions;
import app.ui.helpers.UiHelpers;

public final class AppointmentAdapter extends Adapter<ViewHolder> {
    /**
     * May be null. Every string lookup below checks it first and yields null when it is missing.
     */
    public Context context;
    /**
     * Row kinds in display order, one row per entry. This list and appointment are read at bind
     * time, so a replaced value shows only after rows are bound again.
     */
    public List<Integer> appointmentList;
    /**
     * May be null. Then row 0 gets an empty first line and no second line, row 1 gets blank date
     * texts and row 3 a null code.
     */
    public AppointmentData appointment;
    /**
     * Chooses the seasonal left icon, and it is read on row 2 only.
     */
    public final boolean christmas;
    public final OnAppointmentActionListener listener;
    /**
     * Shared DateUtils singleton. Its weekday and month methods return string resource ids, which
     * are resolved through the context.
     */
    public final DateUtils dateFormatter;

    /**
     * Wraps the inflated card and keeps findViewById results per id, so the many lookups in
     * onBindViewHolder search the view tree once per view.
     */
    public final class AppointmentViewHolder extends ViewHolder {
        public HashMap viewCache;
        public final View containerView;

        public AppointmentViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "containerView");
            this.containerView = view;
        }

        /**
         * The map is created on first use. A stored null reads as a miss, so an id absent from the
         * layout is searched again on every call.
         */
        public View findViewByIdCached(int i) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(i);
            if (view == null) {
                View view2 = this.containerView;
                if (view2 == null) {
                    return null;
                }
                view = view2.findViewById(i);
                this.viewCache.put(i, view);
            }
            return view;
        }
    }

    /**
     * Callback for appointment actions, keyed by an int. The adapter stores it but does not call
     * it itself.
     */
    public interface OnAppointmentActionListener {
        void onAppointmentAction(int i);
    }

    /**
     * The list and the listener are rejected when null, while the context and appointmentData may
     * be null. The flag z becomes christmas.
     */
    public AppointmentAdapter(Context context2, @NonNull List<Integer> list, AppointmentData appointmentData, @NonNull OnAppointmentActionListener onAppointmentActionListener, boolean z) {
        Intrinsics.checkNotNullParameter(list, "appointmentList");
        Intrinsics.checkNotNullParameter(onAppointmentActionListener, "listener");
        this.context = context2;
        this.appointmentList = list;
        this.appointment = appointmentData;
        this.listener = onAppointmentActionListener;
        this.christmas = z;
        this.dateFormatter = DateUtils.INSTANCE;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so a repeated kind produces a repeated row.
        return this.appointmentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        List list;
        Office office;
        Resources resources;
        Resources resources2;
        Resources resources3;
        Resources resources4;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast holds because onCreateViewHolder only ever creates AppointmentViewHolder
        // instances.
        AppointmentViewHolder holder = (AppointmentViewHolder) viewHolder;
        int intValue = ((Number) this.appointmentList.get(i)).intValue();
        AppointmentData appointmentData = this.appointment;
        // The address is split for every row kind, but only row 0 uses the result.
        String address = (appointmentData == null || (office = appointmentData.getOffice()) == null) ? null : office.getAddress();
        if (address != null) {
            // Each comma-separated part keeps its surrounding spaces, and a non-null input always
            // yields at least one part.
            list = StringsKt.split(address, new String[]{","}, false, 0);
        } else {
            list = null;
        }
        // A one-part address gets a blank second part; addresses of more than three parts lose their last part
        Integer valueOf = list != null ? Integer.valueOf(list.size()) : null;
        // Worked cases: "A" becomes ["A", " "], "A,B" and "A,B,C" stay as they are, "A,B,C,D"
        // becomes ["A","B","C"], and a null list stays null.
        if (valueOf == null || valueOf.intValue() != 1) {
            if ((valueOf != null && valueOf.intValue() == 2) || (valueOf != null && valueOf.intValue() == 3)) {
                list = list;
            } else if (list != null) {
                list = list.subList(0, list.size() - 1);
            } else {
                list = null;
            }
        } else {
            list = CollectionsKt.plus(list, " ");
        }
        // Row 0: subtitle1 joins every part but the last, and subtitle2 shows the last part
        // trimmed.
        if (intValue == 0) {
            TextView textView = (TextView) holder.findViewByIdCached(R.id.title);
            Intrinsics.checkNotNullExpressionValue(textView, "title");
            Context context2 = this.context;
            textView.setText(context2 != null ? context2.getString(es.mellania.widget.R.string.where) : null);
            TextView textView2 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle1);
            Intrinsics.checkNotNullExpressionValue(textView2, "subtitle1");
            textView2.setVisibility(0);
            List list2;
            if (list != null) {
                list2 = list.subList(0, list.size() - 1);
            } else {
                list2 = null;
            }
            String str = "";
            if (list2 != null) {
                for (Object str2 : list2) {
                    // Each part is followed by a comma, so the joined text always ends with one
                    // comma too many.
                    str = str + ((String) str2) + ",";
                }
            }
            // The inclusive range 0..length-2 drops that trailing comma. For example, ["A"," B","
            // C"] gives "A, B," and then "A, B". The text is empty only when there is no address.
            textView2.setText(str.isEmpty() ? str : StringsKt.substring(str, new IntRange(0, str.length() - 2)));
            TextView textView3 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle2);
            Intrinsics.checkNotNullExpressionValue(textView3, "subtitle2");
            textView3.setVisibility(0);
            holder.findViewByIdCached(es.mellania.widget.R.id.code).setVisibility(8);
            if (list != null) {
                // str is reused for the last part. For a one-part address this is the padded
                // blank, which trims to empty text.
                str = (String) CollectionsKt.last(list);
            } else {
                str = null;
            }
            textView3.setText(str != null ? StringsKt.trim(str).toString() : null);
            ((ImageView) holder.findViewByIdCached(es.mellania.widget.R.id.left_icon)).setImageResource(es.mellania.widget.R.drawable.ic_poi_yellow);
            ImageButton imageButton = (ImageButton) holder.findViewByIdCached(R.id.right_icon);
            imageButton.setImageResource(es.mellania.widget.R.drawable.ic_edit);
            imageButton.setVisibility(0);
            // Edit button for row 0. Its handler class receives this adapter.
            ViewExtensions.setClickListener(imageButton, new SummaryClickListener0(AppointmentAdapter.this));
        } else if (intValue == 1) {
            TextView textView4 = (TextView) holder.findViewByIdCached(R.id.title);
            Intrinsics.checkNotNullExpressionValue(textView4, "title");
            Context context3 = this.context;
            textView4.setText((context3 == null || (resources2 = context3.getResources()) == null) ? null : resources2.getString(es.mellania.widget.R.string.when));
            holder.findViewByIdCached(es.mellania.widget.R.id.subtitle1).setVisibility(0);
            holder.findViewByIdCached(es.mellania.widget.R.id.subtitle2).setVisibility(0);
            holder.findViewByIdCached(es.mellania.widget.R.id.code).setVisibility(8);
            AppointmentData appointmentData2 = this.appointment;
            // The date texts are written only when a date exists. Otherwise subtitle1 and
            // subtitle2 are cleared.
            if ((appointmentData2 != null ? appointmentData2.getDate() : null) != null) {
                TextView textView5 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle1);
                Intrinsics.checkNotNullExpressionValue(textView5, "subtitle1");
                AppointmentData appointmentData3 = this.appointment;
                Long date = appointmentData3 != null ? appointmentData3.getDate() : null;
                Intrinsics.checkNotNull(date);
                long longValue = date.longValue();
                Context context4 = this.context;
                String str3 = null;
                // The weekday and month names are string resource ids chosen from the millisecond
                // date, resolved here through the context's resources.
                String string = (context4 == null || (resources3 = context4.getResources()) == null) ? null : resources3.getString(this.dateFormatter.getWeekdayName(longValue));
                int dayOfMonth = this.dateFormatter.getDayOfMonth(longValue);
                Context context5 = this.context;
                String string2 = (context5 == null || (resources4 = context5.getResources()) == null) ? null : resources4.getString(this.dateFormatter.getMonthName(longValue));
                Context context6 = this.context;
                if (context6 != null && (resources = context6.getResources()) != null) {
                    str3 = resources.getString(es.mellania.widget.R.string.of);
                }
                // Joins the weekday, the day number, the "of" string and the month with single
                // spaces. For example, day 7 gives "<weekday> 7 <of> <month>".
                textView5.setText(string + " " + dayOfMonth + " " + str3 + " " + string2);
                TextView textView6 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle2);
                Intrinsics.checkNotNullExpressionValue(textView6, "subtitle2");
                Context context7 = this.context;
                String string4;
                if (context7 != null) {
                    AppointmentData appointmentData4 = this.appointment;
                    Long date2 = appointmentData4 != null ? appointmentData4.getDate() : null;
                    Intrinsics.checkNotNull(date2);
                    // The text from formatTime is passed as the format argument of the at string.
                    string4 = context7.getString(es.mellania.widget.R.string.at, new Object[]{this.dateFormatter.formatTime(date2)});
                } else {
                    string4 = null;
                }
                textView6.setText(string4);
            } else {
                ((TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle1)).setText("");
                ((TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle2)).setText("");
            }
            ((ImageView) holder.findViewByIdCached(es.mellania.widget.R.id.left_icon)).setImageResource(es.mellania.widget.R.drawable.ic_date_card);
            ImageButton imageButton2 = (ImageButton) holder.findViewByIdCached(R.id.right_icon);
            imageButton2.setImageResource(es.mellania.widget.R.drawable.ic_edit);
            imageButton2.setVisibility(0);
            // Edit button for row 1, with its own handler class.
            ViewExtensions.setClickListener(imageButton2, new SummaryClickListener1(AppointmentAdapter.this));
        } else if (intValue == 2) {
            TextView textView7 = (TextView) holder.findViewByIdCached(R.id.title);
            Intrinsics.checkNotNullExpressionValue(textView7, "title");
            Context context8 = this.context;
            textView7.setText(context8 != null ? context8.getString(es.mellania.widget.R.string.remember_that) : null);
            TextView textView8 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle1);
            Intrinsics.checkNotNullExpressionValue(textView8, "subtitle1");
            textView8.setVisibility(0);
            Context context9 = this.context;
            textView8.setText(context9 != null ? context9.getString(es.mellania.widget.R.string.we_will_notify_you) : null);
            holder.findViewByIdCached(es.mellania.widget.R.id.code).setVisibility(8);
            TextView textView9 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle2);
            Intrinsics.checkNotNullExpressionValue(textView9, "subtitle2");
            textView9.setVisibility(8);
            // The christmas flag set in the constructor chooses between the two send icons.
            if (this.christmas) {
                ((ImageView) holder.findViewByIdCached(es.mellania.widget.R.id.left_icon)).setImageResource(es.mellania.widget.R.drawable.ic_tosend_xmas);
            } else {
                ((ImageView) holder.findViewByIdCached(es.mellania.widget.R.id.left_icon)).setImageResource(es.mellania.widget.R.drawable.ic_tosend_card);
            }
            ImageButton imageButton3 = (ImageButton) holder.findViewByIdCached(R.id.right_icon);
            Intrinsics.checkNotNullExpressionValue(imageButton3, "right_icon");
            // INVISIBLE (4), unlike GONE (8), hides the button but keeps its space in the layout.
            imageButton3.setVisibility(4);
        } else if (intValue == 3) {
            TextView textView10 = (TextView) holder.findViewByIdCached(R.id.title);
            Intrinsics.checkNotNullExpressionValue(textView10, "title");
            Context context10 = this.context;
            textView10.setText(context10 != null ? context10.getString(es.mellania.widget.R.string.my_code) : null);
            TextView textView11 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle1);
            Intrinsics.checkNotNullExpressionValue(textView11, "subtitle1");
            textView11.setVisibility(8);
            TextView textView12 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.subtitle2);
            Intrinsics.checkNotNullExpressionValue(textView12, "subtitle2");
            textView12.setVisibility(8);
            TextView textView13 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.code);
            Intrinsics.checkNotNullExpressionValue(textView13, "code");
            textView13.setVisibility(0);
            TextView textView14 = (TextView) holder.findViewByIdCached(es.mellania.widget.R.id.code);
            Intrinsics.checkNotNullExpressionValue(textView14, "code");
            AppointmentData appointmentData4 = this.appointment;
            textView14.setText(appointmentData4 != null ? appointmentData4.getCode() : null);
            ((ImageView) holder.findViewByIdCached(es.mellania.widget.R.id.left_icon)).setImageResource(es.mellania.widget.R.drawable.ic_code_yellow);
            ImageButton imageButton4 = (ImageButton) holder.findViewByIdCached(R.id.right_icon);
            Intrinsics.checkNotNullExpressionValue(imageButton4, "right_icon");
            imageButton4.setVisibility(4);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored. Every row inflates the same card layout and gets a fresh
        // holder with an empty id cache.
        View inflateLayout = UiHelpers.inflateLayout(viewGroup, "parent", es.mellania.widget.R.layout.cell_appointment_card, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "view");
        return new AppointmentViewHolder(inflateLayout);
    }
}
