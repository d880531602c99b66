package es.mellania.widget.common

/** Whether two values differ (by equals): an edit against what was loaded. */
infix fun <T> T?.different(other: T?): Boolean = this != other
