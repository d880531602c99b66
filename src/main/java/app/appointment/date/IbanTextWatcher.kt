package app.appointment.date

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.util.regex.Pattern

/**
 * Text watcher that keeps an IBAN grouped in blocks of four characters.
 * */
class IbanTextWatcher(private val editText: AppCompatEditText, private val afterAction: (text: String) -> Unit):
    TextWatcher {

    /**
     * Captured in beforeTextChanged for use in afterTextChanged.
     */
    private var previousText = NO_STRING_VALUE
    private var beforeCount: Int = NO_INT_VALUE
    private var afterCount: Int = NO_INT_VALUE
    private var startIndex = NO_INT_VALUE

    companion object {
        /**
         * Four-character blocks each followed by a space, then one to four more; an empty text
         * never matches.
         */
        private const val IBAN_REGEX = "(\\w{4} )*\\w{1,4}"
        private const val NO_INT_VALUE: Int = 0
        private const val NO_STRING_VALUE: String = ""
    }

    private val ibanPattern: Pattern = Pattern.compile(IBAN_REGEX)

    /**
     * This method formats iban string.
     * */
    fun formatIban(text: String): String {
        // Old spaces are dropped first, so "ES1234" becomes "ES12 34".
        val sb = StringBuilder(text.replace(" ", NO_STRING_VALUE))

        // A space after every block of four characters
        var i = 4
        while (i < sb.length) {
            sb.insert(i, ' ')
            i += 5
        }

        return sb.toString()
    }

    /**
     * This method regroups the text in blocks of four characters when it no longer matches the IBAN pattern.
     * */
    override fun afterTextChanged(editable: Editable) {
        val newText = editable.toString()
        if (previousText != newText) {
            val matcher = ibanPattern.matcher(newText)
            if (matcher.matches()) {
                //Nothing to do, we are on a partial iban
            } else {
                var cursorPos = startIndex
                var fixedText = previousText.substring(NO_INT_VALUE, startIndex)

                // Deleting right after a separator would leave a trailing space; "ES12 3" losing
                // "3" becomes "ES12", cursor at 4.
                if (beforeCount > NO_INT_VALUE && editable.isNotEmpty() && startIndex == editable.length) {
                    fixedText = previousText.substring(NO_INT_VALUE, startIndex - 1)
                    cursorPos -= 1
                }

                // Inserted characters are regrouped with the prefix; the cursor goes after them.
                if (afterCount > NO_INT_VALUE) {
                    fixedText += newText.substring(startIndex, startIndex + afterCount)
                    fixedText = formatIban(fixedText)
                    cursorPos = fixedText.length
                }

                fixedText += previousText.substring(startIndex + beforeCount)
                // This replacement calls the watcher again; regrouped word characters match the
                // pattern, so that call stops there.
                editable.replace(NO_INT_VALUE, editable.length, formatIban(fixedText))

                editText.setSelection(cursorPos)

            }


        }

        // Runs on every call, the nested one included.
        afterAction.invoke(editable.toString())
    }

    /**
     * This method stores text before change.
     * @param[charSequence] Text.
     * @param[start] Start index.
     * @param[count] Number of characters about to be replaced.
     * @param[after] Number of characters replacing them.
     * */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        previousText = charSequence.toString()
        beforeCount = count
        afterCount = after
        startIndex = start
    }

    /**
     * This method don't do anything.
     * @param[charSequence] Text.
     * @param[start] Start index.
     * @param[before] Number of replaced characters.
     * @param[count] Count.
     * */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        //Nothing to do
    }
}
