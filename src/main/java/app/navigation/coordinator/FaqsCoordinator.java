package app.navigation.coordinator;

import androidx.fragment.app.Fragment;

import m.a.a.b.navigation.NavigatorLifecycleObserver;
import com.quadevio.android.core.presentation.extension.FragmentExtKt$popBackStack$1;

public final class FaqsCoordinator {

  public final NavigatorLifecycleObserver faqsNavigator;

  public FaqsCoordinator(NavigatorLifecycleObserver faqsNavigator) {
    c0.t.b.n.e(faqsNavigator, "faqsNavigator");
    this.faqsNavigator = faqsNavigator;
  }

  /**
   * Pops the back stack from the fragment held in the activity's fragment manager field q. No
   * activity, no manager or no fragment makes this a no-op.
   */
  public final void popBackStack() {
    v.o.b.d activity = faqsNavigator.activityHolder.activity;
    Fragment fragment = null;
    if (activity != null) {
      v.o.b.q fragmentManager = activity.q();
      if (fragmentManager != null){
        fragment = fragmentManager.q;
      }
    }
    if (fragment != null) {
      c0.t.b.n.e(fragment, "$this$popBackStack");
      v.a0.f.Y(fragment, false, FragmentExtKt$popBackStack$1.INSTANCE, 1);
    }
  }
}
