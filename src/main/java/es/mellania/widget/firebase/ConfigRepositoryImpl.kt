package es.mellania.widget.firebase

import app.common.result.Result2 as Result
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import es.mellania.widget.domain.firebase.ConfigRepository
import kotlinx.coroutines.tasks.await

/**
 * ConfigRepository implementation
 */
class ConfigRepositoryImpl(@JvmField val config: FirebaseRemoteConfig) : ConfigRepository {

    /**
     * Method to set default values for variables
     * @param configXml -> XML mapping config
     * @return [Result] with Unit when the defaults were set, or the failure.
     */
    override suspend fun setConfigDefaults(configXml: Int): Result<Exception, Unit> {
        // Only FirebaseRemoteConfigException becomes a Failure; any other exception propagates to
        // the caller.
        return try {
            config.setDefaultsAsync(configXml).await()
            Result.Success(value = Unit)
        } catch (ex: FirebaseRemoteConfigException) {
            Result.Failure(error = ex)
        }
    }

    /**
     * Generic function that obtain any type of value; Boolean, ByteArray, Double, Long or String
     * require a default value to infer the type of value needed.
     * Activated values are looked up first, then the defaults.
     * @param key -> key that will be search in remoteConfig.
     * @param defaultValue value that will be the type of value needed for the search
     *
     * @return T viewer of [T] a generic type value; for any other type an
     * IllegalArgumentException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(key: String, defaultValue: T): T {
        // The branch is picked by the runtime type of defaultValue, whose own value is never
        // returned; a null default matches no branch and falls through to the last line.
        when (defaultValue) {
            is Boolean -> return config.getBoolean(key) as T
            is ByteArray -> return config.getByteArray(key) as T
            is Double -> return config.getDouble(key) as T
            is Long -> return config.getLong(key) as T
            is String -> return config.getString(key) as T
        }
        throw IllegalArgumentException("Type not admitted")
    }

    /**
     * Fetches the remote values with no minimum interval and activates them.
     * @return [Result] with the activation flag, or the failure.
     */
    override suspend fun obtainRemoteValues(): Result<Exception, Boolean> {
        // Activation runs only after the fetch chain returns without throwing; a
        // FirebaseRemoteConfigException from either step skips the rest and returns Failure.
        return try {
            config.fetch(0L).await()
            val task = config.activate().await()
            Result.Success(value = task)
        } catch (ex: FirebaseRemoteConfigException) {
            Result.Failure(error = ex)
        }
    }
}
