package es.mellania.widget.presentation.customviews

import android.content.Context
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
}
