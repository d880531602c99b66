/*
 * Groups the views of a barcode screen: the root, a barcode card, a scanner manager, an image and
 * a separator. There is no bind method, so callers build the binding through the constructor and
 * supply the views themselves. getRoot returns the root for ViewBinding users.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.mellania.widget.barcodescanner.BarcodeScannerManager;
import es.mellania.widget.presentation.customviews.BarcodeCardView;
import es.mellania.widget.presentation.customviews.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class BarcodeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final BarcodeCardView barcodeCard;

    /**
     * The scanner is a BarcodeScannerManager, held here alongside the layout's views.
     */
    public final BarcodeScannerManager scanner;

    public final View separator;

    public final ImageView image;

    public BarcodeBinding(ConstraintLayout rootView, BarcodeCardView barcodeCard,
                          BarcodeScannerManager scanner, ImageView image,
                          View separator,
                          ConstraintLayout root, Toolbar toolbar) {
        this.rootView = rootView;
        this.barcodeCard = barcodeCard;
        this.scanner = scanner;
        this.image = image;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
