package es.mellania.widget.presentation.mydata

import android.widget.EditText
import androidx.lifecycle.MutableLiveData

/**
 * The data screen's birth date field with the date picked in it, and the name and first surname
 * typed, which decide whether the data can be saved.
 */
class MyDataData(@JvmField val dateField: EditText) {
    @JvmField var selectedYear = 0
    @JvmField var selectedMonth = 0
    @JvmField var selectedDay = 0
    val namePair = MutableLiveData<Pair<String, String>>()
    val validated = MutableLiveData<Boolean>()
}

/** The identity document's expiration date field with the date picked in it. */
class MyDocumentData(@JvmField val dateField: EditText) {
    @JvmField var selectedYear = 0
    @JvmField var selectedMonth = 0
    @JvmField var selectedDay = 0
}
