/*
 * Turns bracket-marked text into tappable links. setLinks strips the brackets and puts each marked
 * part under its URL. The switch and check box rows read their label from android:text, keep it
 * raw with its brackets, and show it without brackets at first. Only the check box row, through
 * setUrlText, passes its raw label back into setLinks.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.text.NoUnderlineSpan

/**
 * Links the text's parts marked with [ ] to the URLs, in order; a null URL leaves its part plain.
 * "Acepto las [condiciones]" with one URL links "condiciones".
 */
fun TextView.setLinks(text: String, vararg urls: String?) {
    // Each match covers a whole bracketed part; group 1 is the text between the brackets, which
    // becomes the link's text.
    val parts = Regex("\\[([^\\]]*)]").findAll(text).toList()
    val spannable = SpannableString(text.replace("[", "").replace("]", ""))
    parts.forEachIndexed { index, part ->
        val url = urls.getOrNull(index) ?: return@forEachIndexed
        // Each earlier part lost its two brackets in the stripped text, so the start moves left by
        // two per part. In "Acepto las [condiciones] y la [política]" the second match starts at
        // 30 and its link at 28.
        val start = part.range.first - 2 * index
        val end = start + part.groupValues[1].length
        spannable.setSpan(URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
}

/** A text with links ([labelText], parts in [ ]) beside a switch. */
class TextWithURLAndSwitch(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Zero width with weight 1 lets the label fill the row and pushes the switch to its end.
     */
    val labelView = TextView(context).apply { layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) }
    private val switch = SwitchCompat(context)
    val labelText: String

    init {
        // The attribute array must be recycled after reading; a missing attribute leaves labelText
        // empty.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            labelText = getString(0).orEmpty()
            recycle()
        }
        labelView.text = labelText.replace("[", "").replace("]", "")
        addView(labelView)
        addView(switch)
    }

    val isChecked get() = switch.isChecked

    fun setChecked(checked: Boolean) {
        switch.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: (CompoundButton, Boolean) -> Unit) {
        switch.setOnCheckedChangeListener(listener)
    }
}

/** A check box whose text links to one URL (the text's part in [ ]). */
class TextWithURLAndCheckbox(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val checkBox = CheckBox(context)
    private val label = TextView(context)
    private val labelText: String

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            labelText = getString(0).orEmpty()
            recycle()
        }
        label.text = labelText.replace("[", "").replace("]", "")
        addView(checkBox)
        addView(label)
    }

    val isChecked get() = checkBox.isChecked

    fun setCheckedState(checked: Boolean) {
        checkBox.isChecked = checked
    }

    /**
     * The raw label, brackets included, is needed here; only its first bracketed part gets the URL
     * and any others stay plain.
     */
    fun setUrlText(url: String) = label.setLinks(labelText, url)
}
