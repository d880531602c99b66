/*
 * Keeps the third field of the shared company data in step with an Android text input. After each
 * finished edit it reads the current company value and stores either a copy with only the third
 * field replaced or, if no value exists yet, a new one holding just that field. The before and
 * during callbacks do nothing.
 */
package app.shipment.form.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import es.mellania.widget.presentation.shipment.forms.FormCompanyData;

public final class CompanyFieldThreeWatcher implements TextWatcher {

    public final FormCompanyData companyData;

    public CompanyFieldThreeWatcher(FormCompanyData companyData) {
        this.companyData = companyData;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override public void afterTextChanged(Editable editable) {
        FormCompanyData.CompanyData companyDataTemp = companyData.companyData.getValue();
        String text = editable != null ? editable.toString() : null;
        // A null Editable turns into an empty string, so this watcher never stores null for the
        // field.
        if(text == null) {
            text = "";
        }
        // the last argument is a bit mask of the parameters left at their defaults
        if(companyDataTemp != null) {
            // Mask 3 is binary 011, so parameters one and two are defaulted and only the text in
            // position three is applied.
            companyData.companyData.setValue(FormCompanyData.CompanyData.copy(
                    companyDataTemp,
                    null,
                    null,
                    text,
                    3));
        } else {
            // Runs when no company value has been set yet.
            companyData.companyData.setValue(new FormCompanyData.CompanyData(
                    null, null, text, 3));
        }
    }
}
