/*
 * Builds the view model for the main simple-shipment screen. It checks that its seven injected
 * collaborators are non-null, passes five of them to the base view model, and keeps the dialog
 * coordinator and the shipment-code use case for itself. At construction it reads the shared
 * ZalviViaData, publishes it through _zalviVia and sets the progress value to 100.
 */
package app.shipment.zalvivia.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.context.KoinContextHandler;

import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

import app.analytics.AnalyticsTracker;
import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.DialogCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;
import app.usecases.rates.GetShipmentCode;

import org.koin.core.scope.Scope;

public final class SimpleShptViewModel extends SimpleShptBaseViewModel {
    /**
     * Public and not final, so other code may swap this LiveData after construction; the
     * constructor fills it once with the same object held in data.
     */
    public MutableLiveData<ZalviViaData> _zalviVia;
    public final ZalviViaData data;
    public final DialogCoordinator appDialogCoordinator;
    public final GetShipmentCode preRegister;

    public SimpleShptViewModel(ZalviViaCoordinator simpleShptCoordinator,
                               ReviewMeasuresCoordinator simpleShptDialogCoordinator,
                               ShipmentCoordinator shipmentCoordinator,
                               DialogCoordinator appDialogCoordinator,
                               AppNavigationCoordinator appCoordinator,
                               AnalyticsTracker adobeAnalyticsManager,
                               GetShipmentCode preRegister) {
        // Java requires the super call to be the first statement, so the superclass receives the
        // collaborators before the checks below run.
        super(simpleShptCoordinator, simpleShptDialogCoordinator,
                shipmentCoordinator, appCoordinator, adobeAnalyticsManager
        );
        // Each check throws and names the parameter when its argument is null, so a missing
        // dependency fails at construction rather than on first use.
        Intrinsics.checkNotNullParameter(simpleShptCoordinator, "simpleShptCoordinator");
        Intrinsics.checkNotNullParameter(simpleShptDialogCoordinator, "simpleShptDialogCoordinator");
        Intrinsics.checkNotNullParameter(shipmentCoordinator, "shipmentCoordinator");
        Intrinsics.checkNotNullParameter(appDialogCoordinator, "appDialogCoordinator");
        Intrinsics.checkNotNullParameter(appCoordinator, "appCoordinator");
        Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
        Intrinsics.checkNotNullParameter(preRegister, "preRegister");
        this.appDialogCoordinator = appDialogCoordinator;
        this.preRegister = preRegister;
        // Shipment data shared through the simple shipment Koin scope, if that scope is open
        Scope scope = KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID");
        // This stays null when the scope is not open, and _zalviVia then starts out holding
        // null.
        data = scope != null ? (ZalviViaData) scope.get(JvmClassMappingKt.getKotlinClass(ZalviViaData.class), null, null) : null;
        this._zalviVia = new MutableLiveData<>();
        // setValue must run on the main thread, so this constructor has to be called there.
        this._zalviVia.setValue(data);
        // getCurrentPercent belongs to the base class; the receiver screen's view model sets 54 or
        // -1 in the same place.
        getCurrentPercent().setValue(100);
    }
}
