/*
 * Opens the search from the home in a Robolectric run and exercises the label scanner in two
 * cases. Without the camera permission, the test follows its two permission dialogs. With the
 * permission granted, it feeds the scanner a generated Code 128 image and follows the read code to
 * the shipment locator. The setup stores the activity and its NavController in fields that both
 * tests share: destinations and back-stack arguments are read through nav, fragments through
 * current().
 */
package es.mellania.widget.presentation.search;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.hmsscankit.RemoteView;
import es.mellania.widget.R;
import es.mellania.widget.domain.ListShippingEvents;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.modals.ModalsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search's label scanner, with its camera permission dialogs, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {
	private FragmentActivity activity;
	private NavController nav;

	/**
	 * Runs before each test, so every test starts on the search screen with its view created.
	 */
	@Before
	public void openTheSearch() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
		current().requireView().findViewById(R.id.btn_home_search).performClick();
		waitFor(() -> current() instanceof SearchFragment && current().getView() != null);
	}

	/** Without the camera, the scanner explains why it needs it; refused, it sends to the app's settings. */
	@Test
	public void withoutTheCameraItsDialogsShow() {
		current().requireView().findViewById(R.id.ivScan_search).performClick();
		ModalsHost.idle();
		// The idle call comes before the lookup, so the dialog that the click shows can be found
		// by its tag in the search fragment's child manager.
		Fragment explain = current().getChildFragmentManager().findFragmentByTag("CameraPermissionDialog");
		explain.requireView().findViewById(R.id.btn_deny_camera).performClick();
		ModalsHost.idle();
		// The second dialog's tag, CameraPermissionsDialog, differs from the first one's by a
		// single letter.
		assertNotNull(current().getChildFragmentManager().findFragmentByTag("CameraPermissionsDialog"));
		// Denying leaves the user on the search destination.
		assertEquals(R.id.searchFragment, nav.getCurrentDestination().getId());
	}

	/** The label the camera sees is read into the card, whose button tracks its code: the events go to the locator. */
	@Test
	public void aScannedLabelIsTracked() throws WriterException {
		// Granting CAMERA on the application's shadow lets the scan button open the scanner
		// fragment with no dialog.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		current().requireView().findViewById(R.id.ivScan_search).performClick();
		waitFor(() -> current() instanceof BarcodeScannerFragment && current().getView() != null);
		ModalsHost.idle();
		// The image is handed to RemoteView as a camera frame, and the read code must then appear
		// in the card's text view.
		RemoteView.deliverFrame(label("PQ47A10000000010128013X"));
		TextView code = current().requireView().findViewById(R.id.tv_code_barcode);
		// The expected value is exactly the encoded text, so any change made to the code while
		// reading fails this wait.
		waitFor(() -> "PQ47A10000000010128013X".equals(code.getText().toString()));
		current().requireView().findViewById(R.id.btn_search_barcode).performClick();
		waitFor(() -> nav.getCurrentDestination().getId() == R.id.shipmentLocatorFragment);
		// The locator gets the events as a serializable argument named shippingEvents, and the
		// first event's code must match the label.
		ListShippingEvents events = (ListShippingEvents) nav.getCurrentBackStackEntry().getArguments().getSerializable("shippingEvents");
		assertEquals("PQ47A10000000010128013X", events.getListEvents().get(0).getCodEnvio());
		// The first pop lands on the search, not on the scanner, so the scanner is not left on the
		// back stack under the locator.
		nav.popBackStack();
		waitFor(() -> current() instanceof SearchFragment && current().getView() != null);
		nav.popBackStack();
		waitFor(() -> current() instanceof HomeFragment);
	}

	/** A Code 128 label, as printed on a shipment. */
	private static Bitmap label(String code) throws WriterException {
		// ZXing can widen a one-dimensional barcode beyond the requested 600 by 120 to fit the
		// code, so the bitmap takes the matrix's own width and height.
		BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 600, 120);
		Bitmap image = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
		for (int y = 0; y < bars.getHeight(); y++)
			for (int x = 0; x < bars.getWidth(); x++) image.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
		return image;
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
