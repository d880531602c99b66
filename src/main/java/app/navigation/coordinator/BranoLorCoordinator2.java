/*
 * Sends analytics state events and shows error snackbars for the settings flow. sendAnalyticsEvent
 * builds a PreferenceEntry from the given tag plus the current user id and login flag from the
 * session store, then passes it to the tracker. showErrorSnackbar puts an error-styled snackbar on
 * the view of the fragment the navigator reports as active. A missing session gives an event with
 * null user fields instead of a failure. The snackbar is skipped when no fragment is active.
 */
package app.navigation.coordinator;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.PreferenceEntry;
import app.masterdata.data.SessionStore;
import m.a.a.b.navigation.SettingsNavigator;
import app.navigation.views.CorreosSnackbar;
import app.ui.helpers.UiHelpers;
import es.mellania.widget.R;
import es.mellania.widget.domain.LoginSuccess;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class BranoLorCoordinator2 {

  public final SettingsNavigator branoLorNavigator;
  public final AnalyticsTracker adobeAnalyticsManager;
  public final SessionStore sessionManager;

  public BranoLorCoordinator2(
      SettingsNavigator branoLorDialogNavigator,
      AnalyticsTracker adobeAnalyticsManager,
      SessionStore sessionManager
  ) {
    Intrinsics.checkNotNullParameter(branoLorDialogNavigator, "branoLorDialogNavigator");
    Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
    Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
    this.branoLorNavigator = branoLorDialogNavigator;
    this.adobeAnalyticsManager = adobeAnalyticsManager;
    this.sessionManager = sessionManager;
  }

  public final void sendAnalyticsEvent(String tag) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    // Each step is null-guarded, so no login, or a login without session data, leaves userId null.
    LoginSuccess userSession = sessionManager.getLoginSuccess();
    LoginSuccess.SessionData userData = userSession != null ? userSession.getSessionData() : null;
    String userId = userData != null ? userData.getUserId() : null;
    // The session is fetched a second time for the login flag, separately from the read above.
    LoginSuccess stateSession = sessionManager.getLoginSuccess();
    LoginSuccess.SessionData stateData = stateSession != null ? stateSession.getSessionData() : null;
    Boolean loggedIn = stateData != null ? stateData.isLoggedIn() : null;
    // Only the tag, user id and login flag come from this method; the two nulls and the final 24
    // are passed to PreferenceEntry exactly as given.
    PreferenceEntry entry = new PreferenceEntry(tag, userId,
        loggedIn,
        null,
        null,
        24);
    adobeAnalyticsManager.trackState(entry);
  }

  public final void showErrorSnackbar(int message) {
    Fragment fragment = branoLorNavigator.getActiveFragment();

    if (fragment != null){
      // requireView throws when the fragment has no view, so this must run while the active
      // fragment's view exists.
      View view = fragment.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "requireView()");
      // The snackbar is attached to the fragment's root view with the same 4000 and true arguments
      // as in ErrorSnackbarCoordinator.
      CorreosSnackbar snackbar = CorreosSnackbar.Companion.make(
          view,
          4000,
          true
      );
      // message is a string resource id resolved through the snackbar's own context, after which
      // the card gets the error colour and the ic_notif_wrong icon.
      UiHelpers.setStringFromResource(snackbar.getContext(), message, "context.getString(resource)", snackbar);
      snackbar.withCardColor(ContextCompat.getColor(snackbar.getContext(), R.color.color_error));
      UiHelpers.applyDrawable(snackbar.getContext(), R.drawable.ic_notif_wrong, snackbar);
    }
  }

}
