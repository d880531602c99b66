/*
 * Declares key-value storage in which each operation returns a Result2 carrying an Exception on
 * failure. Writes and deletes come in suspend and plain forms, and the two generic reads return
 * the type of the value passed alongside the key.
 */
package app.common.result

interface StorageRepository {
    suspend fun putValue(key: String, value: Any?): Result2<Exception, String>
    suspend fun loadValue(key: String): Result2<Exception, String>
    fun saveValue(key: String, value: Any?): Result2<Exception, String>
    fun readString(key: String): Result2<Exception, String>
    fun readRaw(key: String): Result2<Exception, String>
    suspend fun deleteValue(key: String): Result2<Exception, String>
    fun <T> readWithFallback(key: String, value: T): Result2<Exception, T>
    fun <T> readWithDefault(key: String, value: T): Result2<Exception, T>
    fun putEncrypted(key: String, value: String): Result2<Exception, String>
    fun removeValue(key: String): Result2<Exception, String>
}
