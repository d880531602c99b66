package es.mellania.widget.domain.model.appointment

/** A slot's start time; enabled while it has a place left. */
data class TimeData(val time: String, val isEnable: Boolean, val isClicked: Boolean)
