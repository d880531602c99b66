package app.shipment.zalvivia.main;

import c0.t.b.Intrinsics;
import c0.t.b.Reflection;

import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

import app.holder.c;

import app.analytics.AnalyticsTracker;
import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.DialogCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;
import app.usecases.rates.GetShipmentCode;

import org.koin.core.scope.Scope;

import v.r.a0_2;

/**
 * View model for the main simple shipment screen; it reads the shared shipment data once, at
 * construction.
 */
public final class SimpleShptViewModel extends SimpleShptBaseViewModel implements c {
    public a0_2<ZalviViaData> _zalviVia;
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
        super(simpleShptCoordinator, simpleShptDialogCoordinator,
                shipmentCoordinator, appCoordinator, adobeAnalyticsManager
        );
        // These checks run only after super() has already received the same arguments, because
        // Java requires the super call first.
        Intrinsics.e(simpleShptCoordinator, "simpleShptCoordinator");
        Intrinsics.e(simpleShptDialogCoordinator, "simpleShptDialogCoordinator");
        Intrinsics.e(shipmentCoordinator, "shipmentCoordinator");
        Intrinsics.e(appDialogCoordinator, "appDialogCoordinator");
        Intrinsics.e(appCoordinator, "appCoordinator");
        Intrinsics.e(adobeAnalyticsManager, "adobeAnalyticsManager");
        Intrinsics.e(preRegister, "preRegister");
        this.appDialogCoordinator = appDialogCoordinator;
        this.preRegister = preRegister;
        // Shipment data shared through the simple shipment Koin scope, if that scope is open
        Scope scope = c0.x.t.a.o.m.z0.a_2.h0().d("SimpleShptScopeID");
        // This stays null when the scope is not open, and _zalviVia then starts out holding
        // null.
        data = scope != null ? (ZalviViaData) scope.c(Reflection.a(ZalviViaData.class), null, null) : null;
        this._zalviVia = new a0_2<>();
        this._zalviVia.l(data);
        progress.l(100);
    }
}
