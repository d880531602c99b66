/*
 * Drives the maintenance dialog through the real database flag. The test writes the android child
 * of config/in_maintenance, then polls the host's fragments until the dialog tagged
 * InMaintenanceDialog is resumed, and polls again until it is gone.
 */
package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the started host, the maintenance flag of the database opens a dialog that can't be dismissed, and closes it when it clears. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceModalTest {

	@Test
	public void theMaintenanceFlagOpensAndClosesTheDialog() throws Exception {
		BaseActivity activity = ModalsHost.laterRun();
		DatabaseReference flag = FirebaseDatabase.getInstance().getReference("config/in_maintenance");
		try {
			// updateChildren writes only the android child and leaves any sibling entries under
			// the node as they are.
			flag.updateChildren(Collections.singletonMap("android", true));
			GenericDialog dialog = ModalsHost.await(() -> ModalsHost.dialog(activity, "InMaintenanceDialog"));
			assertFalse(dialog.isCancelable());
			assertEquals("Estamos en mantenimiento", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());

			flag.updateChildren(Collections.singletonMap("android", false));
			// await stops on a non-null value, so the check maps an absent dialog to true and a
			// present one to null, which waits for the dialog to close.
			ModalsHost.await(() -> ModalsHost.dialog(activity, "InMaintenanceDialog") == null ? true : null);
		} finally {
			// Clears the flag even when an assertion fails, so a later start against the same
			// database does not open the dialog.
			flag.updateChildren(Collections.singletonMap("android", false));
		}
	}
}
