/*
 * Inflates the animal detail layout and looks up its toolbar, name text, image, info list and
 * photo button once, so callers read them as fields rather than searching the view tree again.
 * inflate builds the root view and attaches it to the parent if asked. It then hands the root to
 * the private constructor, which resolves each child by id. getRoot returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.Toolbar;

/** Views of the animal campaign's detail screen. */
public final class FragmentDetailAnimalScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView tvAnimalName;
    public final ImageView ivAnimal;
    public final RecyclerView rvAnimalInfo;
    public final Button btnShowAnimalPhoto;

    /**
     * findViewById returns null for an id the layout lacks, so these fields are only as complete
     * as the layout.
     */
    private FragmentDetailAnimalScreenBinding(ConstraintLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar_animal);
        this.tvAnimalName = root.findViewById(R.id.tv_animal_name);
        this.ivAnimal = root.findViewById(R.id.iv_animal);
        this.rvAnimalInfo = root.findViewById(R.id.rv_animal_info);
        this.btnShowAnimalPhoto = root.findViewById(R.id.btn_show_animal_photo);
    }

    public static FragmentDetailAnimalScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, since attaching is done by addView below. The cast
        // needs the layout's root to be a ConstraintLayout, or it throws ClassCastException.
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_detail_animal_screen, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(view);
        }
        return new FragmentDetailAnimalScreenBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
