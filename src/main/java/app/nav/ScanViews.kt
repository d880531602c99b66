package app.nav

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/** A rounded bubble in the tint, with the given top-right corner (the one that points at the scanner). */
fun View.setCornerRadiusAndTint(topRight: Float, tint: ColorStateList) {
    val radius = 12 * resources.displayMetrics.density
    background = MaterialShapeDrawable(
        ShapeAppearanceModel.builder().setAllCornerSizes(radius).setTopRightCornerSize(topRight).build()
    ).apply { fillColor = tint }
}

/** The scanner's icon beats to draw the eye to it. */
fun View.startScanAnimation() {
    ObjectAnimator.ofPropertyValuesHolder(
        this, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f)
    ).apply {
        duration = 600L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
}
