/*
 * Holds the state of the customs history screen: a list of shipments published through LiveData,
 * and the use cases that read, rename and delete them. The constructor stores its dependencies and
 * then starts loading at once, on a coroutine in the base class scope. The static updateHistorical
 * reads the history through getCustomsHistorical and maps the outcome onto procedures, which the
 * screen observes.
 */
package app.customs.historical;

import app.usecase.FlowUseCase;
import app.customs.usecase.CustomsByCode;
import app.customs.usecase.CustomsByCodeAndAlias;
import app.customs.usecase.CustomsStatusUseCase;
import app.customs.usecase.CustomsUseCase;
import app.error.SearchFilter;
import app.nav.DispatcherPair;
import app.navigation.coordinator.DialogCoordinator;
import app.navigation.coordinator.ErrorSnackbarCoordinator;
import app.navigation.coordinator.ReturnCoordinator;
import app.result.Result2;
import arrow.core.Either;

import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.presentation.customs.CustomsBaseViewModel;
import es.mellania.widget.presentation.customs.historical.CallGetCustomsHistoricalAction;

import org.koin.core.KoinComponent;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class CustomsHistoricalViewModel extends CustomsBaseViewModel implements KoinComponent {

    public final ErrorSnackbarCoordinator customsDialogCoordinator;
    public final CustomsUseCase getCustomsHistorical;
    public final CustomsByCodeAndAlias editCustomsAlias;
    public final CustomsStatusUseCase deleteAllCustomsProcesses;
    public final CustomsByCode deleteCustomsProcess;

    /**
     * Holds one of three states: Empty for a list with no shipments, Success with the shipments,
     * or Error. Values are posted, so writers may run on any thread.
     */
    public final MutableLiveData<Result2<List<CustomsShipment>>> procedures = new MutableLiveData<>();

    /**
     * Shipment the user is acting on. Nothing in this class sets it, so it stays null until
     * outside code assigns it.
     */
    public CustomsShipment selectedCustomsShipment;

    public CustomsHistoricalViewModel(
            final DialogCoordinator dialogCoordinator,
            final ReturnCoordinator customsCoordinator,
            final ErrorSnackbarCoordinator customsDialogCoordinator,
            final DispatcherPair coroutineProvider,
            final CustomsUseCase getCustomsHistorical,
            final CustomsByCodeAndAlias editCustomsAlias,
            final CustomsStatusUseCase deleteAllCustomsProcesses,
            final CustomsByCode deleteCustomsProcess
    ) {
        super(customsCoordinator, dialogCoordinator, coroutineProvider);
        this.customsDialogCoordinator = customsDialogCoordinator;
        this.getCustomsHistorical = getCustomsHistorical;
        this.editCustomsAlias = editCustomsAlias;
        this.deleteAllCustomsProcesses = deleteAllCustomsProcesses;
        this.deleteCustomsProcess = deleteCustomsProcess;
        // Runs last so that every use case field is assigned before the launched action gets this
        // view model.
        callGetCustomsHistorical();
    }

    private void callGetCustomsHistorical() {
        // Starts the load without blocking the constructor. Its lifetime is tied to the scope from
        // the base class.
        kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new CallGetCustomsHistoricalAction(this).invoke(continuation));
    }

    // Loads the customs history and publishes it as empty, success or failure.
    public static final void updateHistorical(final CustomsHistoricalViewModel viewModel) {
        // The use case takes no real argument here. The result is either a shipment list (Right)
        // or an error (Left).
        Either result = (Either) viewModel.getCustomsHistorical.execute(null);
        if (result instanceof Either.Right) {
            List<CustomsShipment> shipments = (List<CustomsShipment>) ((Either.Right) result).getB();
            // An empty list is published as Empty rather than as a Success holding zero items.
            if (shipments.isEmpty()) {
                viewModel.procedures.postValue((Result2) Result2.Empty.INSTANCE);
            } else {
                viewModel.procedures.postValue(new Result2.Success<>(shipments));
            }
        } else if (result instanceof Either.Left) {
            // A Left result publishes an Error and logs the failure. A result that is neither
            // Right nor Left posts nothing, and procedures keeps its previous value.
            viewModel.procedures.postValue((Result2) new Result2.Error(new SearchFilter.NamedFilter()));
            viewModel.logError("recuperar historico", "aduanas");
        }
    }

}
