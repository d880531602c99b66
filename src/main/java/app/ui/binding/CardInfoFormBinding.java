/*
 * Keeps typed handles to a form screen: the root ConstraintLayout, the btnReclamaciones button, a
 * checkbox, a CardInfo view, a ToolbarProgress, and a nested SelectPdfBinding for the PDF picker
 * section. Through selectPdf, callers reach the picker's own views via that binding's fields
 * instead of searching from this root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import es.mellania.widget.presentation.customviews.CardInfo;
import es.mellania.widget.presentation.customviews.ToolbarProgress;

public final class CardInfoFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnReclamaciones;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final CardInfo cardInfo;

    @NonNull
    public final ToolbarProgress toolbar;

    /**
     * This field is a whole child binding, not a view. Its own getRoot gives the picker's
     * LinearLayout.
     */
    @NonNull
    public final SelectPdfBinding selectPdf;

    /**
     * The constructor takes fifteen arguments. The two LinearLayouts, the FrameLayout, the
     * ScrollView, the plain View and the four TextViews are dropped. Order matters here because
     * several parameters share a type.
     */
    public CardInfoFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnReclamaciones, @NonNull MaterialCheckBox checkBox,
            @NonNull CardInfo cardInfo, @NonNull LinearLayout linearLayout1,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2,
            @NonNull ScrollView scrollView, @NonNull ToolbarProgress toolbar,
            @NonNull View view, @NonNull TextView textView1, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull SelectPdfBinding selectPdf) {
        this.rootView = rootView;
        this.btnReclamaciones = btnReclamaciones;
        this.checkBox = checkBox;
        this.cardInfo = cardInfo;
        this.toolbar = toolbar;
        this.selectPdf = selectPdf;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
