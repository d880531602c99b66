/*
 * Handler that ignores its optional Unit input and leaves the save result unprocessed.
 */
package es.mellania.widget.data.datasource

internal object SaveBranoLorHandler : (Unit?) -> Unit {

    override operator fun invoke(@Suppress("UNUSED_PARAMETER") unit: Unit?) {
        //no operation
    }
}
