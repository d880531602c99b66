package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import es.mellania.widget.R

/**
 * A toolbar with its title, a back button and an optional text button at its end (the child
 * toolbar_text_button of its layout, hidden until showTextButton).
 */
class ToolbarWithTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    private val textButton: View
        get() = findViewById(R.id.toolbar_text_button)

    fun showTextButton() {
        textButton.visibility = View.VISIBLE
    }

    fun setOnBackClickListener(listener: OnClickListener) = setNavigationOnClickListener(listener)

    fun setOnTextButtonClickListener(listener: OnClickListener) = textButton.setOnClickListener(listener)
}
