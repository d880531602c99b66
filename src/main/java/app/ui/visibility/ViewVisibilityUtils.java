/*
 * Static helpers that set Android view visibility and format the decimal text of an EditText. The
 * mask overloads treat bit 1 as a request for the default argument and then delegate to the
 * two-argument forms. Those forms map booleans onto VISIBLE (0), INVISIBLE (4) or GONE (8).
 */
package app.ui.visibility;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import arrow.core.Try;

public final class ViewVisibilityUtils {

    // Leaves the text unchanged when it is not a number.
    public static void formatDecimal(EditText editText, int decimals, int mask) {
        // Bit 1 of mask replaces any decimal count passed in with 2.
        if ((mask & 1) != 0) {
            decimals = 2;
        }
        Intrinsics.checkNotNullParameter(editText, "$this$formatDecimal");
        Try<Double> outcome;
        try {

            Double newVal = Double.parseDouble(editText.getText().toString());

            outcome = new Try.Success<>(newVal);
        } catch (Throwable error) {
            outcome = new Try.Failure(error);
        }
        // A Failure falls through with no change, and any other Try outcome throws
        // NoWhenBranchMatchedException.
        if (!(outcome instanceof Try.Success)) {
            if (!(outcome instanceof Try.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // Locale.ROOT fixes the decimal separator as a dot. With 2 decimals, the text 3.14159
            // becomes 3.14 and 1e3 becomes 1000.00.
            editText.setText(String.format(Locale.ROOT, "%." + decimals + "f", ((Try.Success<Double>) outcome).getValue()));
        }
    }

    /**
     * A null view is ignored; otherwise the view becomes GONE.
     */
    public static final void setGone(View view) {
        if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * Inverts the flag and delegates to show, so true gives GONE and false gives VISIBLE.
     */
    public static final void hide(View view, boolean hidden) {
        Intrinsics.checkNotNullParameter(view, "$this$hide");
        show(view, !hidden);
    }

    public static void hide(View view, boolean hidden, int mask) {
        if ((mask & 1) != 0) {
            hidden = true;
        }
        hide(view, hidden);
    }

    /**
     * Bit 1 forces hidden to true, so the group ends up GONE.
     */
    public static void hide(Group group, boolean hidden, int mask) {
        if ((mask & 1) != 0) {
            hidden = true;
        }
        Intrinsics.checkNotNullParameter(group, "$this$hide");
        showGroup(group, !hidden);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space; a null view is skipped
     * after the default is applied.
     */
    public static void setInvisible(View view, boolean invisible, int mask) {
        if ((mask & 1) != 0) {
            invisible = true;
        }
        if (view != null) {
            setVisibleOrInvisible(view, !invisible);
        }
    }

    public static final void show(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "$this$show");
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void showGroup(Group group, boolean visible) {
        Intrinsics.checkNotNullParameter(group, "$this$show");
        group.setVisibility(visible ? 0 : 8);
    }

    public static void show(View view, boolean visible, int mask) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        show(view, visible);
    }

    public static void showGroup(Group group, boolean visible, int mask) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        showGroup(group, visible);
    }

    public static final void setVisibleOrInvisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? 0 : 4);
        }
    }

    public static void setVisibleOrInvisible(View view, boolean visible, int mask) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        setVisibleOrInvisible(view, visible);
    }
}
