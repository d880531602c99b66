/*
 * Holds one Dexter builder at the stage where the permission is chosen.
 */
package com.quadevio.android.core.data.permissions

import com.karumi.dexter.DexterBuilder

class CorePermissions(val permission: DexterBuilder.Permission)
