package coredata.network

import android.content.Context
import app.crash.logging.CustomKeysLogger
import app.logging.CrashLogger
import app.logging.impl.DefaultCrashLogger
import es.mellania.widget.BuildConfig
import java.util.concurrent.TimeUnit
import network.context.NetworkContext
import network.interceptor.ConnectivityInterceptor
import okhttp3.OkHttpClient

/**
 * Network pieces shared by the feature modules: one HTTP client that refuses to send without a
 * connection, and the logger for their API errors. Created once per process.
 */
class CoreDataNetworkProvider private constructor(context: Context) {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(ConnectivityInterceptor(NetworkContext(context), CustomKeysLogger()))
        .build()
    val errorMapper: CrashLogger = DefaultCrashLogger(BuildConfig.DEBUG)

    companion object {
        @Volatile
        private var instance: CoreDataNetworkProvider? = null

        @JvmStatic
        fun getInstance(context: Context): CoreDataNetworkProvider =
            instance ?: synchronized(this) {
                instance ?: CoreDataNetworkProvider(context.applicationContext ?: context).also { instance = it }
            }
    }
}
