/*
 * Holds a BelneRoInitDataSource and nests a key-value class with an optional Boolean callback.
 */
package app.belnero.usecase

import app.data.remote2.BelneRoInitDataSource

class BelneroSettings (
    val configurationRepository: BelneRoInitDataSource
) {
    class Settings2(val key: String, val value: String, @JvmField val enabled: BelneRoInitDataSource.Callback<Boolean>?) {
        companion object
    }
}
