/*
 * Looks up the system ConnectivityManager; @JvmStatic lets Java call it without going through
 * INSTANCE.
 */
package app.helpers

import android.content.Context
import android.net.ConnectivityManager

object ContextHelpers {
    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
