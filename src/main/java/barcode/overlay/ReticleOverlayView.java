/*
 * Custom view that draws its Graphic entries in list order on every draw pass. Callers add entries
 * to or clear the public graphics list, then invalidate the view to repaint.
 */
package barcode.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

public final class ReticleOverlayView extends View {
    public int previewWidth;
    public int previewHeight;
    public final ArrayList<Graphic> graphics = new ArrayList<>();

    public ReticleOverlayView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float width;
        final float height;
        if (previewWidth > 0 && previewHeight > 0) {
            width = getWidth();
            height = getHeight();
        }

        for (Graphic graphic : graphics) {
            graphic.draw(canvas);
        }
    }

    /**
     * Base for items the overlay draws. It captures the overlay view and its context at
     * construction so subclasses can load resources.
     */
    public abstract static class Graphic {
        public final View overlay;
        public final Context context;

        public Graphic(View overlay) {
            this.overlay = overlay;
            Context context = overlay.getContext();
            this.context = context;
        }

        public abstract void draw(Canvas canvas);
    }

}
