/*
 * Shows an error snackbar anchored to the rootView of the navigator's current activity, using a
 * string resource message, the error colour and the error icon. Nothing is shown when the activity
 * is absent or is not a BaseActivity.
 */
package app.navigation.coordinator;

import android.view.View;

import m.a.a.b.navigation.NavigatorLifecycleHolder;
import androidx.core.content.ContextCompat;

import app.navigation.views.CorreosSnackbar;
import app.ui.helpers.UiHelpers;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;

public final class ErrorSnackbarCoordinator {

  public final NavigatorLifecycleHolder navigator;

  public ErrorSnackbarCoordinator(NavigatorLifecycleHolder navigator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    this.navigator = navigator;
  }

  public final void showErrorSnackbar(int errorMessage) {
    // The instanceof test turns both a null activity and one that is not a BaseActivity into null,
    // and null skips the snackbar.
    BaseActivity activity = (BaseActivity)(navigator.activityProvider.activity instanceof BaseActivity?
        navigator.activityProvider.activity : null);

    if (activity != null) {
      // The activity layout must contain a view with id rootView, otherwise the not-null check on
      // the next line throws.
      View view = activity.findViewById(R.id.rootView);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rootView)");
      CorreosSnackbar snackbar = CorreosSnackbar.Companion.make(view, 4000, true);
      UiHelpers.setStringFromResource(snackbar.getContext(), errorMessage, "context.getString(errorMessage)",
          snackbar);
      snackbar.withCardColor(ContextCompat.getColor(snackbar.getContext(), R.color.color_error));
      UiHelpers.applyDrawable(snackbar.getContext(), R.drawable.ic_notif_wrong, snackbar);
    }
  }
}
