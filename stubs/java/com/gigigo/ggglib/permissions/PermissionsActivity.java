// Stand-in for com.gigigo:ggglib's permissions (not served by the registry): only the members this app calls.
package com.gigigo.ggglib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.gigigo.ggglib.permissions.permission.PermissionStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Asks for the permission of its PERMISSION_REQUESTED extra and answers through the static
 * callbacks: B when granted, C with the refusal.
 */
public class PermissionsActivity extends Activity {
    public static Function0<Unit> B;
    public static Function1<? super PermissionException, Unit> C;
    public static PermissionsActivity D;

    private PermissionStorage permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D = this;
        permission = (PermissionStorage) getIntent().getSerializableExtra("PERMISSION_REQUESTED");
        ActivityCompat.requestPermissions(this, new String[]{permission.group.permission}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (B != null) B.invoke();
        } else if (C != null) {
            C.invoke(new PermissionException(permission.rationale));
        }
        finish();
    }
}
