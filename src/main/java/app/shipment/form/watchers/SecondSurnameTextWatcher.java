/*
 * Keeps the second surname in the personal-data form in sync with its text field. Each completed
 * edit writes the text into the _personalData LiveData of the given FormPersonalData. An existing
 * PersonalData is copied with this surname replaced; with none set, a new one holds just this
 * text.
 */
package app.shipment.form.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import es.mellania.widget.presentation.shipment.forms.FormPersonalData;

import androidx.lifecycle.MutableLiveData;

public final class SecondSurnameTextWatcher implements TextWatcher {

    public final FormPersonalData formField;

    public SecondSurnameTextWatcher(FormPersonalData formField) {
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
        // Null means no personal data has been entered yet, which leads to the else branch.
        FormPersonalData.PersonalData item = data.getValue();

        if (item != null) {
            // An empty string replaces a null Editable, so this field never becomes null through
            // an edit.
            String text = s != null ? s.toString() : null;
            if (text == null) {
                text = "";
            }
            // The text goes in the third field position of copy; setValue needs the main thread
            // and updates observers synchronously.
            FormPersonalData.PersonalData newItem = FormPersonalData.PersonalData.copy(item, null, null, text, 3);
            data.setValue(newItem);
        } else {
            String text = s != null ? s.toString() : null;
            if (text == null) {
                text = "";
            }
            // A first write sets only the third position; the name and surname positions are null.
            data.setValue(new FormPersonalData.PersonalData(null, null, text,3));
        }
    }
}
