/*
 * Holds typed references into the add-card layout. bind checks that the add button, description,
 * image, know-more button and title all exist under the given root. If any of them is absent, it
 * throws a NullPointerException carrying the resource name of that id. Otherwise it casts the root
 * to ConstraintLayout and builds the binding, which exposes the root plus the add and know-more
 * buttons.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.R;

import androidx.viewbinding.ViewBinding;

public final class AddCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton addCard;

    public final AppCompatButton knowMore;

    /**
     * No checks are made here, so callers that use the constructor directly must pass the views
     * themselves.
     */
    public AddCardBinding(ConstraintLayout rootView, MaterialButton addCard,
                          AppCompatTextView description, AppCompatImageView image,
                          AppCompatButton knowMore, AppCompatTextView title) {
        this.rootView = rootView;
        this.addCard = addCard;
        this.knowMore = knowMore;
    }

    public static AddCardBinding bind(View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // The block is left only by falling off its end, which happens as soon as one lookup
        // returns null; on success the method returns from inside it.
        missingId: {
            id = R.id.add_card;
            MaterialButton addCard = rootView.findViewById(id);
            if (addCard != null) {
                id = R.id.description;
                AppCompatTextView description = rootView.findViewById(id);
                if (description != null) {
                    // The image and title ids come from the dexter library's R class, not the
                    // app's, so the layout must use those ids.
                    id = com.karumi.dexter.R.id.image;
                    AppCompatImageView image = rootView.findViewById(id);
                    if (image != null) {
                        id = R.id.know_more;
                        AppCompatButton knowMore = rootView.findViewById(id);
                        if (knowMore != null) {
                            id = com.karumi.dexter.R.id.title;
                            AppCompatTextView title = rootView.findViewById(id);
                            if (title != null) {
                                // The root must be a ConstraintLayout; otherwise this cast throws
                                // ClassCastException, even though all five lookups succeeded.
                                return new AddCardBinding((ConstraintLayout) rootView, addCard, description, image,
                                        knowMore, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
