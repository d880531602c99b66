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
import app.client.core.presentation.state.Result;

import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.presentation.customs.CustomsBaseViewModel;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalViewModel$callGetCustomsHistorical$1;

import app.holder.c;

import java.util.List;

import v.r.a0_2;

/**
 * Shows the customs history. Loading starts in the constructor, so observers of procedures get a
 * value without asking for one.
 */
public final class CustomsHistoricalViewModel extends CustomsBaseViewModel implements c {

    public final ErrorSnackbarCoordinator customsDialogCoordinator;
    public final CustomsUseCase getCustomsHistorical;
    public final CustomsByCodeAndAlias editCustomsAlias;
    public final CustomsStatusUseCase deleteAllCustomsProcesses;
    public final CustomsByCode deleteCustomsProcess;

    public final a0_2<Result<List<CustomsShipment>>> procedures = new a0_2<>();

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
        // Runs only after every use case field is set, because the launched work reads
        // getCustomsHistorical through this instance.
        callGetCustomsHistorical();
    }

    private void callGetCustomsHistorical() {
        c0.x.t.a.o.m.z0.a_2.G0(scope, null, null, new CustomsHistoricalViewModel$callGetCustomsHistorical$1(this, null), 3,
                null);
    }

    // Loads the customs history and publishes it as empty, success or failure.
    public static final void updateHistorical(final CustomsHistoricalViewModel viewModel) {
        w.b.a_2 result = FlowUseCase.execute$default(viewModel.getCustomsHistorical, null, 1, null);
        if (result instanceof w.b.a_2.c) {
            List<CustomsShipment> shipments = (List<CustomsShipment>) ((w.b.a_2.c) result).b;
            // An empty list is published as Result.Empty, not as a Success with no items, so
            // observers can tell "nothing yet" apart from a list.
            if (shipments.isEmpty()) {
                viewModel.procedures.m(Result.Empty.INSTANCE);
            } else {
                viewModel.procedures.m(new Result.Success<>(shipments));
            }
        } else if (result instanceof w.b.a_2.b) {
            viewModel.procedures.m(new Result.Failure(new SearchFilter.NamedFilter(null, null, 3)));
            viewModel.logError("recuperar historico", "aduanas");
        }
    }

}
