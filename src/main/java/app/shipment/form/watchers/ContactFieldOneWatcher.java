/*
 * Keeps the first field of the shared contact data in step with an Android text input. After each
 * finished edit it reads the current contact value and stores either a copy with only the first
 * field replaced or, if no value exists yet, a new one holding just that field. The before and
 * during callbacks do nothing.
 */
package app.shipment.form.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import es.mellania.widget.presentation.shipment.forms.FormContactData;

public final class ContactFieldOneWatcher implements TextWatcher {

    public final FormContactData contactData;

    public ContactFieldOneWatcher(FormContactData contactData) {
        this.contactData = contactData;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override public void afterTextChanged(Editable editable) {
        FormContactData.ContactData contactDataTemp = contactData._contactData.getValue();
        String text = editable != null ? editable.toString() : null;
        // A null Editable turns into an empty string, so this watcher never stores null for the
        // field.
        if(text == null) {
            text = "";
        }
        // the last argument is a bit mask of the parameters left at their defaults
        if(contactDataTemp != null) {
            // Mask 6 is binary 110, so parameters two and three are defaulted and only the text in
            // position one is applied.
            contactData._contactData.setValue(FormContactData.ContactData.copy(
                    contactDataTemp,
                    text,
                    null,
                    null,
                    6));
        } else {
            // Runs when no contact value has been set yet.
            contactData._contactData.setValue(new FormContactData.ContactData(
                    text, null, null, 6));
        }
    }
}
