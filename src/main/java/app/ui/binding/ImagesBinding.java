/*
 * Inflates a banner with two images, three texts and a nested summary binding under a
 * ConstraintLayout root. inflate looks each child up by ID and builds the nested binding from one
 * of them. The constructor keeps everything except the container and guideline.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import es.mellania.widget.R;

public final class ImagesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TimelinePointsBinding summary;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public ImagesBinding(ConstraintLayout root, ConstraintLayout container, Guideline guideline, ImageView firstImage, ImageView secondImage, TimelinePointsBinding summary, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.summary = summary;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    public static ImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, so the cast to ConstraintLayout
        // then depends on the parent's type.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.banner_paqbook_pager, parent, attachToParent);
        // The root doubles as the container argument. TimelinePointsBinding.bind receives the
        // child found under belnero_status_icon, while the other lookups pass their result
        // straight through, null included.
        return new ImagesBinding(root, root, root.findViewById(R.id.guideline_belnero), root.findViewById(R.id.iv_icon_belnero),
                root.findViewById(R.id.iv_actions_belnero), TimelinePointsBinding.bind(root.findViewById(R.id.belnero_status_icon)),
                root.findViewById(R.id.tv_title_belnero), root.findViewById(R.id.tv_date_belnero), root.findViewById(R.id.tv_state_belnero));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
