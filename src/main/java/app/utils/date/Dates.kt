package app.utils.date

import app.util.date.DateUtils

/** Whether the time falls on today plus offset days: 0 today, -1 yesterday. */
fun Long.isDayOffset(offset: Int): Boolean = DateUtils.isSameDayOffset(this, offset)

fun Long.toDateString(pattern: String): String = DateUtils.formatDate(this, pattern)
