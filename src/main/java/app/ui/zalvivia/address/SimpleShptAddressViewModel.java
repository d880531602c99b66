/*
 * Builds the address screen's state. It hands its coordinators and tracker to the shared base view
 * model, keeps the two navigation flags, and seeds addressData from the shipment data held in the
 * Koin scope named SimpleShptScopeID. With resetAddress set, the screen starts from a fresh
 * Profile.Address; otherwise it shows the receiver's stored address when one exists.
 */
package app.ui.zalvivia.address;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.KoinContextHandler;

import es.mellania.widget.domain.Profile;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.ZalviViaReceiver;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.DialogCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;

import app.analytics.AnalyticsTracker;

import org.koin.core.scope.Scope;

public final class SimpleShptAddressViewModel extends SimpleShptBaseViewModel {
    public final boolean edit;
    public final boolean resetAddress;
    public final ZalviViaData shipmentData;
    public final DialogCoordinator appDialogCoordinator;

    public final MutableLiveData<Profile.Address> addressData;

    public SimpleShptAddressViewModel(
            ZalviViaCoordinator simpleShptCoordinator,
            ReviewMeasuresCoordinator simpleShptDialogCoordinator,
            ShipmentCoordinator shipmentCoordinator,
            AppNavigationCoordinator appCoordinator,
            AnalyticsTracker adobeAnalyticsManager,
            boolean edit,
            boolean resetAddress,
            DialogCoordinator appDialogCoordinator
    ) {
        super(simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator, appCoordinator, adobeAnalyticsManager);
        this.edit = edit;
        this.resetAddress = resetAddress;
        this.appDialogCoordinator = appDialogCoordinator;
        // getScopeOrNull returns null when that scope has not been created, which leaves
        // shipmentData null instead of failing.
        Scope scope = KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID");
        this.shipmentData = scope!=null ? (ZalviViaData) scope.get(JvmClassMappingKt.getKotlinClass(ZalviViaData.class), null, null) : null;
        this.addressData = new MutableLiveData<>();

        // The scope lookup above runs even on a reset, so shipmentData is set either way; only the
        // initial address differs.
        if (resetAddress) {
            this.addressData.setValue(new Profile.Address());
        } else {
            // Receiver, user data and address are checked in turn. If any of them is null the
            // constructor returns and addressData keeps no value, so observers must cope with a
            // null address.
            ZalviViaData data = shipmentData;
            if (data != null) {
                ZalviViaReceiver zalviViaReceiver = data.getReceiver();
                if (zalviViaReceiver != null) {
                    ShipmentUserData userData = zalviViaReceiver.getData();
                    if (userData != null) {
                        Profile.Address address = userData.getDirectionData();
                        if (address != null) {
                            this.addressData.setValue(address);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

}
