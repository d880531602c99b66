/*
 * Keeps the first part of a DNI form entry in sync with its text field. After each edit, it writes
 * the field's text into the dniData LiveData of the given FormPersonalDniData. If a DniData is
 * already set, copy carries its other values over; otherwise a new DniData is built holding only
 * this text.
 */
package app.shipment.form.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import es.mellania.widget.presentation.shipment.forms.FormPersonalDniData;

import androidx.lifecycle.MutableLiveData;

public final class DniFirstTextWatcher implements TextWatcher {

    public final FormPersonalDniData formField;

    public DniFirstTextWatcher(FormPersonalDniData formField) {
        this.formField = formField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Unused
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unused
    }

    @Override
    public void afterTextChanged(final Editable s) {
        MutableLiveData<FormPersonalDniData.DniData> data = formField.dniData;
        // getValue is null until something has been set, which leads to the else branch.
        FormPersonalDniData.DniData item = data.getValue();

        if (item != null) {
            // A null Editable is stored as an empty string, so this part is never null after an
            // edit.
            String text = s != null ? s.toString() : null;
            if (text == null) {
                text = "";
            }
            // Text goes in the first field position of copy; setValue notifies active observers at
            // once and must run on the main thread.
            FormPersonalDniData.DniData newItem = FormPersonalDniData.DniData.copy(item, text, null, null, null, 14);
            data.setValue(newItem);
        } else {
            String text = s != null ? s.toString() : null;
            if (text == null) {
                text = "";
            }
            // With no earlier value, only the first position gets text and the rest start as null.
            data.setValue(new FormPersonalDniData.DniData(text,null, null, null, 14));
        }
    }
}
