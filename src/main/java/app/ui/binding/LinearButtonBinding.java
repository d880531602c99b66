/*
 * Keeps a LinearLayout root with an image, a button and three text views for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView image;
    public final MaterialButton button;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The inner container and fourth text are received but not stored. No lookups or null checks
     * happen here, so callers must pass views they have already found.
     */
    public LinearButtonBinding(LinearLayout root, ImageView image, MaterialButton button, LinearLayout container, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
