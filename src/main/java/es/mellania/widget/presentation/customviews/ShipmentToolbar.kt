/*
 * A compound toolbar that inflates its layout and keeps five child views: back, title, info, right
 * action and the progress bar. Most public methods are aliases that forward to a few core ones.
 * Those core ones set the back listener and visibility, show the info or right action when a
 * listener is given, set the title, and control the bar's value, determinate mode and visibility.
 * The progress calls interact: setProgress cancels the moving state that setLoading turns on.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import es.mellania.widget.R

/**
 * Toolbar of the shipment steps: back, title, info and a right action, over a bar with the
 * percentage of the flow done. While editing from the summary the bar shows the flow completed.
 */
open class ShipmentToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val back: View
    private val title: TextView
    private val info: View
    private val rightAction: TextView
    private val bar: ProgressBar

    init {
        // Set before inflating so the inflated children stack top to bottom.
        orientation = VERTICAL
        inflate(context, R.layout.view_shipment_toolbar, this)
        back = findViewById(R.id.iv_toolbar_back)
        title = findViewById(R.id.tv_toolbar_title)
        info = findViewById(R.id.iv_toolbar_info)
        rightAction = findViewById(R.id.tv_toolbar_right_action)
        bar = findViewById(R.id.pb_toolbar_progress)
    }

    /**
     * Both this and the aliases further down end up on the one back view.
     */
    fun setOnBackClickListener(listener: OnClickListener) = back.setOnClickListener(listener)
    fun setBackListener(listener: OnClickListener) = setOnBackClickListener(listener)
    fun setBackVisible(visible: Boolean) {
        back.isVisible = visible
    }

    fun setOnInfoClickListener(listener: OnClickListener) {
        // Giving a listener is what shows the info icon; nothing here hides it again.
        info.isVisible = true
        info.setOnClickListener(listener)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setRightActionListener(listener: OnClickListener) {
        // Giving a listener shows the action; setRightActionVisible can hide it later.
        rightAction.isVisible = true
        rightAction.setOnClickListener(listener)
    }

    fun setRightActionText(text: String?) {
        rightAction.text = text
    }

    fun setRightActionVisible(visible: Boolean) {
        rightAction.isVisible = visible
    }

    /** Back visible, no right action, the bar empty. */
    fun resetState() {
        setBackVisible(true)
        setRightActionVisible(false)
        // Through setProgress(0) this also turns the bar back to determinate.
        reset()
    }

    fun setProgress(percent: Int) {
        // Turning determinate first makes the value visible even after setLoading.
        bar.isIndeterminate = false
        bar.progress = percent
    }

    fun showProgress(show: Boolean = true) {
        bar.isVisible = show
    }

    /**
     * These aliases pass the flag inverted or as is. For example, hideProgress(true) calls
     * showProgress(false).
     */
    fun hideProgress(hide: Boolean) = showProgress(!hide)
    fun showProgressBar(show: Boolean) = showProgress(show)
    fun hideProgressBar(hide: Boolean) = showProgress(!hide)
    fun setProgressActive(active: Boolean) = showProgress(active)
    fun setInteractive(interactive: Boolean) {
        // Only the toolbar itself changes, because setEnabled does not reach its children here.
        isEnabled = interactive
    }

    /** Waiting for an answer: the bar moves without a value. */
    fun setLoading() {
        bar.isIndeterminate = true
    }

    fun setIndeterminate(indeterminate: Boolean) {
        bar.isIndeterminate = indeterminate
    }

    var isIndeterminate: Boolean
        get() = bar.isIndeterminate
        /**
         * The JVM name avoids a clash with the method setIndeterminate(Boolean) declared above.
         */
        @JvmName("setIndeterminateState")
        set(value) = setIndeterminate(value)

    /**
     * The inverse view of the same bar flag.
     */
    var isDeterminate: Boolean
        get() = !bar.isIndeterminate
        set(value) = setIndeterminate(!value)

    var visible: Boolean
        get() = isVisible
        set(value) {
            // False makes the whole toolbar GONE, through isVisible.
            isVisible = value
        }

    /** The flow is complete: the bar shows it full. */
    fun setCompleted(completed: Boolean) {
        // Passing false changes nothing. True fills to the bar's max, so with a max of 100 it is
        // the same as setProgress(100).
        if (completed) setProgress(bar.max)
    }

    fun showCompleted(completed: Boolean) = setCompleted(completed)

    fun reset() = setProgress(0)
    fun resetProgress() = reset()
    fun clearProgress() = reset()

    fun showText(show: Boolean) {
        // Hides only the title view, and is reached through setMessageSuccess too.
        title.isVisible = show
    }

    // the customs screens' forms: closing the procedure, its steps done, and the bar's title and action
    fun setOnCloseClickListener(listener: OnClickListener) = setRightActionListener(listener)
    fun setLeftClickListener(listener: OnClickListener) = setOnBackClickListener(listener)
    fun setRightFirstClickListener(listener: OnClickListener) = setRightActionListener(listener)
    fun setFinishSettings(finished: Boolean) = setCompleted(finished)
    fun setMessageSuccess(success: Boolean) = showText(success)
    /**
     * These hand out the child views themselves, so callers can change them outside these methods.
     */
    val titleTextView: TextView get() = title
    val rightFirstButton: TextView get() = rightAction
}
