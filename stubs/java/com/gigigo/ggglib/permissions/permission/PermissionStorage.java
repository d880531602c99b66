// Stand-in for com.gigigo:ggglib's permissions (not served by the registry): only the members this app calls.
package com.gigigo.ggglib.permissions.permission;

import com.gigigo.ggglib.permissions.groups.PermissionGroupStorage;

import java.io.Serializable;

/** The storage permission to ask for and why. */
public class PermissionStorage implements Serializable {
    public final PermissionGroupStorage group;
    public final String rationale;

    public PermissionStorage(PermissionGroupStorage group, String rationale) {
        this.group = group;
        this.rationale = rationale;
    }
}
