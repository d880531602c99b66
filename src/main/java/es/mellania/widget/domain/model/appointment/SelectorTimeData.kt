package es.mellania.widget.domain.model.appointment

/** One row of the time selector: the slots of a day, twelve at most. */
data class SelectorTimeData(val listTimes: List<TimeData>)
