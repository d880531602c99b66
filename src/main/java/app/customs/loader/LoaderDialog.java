package app.customs.loader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;

import es.mellania.widget.R;

import java.util.HashMap;

import androidx.fragment.app.DialogFragment;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\u0015\u0010\u0011J\u0019\u0010\u0006\u001a\u00020\u00052\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J-\u0010\r\u001a\u0004\u0018\u00010\f2\u0006\u0010\t\u001a\u00020\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\n2\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0019\u0010\u000f\u001a\u00020\u00052\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\u000f\u0010\u0007J\u000f\u0010\u0010\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J!\u0010\u0013\u001a\u00020\u00052\u0006\u0010\u0012\u001a\u00020\f2\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\u0013\u0010\u0014\u00a8\u0006\u0016", d2 = {"Lm/a/a/b/b0/a;", "Lv/o/b/c;", "Lm/a/a/b/b0/b;", "Landroid/os/Bundle;", "savedInstanceState", "Lc0/n;", "onCreate", "(Landroid/os/Bundle;)V", "Landroid/view/LayoutInflater;", "inflater", "Landroid/view/ViewGroup;", "container", "Landroid/view/View;", "onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", "onActivityCreated", "l", "()V", "view", "onViewCreated", "(Landroid/view/View;Landroid/os/Bundle;)V", "<init>", "presentation_release"}, mv = {1, 4, 0})
public final class LoaderDialog extends DialogFragment implements LoaderContract {
    public HashMap viewCache;

    public static final LoaderDialog newInstance(int loadingType) {
        LoaderDialog loaderDialog = new LoaderDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("loading_type", loadingType);
        loaderDialog.setArguments(bundle);
        return loaderDialog;
    }

    @Override // LoaderContract
    public void dismissLoader() {
        if (!isStateSaved()) {
            dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        Window window;
        Window window2;
        View decorView;
        Window window3;
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null && (window3 = dialog.getWindow()) != null) {
            window3.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window = dialog3.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            decorView.setSystemUiVisibility(768);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.frag_loader, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        Object obj = (arguments == null || arguments.get("loading_type") == null) ? -1 : arguments.get("loading_type");
        Intrinsics.checkNotNullExpressionValue(obj, "this.arguments?.get(LOADING_TYPE) ?: -1");
        if (Intrinsics.areEqual(obj, 0)) {
            ((LottieAnimationView) findViewCached(R.id.loaderAnimation_screen)).setAnimation("loader_general.json");
            TextView textView = (TextView) findViewCached(R.id.tv_screen);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_screen");
            textView.setVisibility(8);
        } else if (Intrinsics.areEqual(obj, 1)) {
            ((Guideline) findViewCached(R.id.top_guideline_screen)).setGuidelinePercent(0.4f);
            ((Guideline) findViewCached(R.id.bottom_guideline_screen)).setGuidelinePercent(0.6f);
            ((LottieAnimationView) findViewCached(R.id.loaderAnimation_screen)).setAnimation("loader_validator.json");
            TextView textView2 = (TextView) findViewCached(R.id.tv_screen);
            Context context = textView2.getContext();
            String loadingText;
            if (context == null || (loadingText = context.getString(R.string.register_loading)) == null) {
                loadingText = "Validando los datos...";
            }
            textView2.setText(loadingText);
            textView2.setVisibility(0);
        }
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
