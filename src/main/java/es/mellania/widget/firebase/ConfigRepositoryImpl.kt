package es.mellania.widget.firebase

import app.core.domain.model.result.Result
import c0.x.t.a.o.m.z0.q
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import es.mellania.widget.domain.firebase.ConfigRepository
import y.g.c.d0.f
import y.g.c.d0.g
import y.g.c.d0.m.l

/**
 * ConfigRepository implementation
 */
class ConfigRepositoryImpl(@JvmField val config: g) : ConfigRepository {

    /**
     * Method to set default values for variables
     * @param configXml -> XML mapping config
     * @return [Result] with Unit when the defaults were set, or the failure.
     */
    override suspend fun setConfigDefaults(configXml: Int): Result<Exception, Unit> {
        // Only FirebaseRemoteConfigException becomes a Failure; any other exception propagates to
        // the caller.
        return try {
            config.c(configXml).q()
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
     * IllegalArgumentException is returned in its place.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(key: String, defaultValue: T): T {
        // The branch is picked by the runtime type of defaultValue, whose own value is never
        // returned; a null default matches no branch and falls through to the last line.
        when (defaultValue) {
            is Boolean -> {
                val handler = config.h
                val activated = l.e(handler.a, key)
                if (activated != null) {
                    // An activated value matching neither pattern is ignored here, so the defaults
                    // are consulted next.
                    if (l.d.matcher(activated).matches()) {
                        return true as T
                    }
                    if (l.e.matcher(activated).matches()) {
                        return false as T
                    }
                }
                val fromDefaults = l.e(handler.b, key)
                if (fromDefaults != null) {
                    if (l.d.matcher(fromDefaults).matches()) {
                        return true as T
                    }
                    // A default that matches neither pattern is reported through l.f but still
                    // yields false.
                    if (!l.e.matcher(fromDefaults).matches()) {
                        l.f(key, "Boolean")
                    }
                    return false as T
                }
                // The key is in neither source, so false is returned after reporting.
                l.f(key, "Boolean")
                return false as T
            }
            is ByteArray -> {
                val handler = config.h
                val activated = l.e(handler.a, key)
                if (activated != null) {
                    return activated.toByteArray(l.c) as T
                }
                val fromDefaults = l.e(handler.b, key)
                if (fromDefaults != null) {
                    return fromDefaults.toByteArray(l.c) as T
                }
                l.f(key, "ByteArray")
                return g.k as T
            }
            is Double -> {
                val handler = config.h
                // Double and Long read through l.b and l.d rather than l.e; whenever either
                // returns null, the next source is tried, ending at 0.0 or 0L.
                val activated = l.b(handler.a, key)
                if (activated != null) {
                    return activated as T
                }
                val fromDefaults = l.b(handler.b, key)
                if (fromDefaults != null) {
                    return fromDefaults as T
                }
                l.f(key, "Double")
                return 0.0 as T
            }
            is Long -> {
                val handler = config.h
                val activated = l.d(handler.a, key)
                if (activated != null) {
                    return activated as T
                }
                val fromDefaults = l.d(handler.b, key)
                if (fromDefaults != null) {
                    return fromDefaults as T
                }
                l.f(key, "Long")
                return 0L as T
            }
            is String -> {
                val handler = config.h
                val activated = l.e(handler.a, key)
                if (activated != null) {
                    return activated as T
                }
                val fromDefaults = l.e(handler.b, key)
                if (fromDefaults != null) {
                    return fromDefaults as T
                }
                l.f(key, "String")
                return "" as T
            }
        }
        return IllegalArgumentException("Type not admitted") as T
    }

    /**
     * Fetches the remote values with no minimum interval and activates them.
     * @return [Result] with the activation flag, or the failure.
     */
    override suspend fun obtainRemoteValues(): Result<Exception, Boolean> {
        // Activation runs only after the fetch chain returns without throwing; a
        // FirebaseRemoteConfigException from either step skips the rest and returns Failure.
        return try {
            config.g.a(0L)
                .r(f.a)
                .q()
            val task = config.a().q()
            Result.Success(value = task)
        } catch (ex: FirebaseRemoteConfigException) {
            Result.Failure(error = ex)
        }
    }
}
