/*
 * Binding for a form with four text inputs, a submit button, and title and subtitle texts. The
 * constructor takes the full set of views and keeps a subset under neutral field names, so the
 * layout's own names do not appear in the fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton submit;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final EditText fourthInput;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Fields are mapped from parameters as follows: tel to firstInput, sender to secondInput, tel1
     * to thirdInput, sender1 to fourthInput, description to titleText and subtitle to
     * subtitleText. Reordering the parameters silently changes which view each field holds.
     */
    public FormBinding(ConstraintLayout rootView, MaterialButton submit,
                       ConstraintLayout root, View teltelItem, View senderItem,
                       EditText tel, EditText sender, EditText tel1,
                       EditText sender1, Flow barrier, ImageView flag,
                       ImageView senderIcon, TextView titleFieldTel,
                       TextView subtitleFieldTel, TextView titleFieldSender,
                       TextView description, TextView subtitleFieldTel1,
                       TextView subtitle, TextView subtitleFieldSender,
                       TextView titleFieldSender1, TextView subtitleFieldSender1) {
        this.rootView = rootView;
        this.submit = submit;
        this.firstInput = tel;
        this.secondInput = sender;
        this.thirdInput = tel1;
        this.fourthInput = sender1;
        // titleText holds the description view, not titleFieldTel or titleFieldSender.
        this.titleText = description;
        this.subtitleText = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
