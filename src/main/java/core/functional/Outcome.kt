/*
 * The result of an operation: either a value or the throwable that ended it.
 */
package core.functional

sealed class Outcome<out T> {
    class ValueOutcome<out T>(@JvmField val value: T) : Outcome<T>()
    class ErrorOutcome(@JvmField val error: Throwable) : Outcome<Nothing>()
}
