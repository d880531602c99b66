// Stand-in for com.gigigo:ggglib's permissions (not served by the registry): only the members this app calls.
package com.gigigo.ggglib.permissions.groups;

import android.Manifest;

public enum PermissionGroupStorage {
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    public final String permission;

    PermissionGroupStorage(String permission) {
        this.permission = permission;
    }
}
