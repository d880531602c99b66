/*
 * Base overlay graphic that lays out a centred scanning frame and prepares the paints and path
 * that subclasses draw with. Sizes come from dimension resources. Both rectangles are computed
 * once in the constructor from the overlay's width and height at that moment, so an overlay that
 * has not been laid out yet gives rectangles based on zero size.
 */
package barcode.overlay;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import es.mellania.widget.R;

public abstract class ReticleGraphic extends ReticleOverlayView.Graphic {
    public final float horizontalMargin;
    public final Paint fillPaint;
    public final int backgroundColor;
    public final float cornerRadius;
    public final float strokeWidth;
    public final Paint strokePaint;
    public final Path reticlePath;
    public final RectF outerRect;
    public final RectF innerRect;

    public ReticleGraphic(View overlay) {
        super(overlay);
        this.cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius);
        this.strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_width);
        // Must be assigned before the createRect calls below, because they read it.
        this.horizontalMargin = context.getResources().getDimensionPixelOffset(R.dimen.barcode_reticle_horizontal_margin);
        this.outerRect = createRect(overlay,0.0f);
        // Grown by half a stroke in each dimension; reticlePath is built from this rectangle and
        // later marks the area left undarkened.
        this.innerRect = createRect(overlay, strokeWidth / 2);
        this.backgroundColor = ContextCompat.getColor(context, R.color.barcode_reticle_background);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The fill colour is transparent, so filling the frame
        // leaves the camera preview visible inside it.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStrokeWidth(strokeWidth);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.TRANSPARENT);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_width));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(ContextCompat.getColor(context, R.color.barcode_reticle_stroke));
        this.reticlePath = new Path();
        this.reticlePath.addRoundRect(this.innerRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        Paint cornerPaint = new Paint(1);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(strokeWidth);
        cornerPaint.setPathEffect(new CornerPathEffect(cornerRadius));

    }

    /**
     * Centres a rectangle in the view that spans the full width minus one margin on each side and
     * 20 percent of the height, with both dimensions grown by additionalSize. For a 1000 by 2000
     * view, a 40 px margin and additionalSize 0, the rectangle is 920 by 400 and spans 40 to 960
     * horizontally and 800 to 1200 vertically.
     */
    public final RectF createRect(View view, float additionalSize) {
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        float desiredWidth = width + additionalSize - (2 * horizontalMargin);
        float desiredHeight = (20 * height / 100) + additionalSize;
        float left = width / 2 - desiredWidth / 2;
        float top = height / 2 - desiredHeight / 2;
        float right = width / 2 + desiredWidth / 2;
        float bottom = height / 2 + desiredHeight / 2;
        return new RectF(left, top, right, bottom);
    }
}
