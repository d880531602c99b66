/*
 * Handles the result of fetching the home screen's initial message. When the message arrives and
 * is visible, it opens a modal through the view model's dialog coordinator and tracking navigator,
 * passing the title, description, button text and a ShowInitialMessageOnSuccess action built from
 * this listener and the message. When the message is hidden or the fetch fails, it calls
 * continueAfterInitialMessage right away. So every outcome either shows the modal or moves the
 * home flow on.
 */
package app.home.message;

import android.util.Log;

import app.data.remote2.BelneRoInitDataSource;
import m.a.a.b.navigation.TrackingNavigator;
import app.navigation.coordinator.HomeDialogCoordinator;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.model.belnero.InitInfoMessage;
import es.mellania.widget.presentation.home.HomeViewModel;
import es.mellania.widget.presentation.home.ShowInitialMessageOnSuccess;
import es.mellania.widget.presentation.navigation.FirebaseMessageModalOpener;

import java.util.Objects;

public final class InitMessageListener implements BelneRoInitDataSource.Callback<InitInfoMessage> {
    public final HomeViewModel viewModel;

    public InitMessageListener(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void onSuccess(InitInfoMessage response) {
        InitInfoMessage initInfoMessage = (InitInfoMessage) response;
        // A null response throws here, before any navigation.
        Intrinsics.checkNotNullParameter(initInfoMessage, "response");
        if (initInfoMessage.isVisible()) {
            HomeViewModel homeViewModel = this.viewModel;
            String title = initInfoMessage.getTitle();
            String description = initInfoMessage.getDescription();
            String buttonText = initInfoMessage.getButtonText();
            ShowInitialMessageOnSuccess onAccept = new ShowInitialMessageOnSuccess(this, initInfoMessage);
            // The checks repeat because the coordinator and navigator calls are inlined here.
            HomeDialogCoordinator coordinator = homeViewModel.dialogCoordinator;
            // The coordinator must be set on the view model, or this throws.
            Objects.requireNonNull(coordinator);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            Intrinsics.checkNotNullParameter(onAccept, "onAccept");
            TrackingNavigator trackingNavigator = coordinator.homeDialogNavigator;
            Objects.requireNonNull(trackingNavigator);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            Intrinsics.checkNotNullParameter(onAccept, "onAccept");
            // The modal opener gets the navigator plus the message texts and accept action.
            trackingNavigator.executeNavigation(true, new FirebaseMessageModalOpener(trackingNavigator, title, description, buttonText, onAccept));
            // Returning here keeps continueAfterInitialMessage from running on this path while the
            // modal is shown.
            return;
        }
        // A hidden message skips the modal and the flow continues at once.
        this.viewModel.continueAfterInitialMessage();
    }

    @Override
    public void onFailure() {
        Log.e("PARCEL_APP", "No hay mensaje para mostrar");
        // A failed fetch is treated like a hidden message, so the home flow never stalls on it.
        this.viewModel.continueAfterInitialMessage();
    }
}
