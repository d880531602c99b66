/*
 * A final view model that passes the flow, dialog, shipment and app coordinators and the analytics
 * tracker straight to SimpleShptBaseViewModel. It adds no state or behaviour of its own, so
 * everything it does comes from that base class.
 */
package app.ui.zalvivia.base;

import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;

import app.analytics.AnalyticsTracker;

public final class SimpleShptViewModel extends SimpleShptBaseViewModel {

    public SimpleShptViewModel(ZalviViaCoordinator simpleShptCoordinator,
                               ReviewMeasuresCoordinator simpleShptDialogCoordinator,
                               ShipmentCoordinator shipmentCoordinator,
                               AppNavigationCoordinator appCoordinator,
                               AnalyticsTracker adobeAnalyticsManager) {
        super(simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator,appCoordinator, adobeAnalyticsManager);
    }

}
