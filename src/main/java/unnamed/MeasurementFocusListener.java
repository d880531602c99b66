/*
 * Focus handler that normalises a typed measurement when the user leaves one of four fields of an
 * exact-measurements binding. Each branch checks that focus was lost, that the text is non-empty
 * and that it parses as a double. It then parses the text again and writes back the fragment's
 * formatted version of that number. isNumber is the shared parse test. The binding and fragment
 * are held as Object and cast on every event.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import es.mellania.widget.presentation.shipment.zalvivia.measurements.SimpleShptMeasurementsFragment;

import app.ui.binding.ExactMeasurementsBinding;

/**
 * When a field loses focus, its text is reformatted through
 * SimpleShptMeasurementsFragment.formatMeasure. The variant picks the field: 0 width, 1 weight, 2
 * height, 3 length. Any other variant throws NullPointerException.
 */
public final class MeasurementFocusListener implements View.OnFocusChangeListener {
    public final int variant;
    /**
     * Cast to ExactMeasurementsBinding on each focus change to reach the field for the variant.
     */
    public final Object binding;
    /**
     * Cast to SimpleShptMeasurementsFragment, whose formatMeasure produces the replacement text.
     */
    public final Object fragment;

    public MeasurementFocusListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.binding = obj;
        this.fragment = obj2;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                EditText editText = ((ExactMeasurementsBinding) this.binding).getEtWeight();
                // Acts only when focus is lost and the field holds a number. Other text is left
                // untouched.
                if ((editText.getText().toString().length() > 0) && !z && isNumber(editText.getText().toString())) {
                    EditText editText2 = ((ExactMeasurementsBinding) this.binding).getEtWeight();
                    // Example: text "12" parses to 12.0, which is boxed and passed to
                    // formatMeasure, and the returned text replaces the field content.
                    editText2.setText(((SimpleShptMeasurementsFragment) this.fragment).formatMeasure(Double.valueOf(Double.parseDouble(editText2.getText().toString()))));
                    return;
                }
                return;
            } else if (i == 2) {
                EditText editText3 = ((ExactMeasurementsBinding) this.binding).getEtHeight();
                // Same three checks as the other branches; a field that still has focus is never
                // rewritten.
                if ((editText3.getText().toString().length() > 0) && !z && isNumber(editText3.getText().toString())) {
                    EditText editText4 = ((ExactMeasurementsBinding) this.binding).getEtHeight();
                    editText4.setText(((SimpleShptMeasurementsFragment) this.fragment).formatMeasure(Double.valueOf(Double.parseDouble(editText4.getText().toString()))));
                    return;
                }
                return;
            } else if (i == 3) {
                EditText editText5 = ((ExactMeasurementsBinding) this.binding).getEtLength();
                if ((editText5.getText().toString().length() > 0) && !z && isNumber(editText5.getText().toString())) {
                    EditText editText6 = ((ExactMeasurementsBinding) this.binding).getEtLength();
                    editText6.setText(((SimpleShptMeasurementsFragment) this.fragment).formatMeasure(Double.valueOf(Double.parseDouble(editText6.getText().toString()))));
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            EditText editText7 = ((ExactMeasurementsBinding) this.binding).getEtWidth();
            // Text such as "12,5" fails parseDouble, so it is left exactly as typed.
            if ((editText7.getText().toString().length() > 0) && !z && isNumber(editText7.getText().toString())) {
                EditText editText8 = ((ExactMeasurementsBinding) this.binding).getEtWidth();
                editText8.setText(((SimpleShptMeasurementsFragment) this.fragment).formatMeasure(Double.valueOf(Double.parseDouble(editText8.getText().toString()))));
            }
        }
    }

    /**
     * Uses Double.parseDouble as the test, so anything it accepts counts as a number, including
     * "1e3", "NaN" and text with surrounding whitespace. A parse failure returns false instead of
     * throwing.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
