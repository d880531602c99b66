/*
 * A function object that builds a new CorePermissions on each call, wrapping a Dexter builder made
 * from the provider's context.
 */
package com.quadevio.android.core.data.di

import com.quadevio.android.core.data.permissions.CorePermissions
import com.karumi.dexter.Dexter

class CorePermissionsFactory(private val provider: CoreDataProvider) : () -> CorePermissions {
    override fun invoke(): CorePermissions = CorePermissions(permission = Dexter.withContext(provider.context))
}
