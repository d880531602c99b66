/*
 * A Runnable that shows a scanned shipment code on the barcode card and then animates the card to
 * a new place in the fragment's root layout. run fills the card first, then starts a delayed
 * transition on the root layout. Only afterwards does it edit and apply the constraints, so the
 * transition captures the layout before and after the change.
 */
package app.search;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.BarcodeCardView;
import es.mellania.widget.presentation.search.BarcodeScannerFragment;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class ShipmentCodeUpdater implements Runnable {
    public final BarcodeCardView cardView;
    public final BarcodeScannerFragment fragment;
    public final int margin;
    public final String shipmentCode;

    public ShipmentCodeUpdater(BarcodeCardView barcodeCardView, BarcodeScannerFragment barcodeScannerFragment, String str, int i) {
        this.cardView = barcodeCardView;
        this.fragment = barcodeScannerFragment;
        this.shipmentCode = str;
        this.margin = i;
    }

    @Override
    public final void run() {
        this.cardView.setShipmentCode(this.shipmentCode);
        this.cardView.codeScanned = true;
        ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.findCachedView(R.id.rootBarcode);
        // Animate the card while it is moved to its new constraints
        Transition transition = new AutoTransition();
        BarcodeCardView barcodeCardView = (BarcodeCardView) this.fragment.findCachedView(R.id.barcodeCardView_barcode);
        transition.addTarget(barcodeCardView);
        transition.setDuration(500L);
        // Must come before applyTo: beginDelayedTransition records the current layout, and the
        // constraints applied below become the animated end state, limited to the card by
        // addTarget.
        TransitionManager.beginDelayedTransition(constraintLayout, transition);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) this.fragment.findCachedView(R.id.rootBarcode));
        // Pins the card's bottom to the parent's bottom with the given margin; the next line drops
        // its top constraint, so the card settles against the bottom edge.
        constraintSet.connect(R.id.barcodeCardView_barcode, 4, 0, 4, this.margin);
        constraintSet.clear(R.id.barcodeCardView_barcode, 3);
        constraintSet.applyTo((ConstraintLayout) this.fragment.findCachedView(R.id.rootBarcode));
    }
}
