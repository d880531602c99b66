package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet

/** The screens' top bar with their title. */
open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs) {

    /** The back arrow's action. */
    fun setNavigationClickListener(listener: OnClickListener) = setNavigationOnClickListener(listener)

    fun setSafeClickListener(listener: OnClickListener) = setNavigationOnClickListener(listener)
    /** The back arrow's tap. */
    fun setOnBackClickListener(listener: OnClickListener) = setNavigationOnClickListener(listener)
}
