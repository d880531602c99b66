package unnamed;

import android.view.View;
import android.widget.EditText;

import es.mellania.widget.presentation.shipment.zalvivia.measurements.SimpleShptMeasurementsFragment;

import app.ui.binding.FormBinding;

/**
 * When a field loses focus, its text is reformatted through
 * SimpleShptMeasurementsFragment.formatMeasurement. The variant picks the field: 0 fourthInput, 1
 * thirdInput, 2 firstInput, 3 secondInput. Any other variant throws NullPointerException.
 */
public final class MeasurementFocusListener implements View.OnFocusChangeListener {
    public final int variant;
    public final Object binding;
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
                EditText editText = ((FormBinding) this.binding).thirdInput;
                // Acts only when focus is lost and the field is non-empty. Empty text is left
                // untouched.
                if ((editText.getText().toString().length() > 0) && !z) {
                    EditText editText2 = ((FormBinding) this.binding).thirdInput;
                    // The text must parse as a double, otherwise Double.parseDouble throws
                    // NumberFormatException. The field's text is replaced with the formatted
                    // result.
                    editText2.setText(SimpleShptMeasurementsFragment.formatMeasurement((SimpleShptMeasurementsFragment) this.fragment, Double.valueOf(Double.parseDouble(editText2.getText().toString()))));
                    return;
                }
                return;
            } else if (i == 2) {
                EditText editText3 = ((FormBinding) this.binding).firstInput;
                if ((editText3.getText().toString().length() > 0) && !z) {
                    EditText editText4 = ((FormBinding) this.binding).firstInput;
                    editText4.setText(SimpleShptMeasurementsFragment.formatMeasurement((SimpleShptMeasurementsFragment) this.fragment, Double.valueOf(Double.parseDouble(editText4.getText().toString()))));
                    return;
                }
                return;
            } else if (i == 3) {
                EditText editText5 = ((FormBinding) this.binding).secondInput;
                if ((editText5.getText().toString().length() > 0) && !z) {
                    EditText editText6 = ((FormBinding) this.binding).secondInput;
                    editText6.setText(SimpleShptMeasurementsFragment.formatMeasurement((SimpleShptMeasurementsFragment) this.fragment, Double.valueOf(Double.parseDouble(editText6.getText().toString()))));
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            EditText editText7 = ((FormBinding) this.binding).fourthInput;
            if ((editText7.getText().toString().length() > 0) && !z) {
                EditText editText8 = ((FormBinding) this.binding).fourthInput;
                editText8.setText(SimpleShptMeasurementsFragment.formatMeasurement((SimpleShptMeasurementsFragment) this.fragment, Double.valueOf(Double.parseDouble(editText8.getText().toString()))));
            }
        }
    }
}
