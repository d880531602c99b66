/*
 * Binds a LinearLayout section that holds a bSelectPdf button and a tv_select_pdf TextView. bind
 * checks both ids in order and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectPdfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton bSelectPdf;

    @NonNull
    public final LinearLayout tvNoPdfSelected;

    public SelectPdfBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton bSelectPdf, @NonNull LinearLayout tvNoPdfSelected,
            @NonNull TextView directionInfoText) {
        this.rootView = rootView;
        this.bSelectPdf = bSelectPdf;
        this.tvNoPdfSelected = tvNoPdfSelected;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectPdfBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.b_select_pdf;
            MaterialButton bSelectPdf = rootView.findViewById(id);
            if (bSelectPdf == null) {
                break missingId;
            }

            // tvNoPdfSelected is the root LinearLayout itself, not a child, so this field and
            // rootView refer to the same view. A root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout tvNoPdfSelected = (LinearLayout) rootView;

            id = R.id.tv_select_pdf;
            TextView directionInfoText = rootView.findViewById(id);
            if (directionInfoText == null) {
                break missingId;
            }

            // The TextView found under tv_select_pdf must exist for the binding to be built, but
            // the constructor does not keep it.
            return new SelectPdfBinding((LinearLayout) rootView, bSelectPdf, tvNoPdfSelected,
                    directionInfoText);
        }
        // Reached only through a break, so id holds b_select_pdf or tv_select_pdf, whichever
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
