package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.appointment.date.SafeClickListener
import es.mellania.widget.R

/**
 * A toolbar with its title, a back button and an optional text button at its end (the child
 * toolbar_text_button of its layout, hidden until showTextButton).
 */
class ToolbarWithTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    val textButton: View
        get() = findViewById(R.id.toolbar_text_button)

    fun showTextButton() {
        textButton.visibility = View.VISIBLE
    }

    /** The plain toolbar: back button, no text button. */
    fun setup() {
        findViewById<View>(R.id.toolbar_text_button)?.visibility = View.GONE
    }

    /** As a modal the back button closes. */
    fun setToolbarModal(modal: Boolean) = setNavigationIcon(if (modal) R.drawable.ic_close else R.drawable.chevron)

    fun setOnSafeClickListener(listener: SafeClickListener) = setNavigationOnClickListener(listener)

    fun setOnBackClickListener(listener: OnClickListener) = setNavigationOnClickListener(listener)

    fun setOnTextButtonClickListener(listener: OnClickListener) = textButton.setOnClickListener(listener)
}
