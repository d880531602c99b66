package es.mellania.widget.presentation.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A section title of a form; tapping it can open more about the section.
 */
class TitleForm @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setTitle(title: String?) {
        text = title
    }

    fun setOnFormClickListener(listener: OnClickListener) = setOnClickListener(listener)
    fun setClickListener(listener: OnClickListener) = setOnClickListener(listener)

    /** An icon at the end of the title, such as the one to edit the section. */
    fun setRightIcon(icon: Drawable) = setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
}
