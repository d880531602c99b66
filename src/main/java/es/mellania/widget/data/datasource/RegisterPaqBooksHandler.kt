/*
 * Handler that ignores its input, null or not, and returns Unit.
 */
package es.mellania.widget.data.datasource

object RegisterPaqBooksHandler : (Unit?) -> Unit {
    override fun invoke(p1: Unit?): Unit = Unit
}
