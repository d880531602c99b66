/*
 * Copies the height of a laid-out view onto the calendar container as its minimum height, and does
 * so only once. The listener removes itself on its first layout callback, so later size changes of
 * that view leave the container's minimum height as it was first set.
 */
package app.appointment.calendar;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CalendarBinding;

public final class CalendarHeightListener implements View.OnLayoutChangeListener {

    public final CalendarBinding binding;

    public CalendarHeightListener(CalendarBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.removeOnLayoutChangeListener(this);
        ConstraintLayout calendarContainer = binding.calendarContainer;
        Intrinsics.checkNotNullExpressionValue(calendarContainer, "calendarContainer");
        calendarContainer.setMinHeight(view.getHeight());
    }

}
