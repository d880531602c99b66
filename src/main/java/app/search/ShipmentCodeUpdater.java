package app.search;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.BarcodeCardView;
import es.mellania.widget.presentation.search.BarcodeScannerFragment;

import v.a0.i;
import v.a0.m_2;

/**
 * A Runnable, so the card update can be posted. Views are looked up when it runs, not when it is
 * built.
 */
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
        i transition = new v.a0.b();
        BarcodeCardView barcodeCardView = (BarcodeCardView) this.fragment.findCachedView(R.id.barcodeCardView_barcode);
        transition.f.add(barcodeCardView);
        transition.c = 500L;
        m_2.a(constraintLayout, transition);
        // The constraint set is read from the root layout and applied back to that same root.
        v.h.c.c constraintSet = new v.h.c.c();
        constraintSet.f((ConstraintLayout) this.fragment.findCachedView(R.id.rootBarcode));
        // The margin is the only caller-supplied value in the new constraint.
        constraintSet.h(R.id.barcodeCardView_barcode, 4, 0, 4, this.margin);
        constraintSet.d(R.id.barcodeCardView_barcode, 3);
        constraintSet.b((ConstraintLayout) this.fragment.findCachedView(R.id.rootBarcode));
    }
}
