/*
 * Keeps the seventh of the ten direction fields in step with an Android text input. After each
 * finished edit it reads the current direction value and stores either a copy with only the
 * seventh field replaced or, if no value exists yet, a new one holding just that field. The before
 * and during callbacks do nothing, and the holder is shared with the watchers for the other
 * direction fields.
 */
package app.shipment.form.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import es.mellania.widget.presentation.shipment.forms.FormDirectionData;

public final class DirectionFieldSevenWatcher implements TextWatcher {

    public final FormDirectionData directionData;

    public DirectionFieldSevenWatcher(FormDirectionData directionData) {
        this.directionData = directionData;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override public void afterTextChanged(Editable editable) {
        FormDirectionData.DirectionData directionDataTemp = directionData.directionData.getValue();
        String text = editable != null ? editable.toString() : null;
        // A null Editable turns into an empty string, so this watcher never stores null for the
        // field.
        if(text == null) {
            text = "";
        }
        // the last argument is a bit mask of the parameters left at their defaults
        if(directionDataTemp != null) {
            // 959 is 1023 minus 64, which is every one of the ten bits except bit 6. Only the
            // seventh parameter, the text, is applied, and the nulls around it are defaulted.
            directionData.directionData.setValue(FormDirectionData.DirectionData.copy(
                    directionDataTemp,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    text,
                    null,
                    null,
                    null,
                    959));
        } else {
            // Runs when no direction value has been set yet. The same mask leaves the other nine
            // fields at their defaults.
            directionData.directionData.setValue(new FormDirectionData.DirectionData(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    text,
                    null,
                    null,
                    null,
                    959));
        }
    }
}
