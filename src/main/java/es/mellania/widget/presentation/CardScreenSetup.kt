package es.mellania.widget.presentation

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R

/** The screen under the app's coloured status bar. */
fun Fragment.configureScreen() {
    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.color_primary)
}

/** System back goes up from the screen, as its toolbar's back arrow does. */
fun Fragment.enableBackPress() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { findNavController().navigateUp() }
}

/** Hides the keyboard of the activity's focused view, if any. */
fun Context.hideKeyboard() {
    val focused = (this as? Activity)?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
}
