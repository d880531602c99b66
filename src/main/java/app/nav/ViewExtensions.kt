package app.nav

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.EditAliasType
import java.util.Locale

object ViewExtensions {
    /** "CALLE MAYOR, 5" → "Calle Mayor, 5". */
    @JvmStatic
    fun formatAddress(address: String): String =
        address.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }

    /** A code as the servers send it: six digits. */
    @JvmStatic
    fun isInputValid(code: String): Boolean = code.matches(Regex("\\d{6}"))

    /** "5" → "05": days and months of a date field. */
    @JvmStatic
    fun padToTwoDigits(number: String): String = number.padStart(2, '0')

    /** The analytics' extra data of a tap, as Java callers build it. */
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener(action)

    /** Nulls first, then in natural order. */
    @JvmStatic
    fun compareValues(first: String?, second: String?): Int = kotlin.comparisons.compareValues(first, second)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /** Throws the failure that a coroutine was resumed with; a value passes. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun checkResult(result: Any?) = Result<Any?>(result).throwOnFailure()

    @JvmStatic
    fun showEditAliasDialog(fragment: Fragment, type: EditAliasType, alias: String, onConfirm: (String) -> Unit, onDismiss: (() -> Unit)?) {
        val input = EditText(fragment.requireContext()).apply { setText(alias) }
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.alias)
            .setView(input)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm(input.text.toString()) }
            .setNegativeButton(R.string.no, null)
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }
}
