package app.session.profile;

import es.mellania.widget.presentation.mydata.MyDataData;

import kotlin.Pair;
import kotlin.text.StringsKt;

import androidx.lifecycle.Observer;

/**
 * Observes the name and first surname typed.
 */
public final class ValidationObserver<T> implements Observer<Pair<String, String>> {
    public final MyDataData myData;

    public ValidationObserver(MyDataData myDataData) {
        this.myData = myDataData;
    }

    @Override
    public void onChanged(Pair<String, String> pair) {
        // Validated becomes true only when neither the first nor the second part is blank.
        this.myData.getValidated().setValue(!StringsKt.isBlank(pair.getFirst()) && !StringsKt.isBlank(pair.getSecond()));
    }
}
