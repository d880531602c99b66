package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One icon with its description, three of them side by side in a detail screen's table (IconDescriptionBinding). */
class IconDescription @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
