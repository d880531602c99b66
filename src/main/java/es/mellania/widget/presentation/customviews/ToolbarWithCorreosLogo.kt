/*
 * Builds a toolbar by inflating a logo layout into itself, then fills its left and right image
 * buttons and its title from XML attributes. The init block inflates first because the three child
 * views are looked up only afterwards, and the root is passed to ViewExtensions.setupRoot before
 * any attributes are read.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.nav.StyleableIds
import app.nav.ViewExtensions
import app.ui.visibility.ViewVisibilityUtils
import es.mellania.widget.R

open class ToolbarWithCorreosLogo(context: Context, attrSet: AttributeSet?) :
    ConstraintLayout(context, attrSet, 0) {

    private val leftButton: ImageView
    private val rightButton: ImageView
    private val tvTitle: TextView

    init {
        // Inflating with this as parent attaches the layout's views here, so the findViewById
        // calls below can resolve them.
        ViewGroup.inflate(this.context, R.layout.toolbar_correos_logo, this) as ConstraintLayout

        val root = findViewById<View>(R.id.root_toolbar_correos_logo)
        leftButton = findViewById(R.id.iv_left_button)
        rightButton = findViewById(R.id.iv_right_button)
        tvTitle = findViewById(R.id.tv_toolbar_text)

        ViewExtensions.setupRoot(root)

        // Without an attribute set, the icons and title keep whatever the inflated layout defines.
        if (attrSet != null) {
            // Both default style arguments are 0, so only the XML attributes and the theme supply
            // values.
            val attributes = context.obtainStyledAttributes(attrSet, StyleableIds.headerAttrs, 0, 0)
            // Attribute indices: 0 = left icon, 1 = right icon, 2 = title text
            val leftIcon: Drawable? = attributes.getDrawable(0)
            val rightIcon: Drawable? = attributes.getDrawable(1)
            // A missing title becomes an empty string, which clears any layout text.
            val legibleText = attributes.getString(2) ?: ""

            if (leftIcon != null) {
                ViewVisibilityUtils.setVisible(this)
                leftButton.setImageDrawable(leftIcon)
            } else {
                ViewVisibilityUtils.setInvisible(leftButton)
            }
            if (rightIcon != null) {
                rightButton.setImageDrawable(rightIcon)
            } else {
                ViewVisibilityUtils.setInvisible(rightButton)
            }
            tvTitle.text = legibleText
            // The TypedArray is recycled only after all three values are read, since it must not
            // be used after recycling.
            attributes.recycle()
        }
    }
}
