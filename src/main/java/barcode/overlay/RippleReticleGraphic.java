/*
 * Draws the scanning reticle together with a pulsing ripple. The frame is filled and outlined,
 * everything outside the inner reticle path is darkened with the background colour, and a larger
 * rounded rectangle is stroked around the frame. The ripple's alpha, stroke width and size follow
 * the current values of the shared RippleAnimator, which this class only reads.
 */
package barcode.overlay;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import es.mellania.widget.R;

public final class RippleReticleGraphic extends ReticleGraphic {
    public final Paint ripplePaint;
    public final int rippleStrokeWidth;
    public final int rippleSizeOffset;
    public final int rippleBaseAlpha;
    public final RippleAnimator animator;

    public RippleReticleGraphic(final View overlay, final RippleAnimator animator) {
        super(overlay);
        this.animator = animator;
        Resources resources = overlay.getResources();
        this.ripplePaint = new Paint();
        this.ripplePaint.setStyle(Paint.Style.STROKE);
        this.ripplePaint.setColor(ContextCompat.getColor(context, R.color.reticle_ripple));
        this.rippleSizeOffset = resources.getDimensionPixelOffset(R.dimen.barcode_reticle_ripple_size_offset);
        this.rippleStrokeWidth = resources.getDimensionPixelOffset(R.dimen.barcode_reticle_ripple_stroke_width);
        // The colour's own alpha, captured once so each frame scales from this value instead of
        // compounding the previous frame's alpha.
        this.rippleBaseAlpha = ripplePaint.getAlpha();
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, strokePaint);
        // Saves the canvas so restore at the end removes the clip below; without this, the clip
        // would stay active for anything drawn afterwards.
        canvas.save();
        // Before API 26, clipping out uses clipPath with Region.Op.DIFFERENCE; from API 26,
        // clipOutPath does the same job.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @SuppressWarnings("deprecation")
            Region.Op DIFFERENCE = Region.Op.DIFFERENCE;
            canvas.clipPath(reticlePath, DIFFERENCE);
        } else {
            canvas.clipOutPath(reticlePath);
        }
        Paint visibleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        visibleBackgroundPaint.setColor(backgroundColor);
        canvas.drawPaint(visibleBackgroundPaint);
        // For example, a base alpha of 255 with animator.alpha 0.5 gives 127 after the int cast
        // truncates.
        ripplePaint.setAlpha((int) (rippleBaseAlpha * animator.alpha));
        ripplePaint.setStrokeWidth(rippleStrokeWidth * animator.strokeScale);
        // The ripple extends outward from outerRect by this offset on all four sides. Because the
        // clip is still active, any part of it inside the reticle path is not drawn.
        final float rippleAnimationOffset = rippleSizeOffset * animator.sizeScale;
        RectF rippleRect = new RectF(
                outerRect.left - rippleAnimationOffset,
                outerRect.top - rippleAnimationOffset,
                outerRect.right + rippleAnimationOffset,
                outerRect.bottom + rippleAnimationOffset);
        // Fine tune ripple rounded corners to match the reticle.
        final float rippleCornerRadius = cornerRadius;
        canvas.drawRoundRect(rippleRect, rippleCornerRadius,rippleCornerRadius, ripplePaint);
        canvas.restore();
    }
}
