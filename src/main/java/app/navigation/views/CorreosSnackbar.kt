/*
 * Provides a custom transient bar that shows a card with text and an optional image, and opens and
 * closes with a vertical scale animation. make climbs from the given view to find a host group,
 * inflates the correos_snackbar layout into it and attaches the animation callback. The with
 * methods then set color, image, anchor and text on the inflated views and return the same bar, so
 * calls can be chained before it is shown.
 */
package app.navigation.views

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.nav.dpToPx
import app.nav.setupSnackbarView
import app.ui.helpers.inflateView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import es.mellania.widget.R

class CorreosSnackbar(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<CorreosSnackbar>(parent, content, contentViewCallback) {

    fun withCardColor(@ColorInt color: Int): CorreosSnackbar {
        view.findViewById<CardView>(R.id.snack_card).setCardBackgroundColor(color)
        return this
    }

    /**
     * A null drawable hides the image with GONE, so it takes no layout space. A non-null drawable
     * makes the image visible again, so repeated calls can toggle it.
     */
    fun withImage(image: Drawable?): CorreosSnackbar {
        view.findViewById<ImageView>(R.id.snack_image).let { imageView ->
            image?.let {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(image)
            } ?: run {
                imageView.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * The snackbar rises from the guideline instead of the container's bottom.
     */
    fun withGuideline(guideline: View): CorreosSnackbar {
        anchorView = guideline
        return this
    }

    fun withText(text: CharSequence): CorreosSnackbar {
        view.findViewById<TextView>(R.id.snack_text).let { textView ->
            textView.text = text
        }
        return this
    }

    companion object {
        fun make(
            container: View,
            @BaseTransientBottomBar.Duration duration: Int,
            contentOverlays: Boolean = true) : CorreosSnackbar {

            var parent: ViewGroup? = null
            var view: View? = container
            // Walks up the parents. A CoordinatorLayout, or the FrameLayout with id
            // android.R.id.content, ends the search at once. Any other FrameLayout is kept and
            // replaced by higher ones. For example, a view inside FrameLayout A inside FrameLayout
            // B, with no match above, ends with B as the parent.
            do {
                if (view is CoordinatorLayout) {
                    // Standard case...
                    parent = view
                    break
                } else if (view is FrameLayout) {
                    if (view.id == android.R.id.content) {
                        // Fallback case
                        parent = view
                        break
                    } else {
                        // Else, we will keep the most top view as a backup...
                        parent = view
                    }
                }

                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                val viewParent = view?.parent
                // A parent that is not a View ends the loop with whatever group was kept so far.
                view = if (viewParent is View) viewParent else null
            } while (view != null)

            return parent?.let { nonNullParent ->
                val snackView = inflateView(nonNullParent, R.layout.correos_snackbar, nonNullParent, false)
                val animatedCallback = AnimatedContentCallback(snackView)
                val correosSnackbar = CorreosSnackbar(nonNullParent, snackView, animatedCallback)
                val layoutParentView = correosSnackbar.view // Get snackbarLayout view

                // When the content overlays, the bar gets RelativeLayout parameters aligned to the
                // parent's top, with a top margin of 16 passed through dpToPx, in place of the
                // base bar's bottom placement.
                if (contentOverlays) {
                    // Setup the position to the parent
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParentView.setupSnackbarView()
                    params.setMargins(0, 16.dpToPx(), 0, 0)
                    layoutParentView.layoutParams = params
                }

                //Remove background of the parentView due to is occupy the whole snackbar
                layoutParentView.setBackgroundColor(
                    ContextCompat.getColor(
                        layoutParentView.context,
                        android.R.color.transparent
                    )
                )
                correosSnackbar.duration = duration

                // Return the CorreosSnackbar
                correosSnackbar

            } ?: run {
                // Reached only when the climb met no CoordinatorLayout and no FrameLayout at all.
                throw IllegalArgumentException(
                    "No suitable parent found from the given view. " +
                            "Please provide a valid view."
                )
            }
        }
    }

    /**
     * Scales the content vertically from zero to full height on entry and back to zero on exit,
     * using the delay and duration the base bar supplies.
     */
    class AnimatedContentCallback (private val content: View) : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            // Setting the start scale first makes each animation begin from the same value, even
            // after an interrupted one.
            content.scaleY = 0f
            ViewCompat.animate(content)
                .scaleY(1f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            content.scaleY = 1f
            ViewCompat.animate(content)
                .scaleY(0f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
        }
    }
}
