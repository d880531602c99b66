/*
 * Finds the easter egg screen's views under a given root; it does not implement ViewBinding and
 * has no inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;

/** The views of R.layout.fragment_easter_egg. */
public final class EasterEggViews {
    public final View vRoot;
    public final TextView tvCruz;
    public final TextView tvDoblem;
    public final TextView tvRaya;
    public final TextView tvEspiral;
    public final ImageView ivEspiral;

    public EasterEggViews(View root) {
        // findViewById also checks the root itself, so vRoot may be that same view if it carries
        // v_root.
        this.vRoot = root.findViewById(R.id.v_root);
        this.tvCruz = root.findViewById(R.id.tv_cruz);
        this.tvDoblem = root.findViewById(R.id.tv_doblem);
        this.tvRaya = root.findViewById(R.id.tv_raya);
        this.tvEspiral = root.findViewById(R.id.tv_espiral);
        this.ivEspiral = root.findViewById(R.id.iv_espiral);
    }
}
