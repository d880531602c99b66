/*
 * Pops the back stack by way of the primary navigation fragment of the activity held by the FAQs
 * navigator. A missing activity or a missing primary navigation fragment turns the call into a
 * no-op.
 */
package app.navigation.coordinator;

import androidx.fragment.app.Fragment;

import m.a.a.b.navigation.NavigatorLifecycleObserver;
import com.quadevio.android.core.presentation.extension.PopBackStackAction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class FaqsCoordinator {

  public final NavigatorLifecycleObserver faqsNavigator;

  public FaqsCoordinator(NavigatorLifecycleObserver faqsNavigator) {
    Intrinsics.checkNotNullParameter(faqsNavigator, "faqsNavigator");
    this.faqsNavigator = faqsNavigator;
  }

  public final void popBackStack() {
    FragmentActivity activity = faqsNavigator.activityProvider.activity;
    Fragment fragment = null;
    if (activity != null) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if (fragmentManager != null){
        // getPrimaryNavigationFragment returns null when none has been set, and the method then
        // ends without popping.
        fragment = fragmentManager.getPrimaryNavigationFragment();
      }
    }
    if (fragment != null) {
      Intrinsics.checkNotNullParameter(fragment, "$this$popBackStack");
      // PopBackStackAction runs with that primary navigation fragment as its receiver.
      PopBackStackAction.INSTANCE.invoke(fragment);
    }
  }
}
