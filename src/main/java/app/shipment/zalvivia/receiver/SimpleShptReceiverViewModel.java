package app.shipment.zalvivia.receiver;

import c0.Unit;
import c0.t.a.Function0;
import c0.t.b.Intrinsics;
import c0.t.b.Reflection;

import es.mellania.widget.common.ModelExtensionKt;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.domain.model.ShipmentExtra;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.ZalviViaReceiver;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

import app.holder.c;

import app.analytics.AnalyticsTracker;
import app.appointment.date.SingleLiveEvent;
import app.navigation.coordinator.AppNavigationCoordinator;
import app.navigation.coordinator.DialogCoordinator;
import app.navigation.coordinator.ReviewMeasuresCoordinator;
import app.navigation.coordinator.ShipmentCoordinator;
import app.navigation.coordinator.ZalviViaCoordinator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.koin.core.scope.Scope;

import v.r.a0_2;

/**
 * View model for the receiver step. It prefills the contact data from the shared shipment and
 * writes the edits back into it.
 */
public final class SimpleShptReceiverViewModel extends SimpleShptBaseViewModel
        implements c {
    /**
     * Continue is enabled only when both flags are true. After changing either flag, call
     * updateContinueEnabled so _continueEnabled follows.
     */
    public boolean personalValidated;
    public boolean contactValidated;
    public final ZalviViaData data;
    public final a0_2<Boolean> _continueEnabled;
    public final a0_2<Profile.Data> _personalData;
    public final a0_2<Profile.Contact> _contactData;
    public final SingleLiveEvent<Boolean> _dniRequired;
    public final boolean edit;

    public final DialogCoordinator appDialogCoordinator;

    public SimpleShptReceiverViewModel(ZalviViaCoordinator simpleShptCoordinator,
                                       ReviewMeasuresCoordinator simpleShptDialogCoordinator,
                                       ShipmentCoordinator shipmentCoordinator,
                                       AppNavigationCoordinator appCoordinator,
                                       AnalyticsTracker adobeAnalyticsManager,
                                       boolean editMode,
                                       DialogCoordinator appDialogCoordinator) {
        super(simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator,
                appCoordinator, adobeAnalyticsManager);
        Intrinsics.e(simpleShptCoordinator, "simpleShptCoordinator");
        Intrinsics.e(simpleShptDialogCoordinator, "simpleShptDialogCoordinator");
        Intrinsics.e(shipmentCoordinator, "shipmentCoordinator");
        Intrinsics.e(appCoordinator, "appCoordinator");
        Intrinsics.e(adobeAnalyticsManager, "adobeAnalyticsManager");
        Intrinsics.e(appDialogCoordinator, "appDialogCoordinator");
        this.edit = editMode;
        this.appDialogCoordinator = appDialogCoordinator;
        Scope scope = c0.x.t.a.o.m.z0.a_2.h0().d("SimpleShptScopeID");
        data = scope != null ? (ZalviViaData) scope.c(Reflection.a(ZalviViaData.class), null, null) : null;
        this._continueEnabled = new a0_2<>();
        this._personalData = new a0_2<>();
        this._contactData = new a0_2<>();
        this._dniRequired = new SingleLiveEvent<>();
        // Only the saved contact data is prefilled here; personal data is not.
        if (data != null) {
            ZalviViaReceiver receiver = data.getReceiver();
            if (receiver != null) {
                ShipmentUserData userData = receiver.getData();
                if (userData != null) {
                    Profile.Contact contact = userData.getPrivacyData();
                    if (contact != null) {
                        _contactData.m(contact);
                    }
                }
            }
        }
        // The DNI is required when the shipment carries the "eed" extra
        Collection<ShipmentExtra> dniExtras;
        if (data != null && data.getShipmentExtras() != null) {
            dniExtras = new ArrayList<>();
            for (ShipmentExtra extra : data.getShipmentExtras()) {
                // A null extra id never matches.
                if (Intrinsics.a(extra.getId(), "eed")) {
                    dniExtras.add(extra);
                }
            }
        } else {
            // With no shipment data or no extras list, the DNI is not required.
            dniExtras = Collections.emptyList();
        }
        if (!dniExtras.isEmpty()) {
            _dniRequired.m(true);
        } else {
            _dniRequired.m(false);
        }
        // Both flags start false, so Continue starts disabled.
        updateContinueEnabled();
        progress.l(edit ? Integer.valueOf(-1) : Integer.valueOf(54));
    }

    public final void updateContinueEnabled() {
        this._continueEnabled.l(personalValidated && contactValidated);
    }

    /**
     * In edit mode, if the personal or contact data differ from what the shipment holds, the
     * dialog coordinator is called instead of onBack. Otherwise onBack runs.
     */
    public final void handleBack(Function0<Unit> onBack, Profile.Data personal, Profile.Contact contact) {
        Intrinsics.e(onBack, "onBack");
        if (edit) {
            boolean changed = false;
            ShipmentUserData saved = null;
            if (data != null && data.getReceiver() != null) {
                saved = data.getReceiver().getData();
            }
            // With no saved receiver data, the comparison is against null.
            if (ModelExtensionKt.different(saved != null ? saved.getPersonalData() : null, personal)) {
                changed = true;
            } else if (ModelExtensionKt.different(saved != null ? saved.getPrivacyData() : null, contact)) {
                changed = true;
            }
            if (changed) {
                appDialogCoordinator.c();
                return;
            }
        }
        onBack.invoke();
    }

    /**
     * A null argument leaves its live data untouched, but it is still written into the shipment,
     * replacing the stored value with null.
     */
    public final void saveReceiverData(Profile.Data personal, Profile.Contact contact) {
        if (personal != null) {
            this._personalData.l(personal);
        }
        if (contact != null) {
            this._contactData.l(contact);
        }
        // Without the shared shipment data, only the live data are updated.
        if (data != null) {
            if (data.getReceiver() == null) {
                // Missing receiver and user data are created here so the values set below are kept
                // in the shipment.
                data.setReceiver(new ZalviViaReceiver(null, null, 3, null));
            }
            ZalviViaReceiver receiver = data.getReceiver();
            if (receiver != null) {
                if (receiver.getData() == null) {
                    receiver.setData(new ShipmentUserData(null, null, null, null, 15, null));
                }
                ShipmentUserData userData = receiver.getData();
                if (userData != null) {
                    userData.setPersonalData(personal);
                    userData.setPrivacyData(contact);
                }
            }
        }
    }
}
