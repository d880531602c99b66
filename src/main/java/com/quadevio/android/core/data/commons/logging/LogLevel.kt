package com.quadevio.android.core.data.commons.logging

/**
 * Severity of a logged error, in increasing order.
 */
enum class LogLevel { DEBUG, INFO, WARNING, ERROR }
