/*
 * inflate finds every view right after inflating and passes them to the constructor by position,
 * so the argument order must match the parameter order. The public constructor also accepts views
 * found elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.Toolbar;

/**
 * The appointment calendar (fragment_appointment_calendar): its container, the month of the week shown, the arrows that
 * page the weeks and the weeks' pager.
 */
public final class CalendarBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final ConstraintLayout calendarContainer;
    public final TextView month;
    public final View previousWeek;
    public final View nextWeek;
    public final ViewPager2 weeks;

    public CalendarBinding(View root, Toolbar toolbar, ConstraintLayout calendarContainer, TextView month, View previousWeek, View nextWeek, ViewPager2 weeks) {
        this.root = root;
        this.toolbar = toolbar;
        this.calendarContainer = calendarContainer;
        this.month = month;
        this.previousWeek = previousWeek;
        this.nextWeek = nextWeek;
        this.weeks = weeks;
    }

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent instead of the layout's
        // own root, so root and getRoot then refer to the parent and the lookups below search the
        // whole parent.
        View root = inflater.inflate(R.layout.fragment_appointment_calendar, parent, attachToParent);
        // findViewById returns null for an id absent from that tree, and these fields carry no
        // non-null guarantee.
        return new CalendarBinding(root, root.findViewById(R.id.toolbar_calendar), root.findViewById(R.id.calendar_container), root.findViewById(R.id.tv_month_calendar),
                root.findViewById(R.id.btn_previous_week), root.findViewById(R.id.btn_next_week), root.findViewById(R.id.vp_weekly_calendar));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
