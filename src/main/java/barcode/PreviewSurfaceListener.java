/*
 * Handles each new CameraX preview output. It binds the output's surface texture to the scanner
 * view's TextureView finder, rotates the finder to undo the display rotation, and sets up the
 * reticle overlay when the overlay has no graphics yet. The finder, overlay and ripple animator
 * are shared fields of the BarcodeScannerView, and this listener only mutates them.
 */
package barcode;

import android.graphics.Matrix;
import android.view.Display;

import androidx.camera.core.Preview;

import es.mellania.widget.barcodescanner.BarcodeScannerView;

import barcode.overlay.RippleAnimator;
import barcode.overlay.ReticleOverlayView;
import barcode.overlay.RippleReticleGraphic;

public final class PreviewSurfaceListener implements Preview.OnPreviewOutputUpdateListener {
    public final BarcodeScannerView view;

    public PreviewSurfaceListener(BarcodeScannerView view) {
        this.view = view;
    }

    @Override
    public final void onUpdated(Preview.PreviewOutput it) {
        // Re-attach the view finder before handing it the new surface texture.
        view.removeView(view.viewFinder);
        // Index 0 places the finder below any other children, so those draw on top of the preview.
        view.addView(view.viewFinder, 0);

        view.viewFinder.setSurfaceTexture(it.getSurfaceTexture());

        // Counter-rotate the view finder to match the display rotation.
        Matrix matrix = new Matrix();
        float centerX = view.viewFinder.getWidth() / 2.0f;
        float centerY = view.viewFinder.getHeight() / 2.0f;
        Display display = view.viewFinder.getDisplay();
        int rotationDegrees;
        // Display rotation values 0 to 3 map to quarter turns. For example, rotation 1 gives 90
        // degrees, and the finder is then rotated by -90 degrees around its centre.
        switch (display.getRotation()) {
            case 0:
                rotationDegrees = 0;
                break;
            case 1:
                rotationDegrees = 90;
                break;
            case 2:
                rotationDegrees = 180;
                break;
            case 3:
                rotationDegrees = 270;
                break;
            default:
                // An unrecognised rotation leaves the finder's existing transform untouched.
                rotationDegrees = -1;
        }
        if (rotationDegrees >= 0) {
            matrix.postRotate(-(float) rotationDegrees, centerX, centerY);
            view.viewFinder.setTransform(matrix);
        }

        // Runs only while no graphics exist, so later preview updates neither stack a second
        // ripple reticle nor add another graphic.
        if (view.overlay.graphics.isEmpty()) {
            ReticleOverlayView overlay = view.overlay;
            overlay.graphics.clear();
            overlay.postInvalidate();

            RippleAnimator animator = view.animator;
            // Guarded so that an animation already in progress is not restarted from its
            // beginning.
            if (!animator.valueAnimator.isRunning()) {
                animator.valueAnimator.start();
            }

            ReticleOverlayView reticleOverlay = view.overlay;
            reticleOverlay.graphics.add(new RippleReticleGraphic(view.viewFinder, view.animator));
            reticleOverlay.invalidate();
        }
    }
}
