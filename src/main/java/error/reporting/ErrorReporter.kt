/*
 * Reports a throwable with optional extra string keys; BaseCrashAdapter passes null.
 */
package error.reporting

interface ErrorReporter {
    fun report(t: Throwable, customKeys: Map<String, String>?)
}
