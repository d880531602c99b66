/*
 * Keeps the surname in the personal-data form in sync with its text field. After every edit, it
 * stores the text in the _personalData LiveData of the given FormPersonalData. A present
 * PersonalData is copied with the surname changed; otherwise a new one holds only the surname.
 */
package app.shipment.form.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import es.mellania.widget.presentation.shipment.forms.FormPersonalData;

import androidx.lifecycle.MutableLiveData;

public final class SurnameTextWatcher implements TextWatcher {

    public final FormPersonalData formField;

    public SurnameTextWatcher(FormPersonalData formField) {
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
        MutableLiveData<FormPersonalData.PersonalData> data = formField._personalData;
        // getValue is null until a first field is entered, and then the else branch runs.
        FormPersonalData.PersonalData item = data.getValue();

        if (item != null) {
            // A null Editable is stored as an empty string rather than null.
            String text = s != null ? s.toString() : null;
            if (text == null) {
                text = "";
            }
            // The surname fills the second field position of copy; setValue delivers it to active
            // observers immediately on the main thread.
            FormPersonalData.PersonalData newItem = FormPersonalData.PersonalData.copy(item, null, text,null, 5);
            data.setValue(newItem);
        } else {
            String text = s != null ? s.toString() : null;
            if (text == null) {
                text = "";
            }
            // On a first write, only the surname position is filled and the others are null.
            data.setValue(new FormPersonalData.PersonalData(null, text, null, 5));
        }
    }
}
