/*
 * Supplies a Koin definition that yields the location of one process-wide
 * CoreDataLocationProvider. The first resolution builds that provider from the Android context,
 * the CorePermissions held by CoreDataProvider and the main looper, then stores it in the
 * companion's instance. Later resolutions reuse it.
 */
package es.mellania.widget.presentation.di

import android.content.Context
import android.os.Looper
import com.quadevio.android.core.data.location.CoreDataLocation
import com.quadevio.android.core.data.di.CoreDataProvider
import com.quadevio.android.core.data.location.provider.CoreDataLocationProvider
import com.quadevio.android.core.data.permissions.CorePermissions
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The cast throws if permissions.value is not a CorePermissions. Permissions and context are
 * fetched on every resolution but used only while no provider exists yet.
 */
val CoreDataLocationDefinition: (Scope, DefinitionParameters) -> CoreDataLocation = { scope, _ ->
    val permissions = CoreDataProvider.getInstance(scope.androidContext()).permissions.value as CorePermissions
    val context: Context = scope.androidContext()
    val mainLooper = Looper.getMainLooper()
    // Shared provider instance, created once under the companion's lock
    val provider = synchronized(CoreDataLocationProvider) {
        // Reading inside the lock stops two concurrent first resolutions from each seeing null and
        // building their own provider.
        var current = CoreDataLocationProvider.instance
        if (current == null) {
            current = CoreDataLocationProvider(context, permissions, mainLooper)
            CoreDataLocationProvider.instance = current
        }
        current
    }
    provider.location.value
}
