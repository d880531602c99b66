package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gigigo.ggglib.permissions.PermissionsActivity;

import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.shipment.burofax.summary.IxlelioSummaryFragment;
import es.mellania.widget.presentation.shipment.ixlelio.directions.receiver.IxlelioReceiverFragment;
import es.mellania.widget.presentation.shipment.ixlelio.directions.sender.IxlelioSenderFragment;
import es.mellania.widget.presentation.shipment.ixlelio.extras.IxlelioExtrasFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The steps of the burofax as a user takes them, from BaseActivity's start, against the stub
 * server; the file picker and the permission screen answer as the tests say.
 */
final class BurofaxFlow {
	final FragmentActivity activity;

	/** Starts the app and opens the burofax from the "Envíos" tab: its sender. */
	BurofaxFlow() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		Robolectric.setupContentProvider(PdfProvider.class, PdfProvider.AUTHORITY);
		activity.findViewById(R.id.tab_shipment).performClick();
		ShipmentSelectionFragment selection = chosen();
		selection.binding.getIxlelioButton().performClick();
		selection.requireView().findViewById(R.id.btn_shipment_selection_continue).performClick();
		screen(IxlelioSenderFragment.class);
	}

	/** The choice of the shipment's kind, from the hub's card. */
	ShipmentSelectionFragment chosen() {
		waitFor(() -> current() instanceof ShipmentFragment && current().getView() != null);
		androidx.recyclerview.widget.RecyclerView send = current().requireView().findViewById(R.id.rv_shipment_send);
		waitFor(() -> send.getChildCount() == 1);
		send.getChildAt(0).performClick();
		return screen(ShipmentSelectionFragment.class);
	}

	Fragment current() {
		return ModalsHost.current(activity);
	}

	<T extends Fragment> T screen(Class<T> type) {
		waitFor(() -> type.isInstance(current()) && current().getView() != null);
		return type.cast(current());
	}

	/** Fills a person's form (sender or receiver) on screen and goes on. */
	static void person(Fragment screen, String name, String address, String postalCode, String city, String email) {
		waitFor(() -> screen.getChildFragmentManager().getFragments().size() >= 3
				&& screen.requireView().findViewById(R.id.et_data_name) != null && screen.requireView().findViewById(R.id.et_email_data) != null);
		View form = screen.requireView();
		SimpleShipmentFlow.type(form, R.id.et_data_name, name);
		SimpleShipmentFlow.type(form, R.id.et_data_surname1, "Ruiz");
		SimpleShipmentFlow.type(form, R.id.et_direction_address, address);
		SimpleShipmentFlow.type(form, R.id.et_direction_number, "3");
		SimpleShipmentFlow.type(form, R.id.et_direction_postal_code, postalCode);
		SimpleShipmentFlow.type(form, R.id.et_direction_city, city);
		SimpleShipmentFlow.type(form, R.id.et_direction_province, city);
		SimpleShipmentFlow.type(form, R.id.et_email_data, email);
		ModalsHost.idle();
		SimpleShipmentFlow.tap(form.findViewById(R.id.continue_button));
	}

	/** Sender and receiver given: the PDF's screen. */
	IxlelioExtrasFragment addressed() {
		person(screen(IxlelioSenderFragment.class), "Elena", "Calle Mayor", "28013", "Madrid", "elena@example.com");
		person(screen(IxlelioReceiverFragment.class), "Jorge", "Calle Larios", "29005", "Málaga", "jorge@example.com");
		return screen(IxlelioExtrasFragment.class);
	}

	/**
	 * Adds the document through the picker: the first time the app asks to reach the user's files
	 * (accepted); the permission screen (granted); then the picker answers with document.
	 */
	void pick(IxlelioExtrasFragment extras, Uri document) {
		SimpleShipmentFlow.tap(extras.requireView().findViewById(R.id.btn_ixlelio_add_pdf));
		DialogFragment access = dialog(extras, "GenericDialog");
		if (access != null) {
			access.requireView().findViewById(R.id.btn_positive).performClick();
			ModalsHost.idle();
		}
		Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity permissions = Robolectric.buildActivity(PermissionsActivity.class, asked).setup().get();
		permissions.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
		ModalsHost.idle();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
		ModalsHost.idle();
	}

	/** Names the PDF just picked in the alias dialog it opens. */
	void alias(IxlelioExtrasFragment extras, String alias) {
		DialogFragment dialog = dialog(extras, "GenericDialog");
		((EditText) ModalsHost.await(() -> findEditText(dialog.requireView()))).setText(alias);
		dialog.requireView().findViewById(R.id.btn_input_dialog_accept).performClick();
		ModalsHost.idle();
	}

	/** Sender, receiver and a PDF of 3 pages named "Contrato": the summary. */
	IxlelioSummaryFragment summarised() {
		IxlelioExtrasFragment extras = addressed();
		pick(extras, PdfProvider.document("contrato.pdf", 3, 0));
		alias(extras, "Contrato");
		SimpleShipmentFlow.tap(extras.requireView().findViewById(R.id.btn_ixlelio_extras_continue));
		return screen(IxlelioSummaryFragment.class);
	}

	/** The dialog shown over screen under tag once it has its view, or null when none shows. */
	static DialogFragment dialog(Fragment screen, String tag) {
		for (int i = 0; i < 200; i++) {
			ModalsHost.idle();
			Fragment shown = screen.getChildFragmentManager().findFragmentByTag(tag);
			if (shown instanceof DialogFragment && shown.getView() != null && shown.isResumed()) return (DialogFragment) shown;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}

	static EditText findEditText(View view) {
		if (view instanceof EditText) return (EditText) view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		return null;
	}
}
