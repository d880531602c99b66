package es.mellania.widget.presentation

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.appointment.date.SafeClickListener

/** Runs action on each value of liveData while the screen's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer { action(it) })

fun <T> Fragment.observeLiveData(liveData: LiveData<T>, action: (T) -> Unit) = observe(liveData, action)

@JvmName("observeLiveDataOf")
fun <T> observeLiveData(fragment: Fragment, liveData: LiveData<T>, action: (T) -> Unit) = fragment.observe(liveData, action)

/** Hides the keyboard when the screen's view goes away, so it never stays open over the next screen. */
fun Fragment.bindToLifecycle() {
    val view = requireView()
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onViewDestroyed() = hideKeyboard(view)
    })
}

fun Fragment.hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the keyboard the view's window shows. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** A click listener that ignores a second tap within a second. */
fun View.setSafeClickListener(action: (View) -> Unit) = setOnClickListener(SafeClickListener(action))

fun View.setOnSafeClick(action: (View) -> Unit) = setSafeClickListener(action)

/** Shows text, or hides the view when there is none. */
fun TextView.setTextOrHide(value: CharSequence?) {
    text = value
    isVisible = !value.isNullOrEmpty()
}
