/*
 * Drives the steps of a shipment flow (measurements, sender, receiver, address, extras, summary,
 * delivery type and payment), with one method per allowed move. Each method wraps its move in an
 * action object that receives this navigator, then hands it to executeNavigation with the same
 * true flag. Only the receiver-selector-to-address move builds NavOptions of its own. The summary
 * works as a hub with seven exits back to earlier steps, and several steps can jump straight to
 * it. The class holds no fields, so calls can come in any order the screens allow.
 */
package m.a.a.b.navigation;

import androidx.navigation.NavOptions;

import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromReceiverSelectorToAddress;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromAddressToExtras;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromDeliveryToPaymentPreview;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromExtrasToSummary;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromMeasurementsToInfo;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromMeasurementsToSender;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromMeasurementsToSummary;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromPaymentPreviewToPayment;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromPaymentoToSuccessful;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromReceiverToSelector;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromReceiverToSummary;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSenderSelectorToReceiver;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSenderSelectorToSummary;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSenderToSenderSelector;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSenderToSummary;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToExtras;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToMeasurements;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToReceiver;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToReceiverAddress;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToSender;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToSenderAddress;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToTypeDelivery;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

/**
 * The simple shipment's navigator: each step of the flow goes to the next through its action,
 * once the app is in the foreground.
 */
public final class PostcodeNavigator extends BaseNavigator.ModalNavigator {

    /**
     * Editing the address goes with the normal animation; the first time it opens as a modal.
     */
    public final void goFromReceiverSelectorToAddress(boolean edit, boolean resetAddress) {
        // The options come from clearBackStackTo(false, 0, false, type), and only the navigation
        // type depends on edit: true gives NORMAL, false gives MODAL_START.
        NavOptions options = clearBackStackTo(false, 0, false, edit ? NavigationType.NORMAL : NavigationType.MODAL_START);
        // resetAddress and the options travel with the action; no other move in this class carries
        // arguments from its caller.
        executeNavigation(true, new SimpleShptNavigatorGoFromReceiverSelectorToAddress(this, edit, resetAddress, options));
    }

    /**
     * The address step's only exit in this class leads on to extras.
     */
    public final void goFromAddressToExtras() {
        executeNavigation(true, new SimpleShptNavigatorGoFromAddressToExtras(this));
    }

    /**
     * Delivery goes to the payment preview, which in turn leads to payment through
     * goFromPaymentPreviewToPayment.
     */
    public final void goFromDeliveryToPaymentPreview() {
        executeNavigation(true, new SimpleShptNavigatorGoFromDeliveryToPaymentPreview(this));
    }

    public final void goFromExtrasToSummary() {
        executeNavigation(true, new SimpleShptNavigatorGoFromExtrasToSummary(this));
    }

    /**
     * Measurements has three exits: info, sender and summary.
     */
    public final void goFromMeasurementsToInfo() {
        executeNavigation(true, new SimpleShptNavigatorGoFromMeasurementsToInfo(this));
    }

    public final void goFromMeasurementsToSender() {
        executeNavigation(true, new SimpleShptNavigatorGoFromMeasurementsToSender(this));
    }

    public final void goFromMeasurementsToSummary() {
        executeNavigation(true, new SimpleShptNavigatorGoFromMeasurementsToSummary(this));
    }

    public final void goFromPaymentPreviewToPayment() {
        executeNavigation(true, new SimpleShptNavigatorGoFromPaymentPreviewToPayment(this));
    }

    /**
     * From payment to the success screen; no method in this class leads away from it.
     */
    public final void goFromPaymentoToSuccessful() {
        executeNavigation(true, new SimpleShptNavigatorGoFromPaymentoToSuccessful(this));
    }

    /**
     * Receiver goes either to its selector or straight to summary.
     */
    public final void goFromReceiverToSelector() {
        executeNavigation(true, new SimpleShptNavigatorGoFromReceiverToSelector(this));
    }

    public final void goFromReceiverToSummary() {
        executeNavigation(true, new SimpleShptNavigatorGoFromReceiverToSummary(this));
    }

    /**
     * Sender selector goes forward to receiver or back to summary.
     */
    public final void goFromSenderSelectorToReceiver() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSenderSelectorToReceiver(this));
    }

    public final void goFromSenderSelectorToSummary() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSenderSelectorToSummary(this));
    }

    /**
     * Sender goes either to its selector or to summary.
     */
    public final void goFromSenderToSenderSelector() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSenderToSenderSelector(this));
    }

    public final void goFromSenderToSummary() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSenderToSummary(this));
    }

    /**
     * This method and each one below it leaves the summary, each for a different step.
     */
    public final void goFromSummaryToExtras() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSummaryToExtras(this));
    }

    public final void goFromSummaryToMeasurements() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSummaryToMeasurements(this));
    }

    public final void goFromSummaryToReceiver() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSummaryToReceiver(this));
    }

    public final void goFromSummaryToReceiverAddress() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSummaryToReceiverAddress(this));
    }

    public final void goFromSummaryToSender() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSummaryToSender(this));
    }

    public final void goFromSummaryToSenderAddress() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSummaryToSenderAddress(this));
    }

    public final void goFromSummaryToTypeDelivery() {
        executeNavigation(true, new SimpleShptNavigatorGoFromSummaryToTypeDelivery(this));
    }
}
