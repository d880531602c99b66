package es.mellania.widget.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model whose screen draws each state it posts (see [BaseFragment]); null is no state.
 */
abstract class StateViewModel<T> : ViewModel() {
    val state = MutableLiveData<T?>()
}
