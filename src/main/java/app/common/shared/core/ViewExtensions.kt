package app.common.shared.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.appointment.date.SafeClickListener

/** Runs action on each value of data while the screen's view lives. */
fun <T> Fragment.observe(data: LiveData<T>, action: (T) -> Unit) =
    data.observe(viewLifecycleOwner, Observer { action(it) })

/** A click listener that ignores a second tap within a second. */
fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnClickListener(SafeClickListener(action))
