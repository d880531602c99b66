/*
 * Drives the receiver step of the simple-shipment flow. The constructor takes the shared
 * ZalviViaData from the Koin scope, pre-fills the contact LiveData from any saved receiver, posts
 * whether a DNI is required, and sets progress to 54, or to -1 in edit mode. updateContinueEnabled
 * derives _continueEnabled from two public validation flags. saveReceiverData writes form values
 * into the LiveData and into the shared data. In edit mode, handleBack shows an exit dialog
 * instead of going back when the form differs from what is saved.
 */
package app.shipment.zalvivia.receiver;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.context.KoinContextHandler;

import es.mellania.widget.common.ModelExtensionKt;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.domain.model.ShipmentExtra;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.ZalviViaReceiver;
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel;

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

public final class SimpleShptReceiverViewModel extends SimpleShptBaseViewModel {
    /**
     * Both flags start false and nothing in this class sets them, so whoever sets them must call
     * updateContinueEnabled afterwards for _continueEnabled to change.
     */
    public boolean personalValidated;
    public boolean contactValidated;
    public final ZalviViaData data;
    public final MutableLiveData<Boolean> _continueEnabled;
    public final MutableLiveData<Profile.Data> _personalData;
    public final MutableLiveData<Profile.Contact> _contactData;
    public final SingleLiveEvent<Boolean> _dniRequired;
    /**
     * Copy of editMode; it selects the progress value and decides whether handleBack checks for
     * unsaved changes.
     */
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
        // Only appDialogCoordinator is null-checked here; the other collaborators go straight to
        // the base class.
        Intrinsics.checkNotNullParameter(appDialogCoordinator, "appDialogCoordinator");
        this.edit = editMode;
        this.appDialogCoordinator = appDialogCoordinator;
        // This is the same scope lookup as in the main screen's view model, so both read one
        // ZalviViaData when the scope is open. When the scope is not open, data is null and the
        // prefill, the DNI check and the saving into data are all skipped.
        Scope scope = KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID");
        data = scope != null ? (ZalviViaData) scope.get(JvmClassMappingKt.getKotlinClass(ZalviViaData.class), null, null) : null;
        this._continueEnabled = new MutableLiveData<>();
        this._personalData = new MutableLiveData<>();
        this._contactData = new MutableLiveData<>();
        this._dniRequired = new SingleLiveEvent<>();
        // Only the contact part of a saved receiver is pre-filled, and _personalData starts empty.
        // postValue hands the value to the main thread later instead of setting it now.
        if (data != null) {
            ZalviViaReceiver receiver = data.getReceiver();
            if (receiver != null) {
                ShipmentUserData userData = receiver.getData();
                if (userData != null) {
                    Profile.Contact contact = userData.getPrivacyData();
                    if (contact != null) {
                        _contactData.postValue(contact);
                    }
                }
            }
        }
        // The DNI is required when the shipment carries the "eed" extra
        Collection<ShipmentExtra> dniExtras;
        // A null data or a null extras list counts as no extras and leads to false. One or more
        // extras with the id "eed" lead to true.
        if (data != null && data.getShipmentExtras() != null) {
            dniExtras = new ArrayList<>();
            for (ShipmentExtra extra : data.getShipmentExtras()) {
                if (Intrinsics.areEqual(extra.getId(), "eed")) {
                    dniExtras.add(extra);
                }
            }
        } else {
            dniExtras = Collections.emptyList();
        }
        if (!dniExtras.isEmpty()) {
            _dniRequired.postValue(true);
        } else {
            _dniRequired.postValue(false);
        }
        // Both flags are still false at this point, so this always sets _continueEnabled to false.
        updateContinueEnabled();
        // Edit mode sets -1 instead of 54.
        getCurrentPercent().setValue(edit ? Integer.valueOf(-1) : Integer.valueOf(54));
    }

    public final void updateContinueEnabled() {
        this._continueEnabled.setValue(personalValidated && contactValidated);
    }

    /**
     * In edit mode, compares the passed form values with the receiver data saved in data, personal
     * data first and then contact, and stops at the first difference. Any difference opens the
     * exit-edit dialog and returns without calling onBack. With no saved receiver, null is passed
     * as the saved side to ModelExtensionKt.different. Outside edit mode, onBack runs at once.
     */
    public final void handleBack(Function0<Unit> onBack, Profile.Data personal, Profile.Contact contact) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        if (edit) {
            boolean changed = false;
            ShipmentUserData saved = null;
            if (data != null && data.getReceiver() != null) {
                saved = data.getReceiver().getData();
            }
            if (ModelExtensionKt.different(saved != null ? saved.getPersonalData() : null, personal)) {
                changed = true;
            } else if (ModelExtensionKt.different(saved != null ? saved.getPrivacyData() : null, contact)) {
                changed = true;
            }
            if (changed) {
                appDialogCoordinator.showExitEditDialog();
                return;
            }
        }
        onBack.invoke();
    }

    /**
     * A null argument leaves its LiveData unchanged but is still passed to the matching setter on
     * the shared data. Missing receiver and user-data objects are created on demand, so afterwards
     * a non-null data holds both. setValue requires the main thread.
     */
    public final void saveReceiverData(Profile.Data personal, Profile.Contact contact) {
        if (personal != null) {
            this._personalData.setValue(personal);
        }
        if (contact != null) {
            this._contactData.setValue(contact);
        }
        if (data != null) {
            if (data.getReceiver() == null) {
                data.setReceiver(new ZalviViaReceiver());
            }
            ZalviViaReceiver receiver = data.getReceiver();
            if (receiver != null) {
                if (receiver.getData() == null) {
                    receiver.setData(new ShipmentUserData());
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
