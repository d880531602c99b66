package app.navigation.coordinator;

import android.view.View;

import m.a.a.b.navigation.NavigatorLifecycleHolder;
import app.navigation.views.CustomSnackbar;
import app.ui.helpers.UiHelpers;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;

/**
 * Shows error snackbars anchored to the activity's root view, so it does not depend on any
 * fragment being active.
 */
public final class ErrorSnackbarCoordinator {

  public final NavigatorLifecycleHolder navigator;

  public ErrorSnackbarCoordinator(NavigatorLifecycleHolder navigator) {
    c0.t.b.n.e(navigator, "navigator");
    this.navigator = navigator;
  }

  public final void showErrorSnackbar(int errorMessage) {
    // Only a BaseActivity is used. Any other activity type, or no activity, leaves this null and
    // nothing is shown.
    BaseActivity activity = (BaseActivity)(navigator.activityProvider.activity instanceof BaseActivity?
        navigator.activityProvider.activity : null);

    if (activity != null) {
      // The activity layout is expected to contain a view with id rootView.
      View view = activity.findViewById(R.id.rootView);
      c0.t.b.n.d(view, "findViewById(R.id.rootView)");
      CustomSnackbar snackbar = CustomSnackbar.Companion.make(
          CustomSnackbar.Companion,
          view,
          4000,
          false,
          4
      );
      UiHelpers.setStringFromResource(snackbar.context, errorMessage, "context.getString(errorMessage)",
          snackbar);
      snackbar.withCardColor(v.j.c.a_2.b(snackbar.context, R.color.color_error));
      UiHelpers.applyDrawable(snackbar.context, R.drawable.ic_notif_wrong, snackbar);
    }
  }
}
