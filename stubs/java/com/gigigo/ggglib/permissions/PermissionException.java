// Stand-in for com.gigigo:ggglib's permissions (not served by the registry): only the members this app calls.
package com.gigigo.ggglib.permissions;

/** A permission the user refused. */
public class PermissionException extends Exception {
    public PermissionException(String message) {
        super(message);
    }
}
