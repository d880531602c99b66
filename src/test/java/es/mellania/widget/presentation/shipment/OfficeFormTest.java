/*
 * Robolectric tests of the office pre-registration form on the shipment hub, against the stub
 * server. opened takes the hub's send card and the office choice to the form's sender. screen
 * polls until ModalsHost.current is a fragment of the wanted type with a view, and
 * BurofaxFlow.person fills and submits a sender or receiver. The tests cover sending the form
 * through to the user's codes, looking up localities from a postal code, closing dialogs when the
 * activity is recreated, and checking each field kind.
 */
package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.GenericCancelDialog;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.shipment.forms.FormDirectionData;
import es.mellania.widget.presentation.shipment.forms.LocalityDialogFragment;
import es.mellania.widget.presentation.shipment.mycodes.MyCodesFragment;
import es.mellania.widget.presentation.shipment.officeForm.OfficeFormSucceededFragment;
import es.mellania.widget.presentation.shipment.officeForm.OfficeFormSummaryFragment;
import es.mellania.widget.presentation.shipment.officeForm.directions.receiver.OfficeFormReceiverFragment;
import es.mellania.widget.presentation.shipment.officeForm.directions.sender.OfficeFormSenderFragment;
import es.mellania.widget.presentation.shipmentlocator.MenuBottomDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import m.a.a.b.dialog.GenericDialogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The office pre-registration form from the "Envíos" tab, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OfficeFormTest {

	/** A signed-in user sends a form (his profile's phone) with an alias; its code shows, and then under his codes with that alias. */
	@Test
	public void aSentFormGivesACodeThatTheUsersCodesShowWithItsAlias() throws java.io.IOException {
		// Sending signed in gives the sender the profile's phone checked below.
		FragmentActivity activity = MyCodesTest.signedIn("luis.perez@example.com", "Luis#1234");
		BurofaxFlow.person(opened(activity), "Luis", "Calle Mayor", "28013", "Madrid", "luis@example.com");
		BurofaxFlow.person(screen(activity, OfficeFormReceiverFragment.class), "Marta", "Via Laietana", "08003", "Barcelona", "marta@example.com");
		OfficeFormSummaryFragment summary = screen(activity, OfficeFormSummaryFragment.class);
		// person always types the surname "Ruiz", hence "Marta Ruiz".
		waitFor(() -> summary.binding.getReceiverSummary().getBinding().tvUserName.getText().toString().startsWith("Marta Ruiz"));
		// the profile's phone, its prefix once
		assertEquals("+34 600333444", summary.binding.getSenderSummary().getBinding().tvUserPhone.getText().toString());

		SimpleShipmentFlow.tap(summary.requireView().findViewById(R.id.btn_office_form_alias));
		// The alias input opens in the summary's child manager under "GenericDialog".
		DialogFragment alias = BurofaxFlow.dialog(summary, "GenericDialog");
		BurofaxFlow.findEditText(alias.requireView()).setText("Regalo para Marta");
		alias.requireView().findViewById(R.id.btn_input_dialog_accept).performClick();
		ModalsHost.idle();
		// BurofaxTest.text is used because this field is read as a TextView; the local text casts
		// to EditText.
		assertEquals("Regalo para Marta", BurofaxTest.text(summary.requireView(), R.id.tv_office_form_alias));
		SimpleShipmentFlow.tap(summary.requireView().findViewById(R.id.btn_office_form_send));

		OfficeFormSucceededFragment done = screen(activity, OfficeFormSucceededFragment.class);
		// The code is "FO", the sender's postal code, seven digits and one capital letter; for
		// example, FO280130000017K is FO, 28013, 0000017 and K.
		waitFor(() -> BurofaxTest.text(done.requireView(), R.id.tv_office_form_code).matches("FO28013\\d{7}[A-Z]"));
		SimpleShipmentFlow.tap(done.requireView().findViewById(R.id.btn_office_form_codes));
		MyCodesFragment codes = screen(activity, MyCodesFragment.class);
		RecyclerView list = codes.requireView().findViewById(R.id.rvCodes);
		// startsWith only requires the new code's alias to start the first row; other rows may
		// follow it.
		waitFor(() -> MyCodesTest.titles(list).startsWith("Regalo para Marta"));
	}

	/**
	 * A postal code's locality fills the city; of several, one is picked from a sheet; a code
	 * without localities shows the form's message and keeps the form from going on.
	 */
	@Test
	public void theCityIsPickedAmongThePostalCodesLocalities() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		FragmentActivity activity = ModalsHost.atHome();
		// No sign-in here: the form opens for a signed-out user.
		OfficeFormSenderFragment sender = opened(activity);
		DialogFragment sheet = localitySheet(sender);
		View form = sender.requireView();
		RecyclerView localities = sheet.requireView().findViewById(R.id.rv_localities);
		// 28200 gives two localities; the second is picked.
		waitFor(() -> localities.getChildCount() == 2);
		localities.getChildAt(1).performClick();
		ModalsHost.idle();
		assertEquals("El Escorial", text(form, R.id.et_direction_city));
		assertEquals("Madrid", text(form, R.id.et_direction_province));

		// The stub has no localities for 99999.
		SimpleShipmentFlow.type(form, R.id.et_direction_postal_code, "99999");
		// The message is searched across the whole window, wherever it shows.
		waitFor(() -> ModalsHost.find(activity.getWindow().getDecorView(), "No encontramos localidades para ese código postal. Revísalo.") != null);
		assertEquals("", text(form, R.id.et_direction_city));
		assertFalse(form.findViewById(R.id.continue_button).isEnabled());
	}

	/** Sheets and questions that answer the screen which opened them close when the system recreates it, rather than offer choices that do nothing. */
	@Test
	public void aRecreatedScreenClosesTheSheetsAndQuestionsItOpened() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		OfficeFormSenderFragment sender = opened(ModalsHost.atHome());
		DialogFragment sheet = localitySheet(sender);
		// Three kinds of dialog are opened on different managers: a locality sheet beside the open
		// one, a question in the sender's child manager, and a menu sheet, so that the check
		// covers each kind.
		new LocalityDialogFragment(Collections.emptyList(), city -> { }).show(sheet.getParentFragmentManager(), "MODAL_LOCALIDAD");
		GenericCancelDialog.Companion.newInstance(new GenericDialogModel(), () -> Unit.INSTANCE, () -> Unit.INSTANCE).show(sender.getChildFragmentManager(), "GenericDialog");
		MenuBottomDialogFragment menu = new MenuBottomDialogFragment();
		menu.setArguments(new Bundle());
		menu.show(sender.getChildFragmentManager(), "MENU");
		// Idling lets the shows commit before the recreate.
		ModalsHost.idle();

		ModalsHost.started.recreate();
		// After recreate the controller gives the rebuilt activity, whose sender fragment is a new
		// instance.
		OfficeFormSenderFragment again = screen(ModalsHost.started.get(), OfficeFormSenderFragment.class);
		ModalsHost.idle();
		// dialogs walks every manager under the sender's parent, so an empty list means that no
		// dialog survived at any depth.
		assertEquals(Collections.emptyList(), dialogs(again.getParentFragmentManager()));
	}

	/** The sender's postal code of two localities fills the city with the first; a tap on the city shows the sheet of both. */
	private static DialogFragment localitySheet(OfficeFormSenderFragment sender) {
		waitFor(() -> sender.requireView().findViewById(R.id.et_direction_postal_code) != null);
		View form = sender.requireView();
		// The first of 28200's two localities fills the city by itself.
		SimpleShipmentFlow.type(form, R.id.et_direction_postal_code, "28200");
		waitFor(() -> "San Lorenzo de El Escorial".equals(text(form, R.id.et_direction_city)));
		SimpleShipmentFlow.tap(form.findViewById(R.id.et_direction_city));
		// The sheet belongs to the address part's child manager, not to the sender's; get throws
		// if that part is absent.
		Fragment address = sender.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FormDirectionData).findFirst().get();
		// dialog polls up to 200 times with 10 ms pauses and gives null if no resumed dialog
		// shows.
		return BurofaxFlow.dialog(address, "BOTTOM_SHEET_LOCALIDAD");
	}

	/**
	 * Depth-first, this also collects dialogs nested inside other fragments or dialogs.
	 */
	private static List<Fragment> dialogs(FragmentManager manager) {
		List<Fragment> found = new ArrayList<>();
		for (Fragment f : manager.getFragments()) {
			if (f instanceof DialogFragment) found.add(f);
			found.addAll(dialogs(f.getChildFragmentManager()));
		}
		return found;
	}

	/** Each kind of field keeps the sender from going on until it is right: the name, the address, a postal code of 5 digits, the e-mail. */
	@Test
	public void eachFieldKindKeepsTheSenderBackUntilItIsRight() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		FragmentActivity activity = ModalsHost.atHome();
		OfficeFormSenderFragment sender = opened(activity);
		// The sender is filled, the receiver reached and then left with back, so the sender form
		// comes back already filled and valid.
		BurofaxFlow.person(sender, "Luis", "Calle Mayor", "28013", "Madrid", "luis@example.com");
		screen(activity, OfficeFormReceiverFragment.class);
		activity.onBackPressed();
		View form = screen(activity, OfficeFormSenderFragment.class).requireView();
		View next = form.findViewById(R.id.continue_button);
		waitFor(() -> "Luis".equals(text(form, R.id.et_data_name)) && next.isEnabled());
		// Each pair is a field id kept as text, parsed at 598, and a wrong value: an empty name,
		// an address of one space, a four-digit postal code and an e-mail with no dot after the at
		// sign.
		String[][] wrong = {{"" + R.id.et_data_name, ""}, {"" + R.id.et_direction_address, " "}, {"" + R.id.et_direction_postal_code, "2801"},
				{"" + R.id.et_email_data, "luis@example"}};
		for (String[] field : wrong) {
			int id = Integer.parseInt(field[0]);
			// The right value is kept and typed back at 603, and continue must be enabled again
			// before the next pair, so each case has exactly one wrong field.
			String right = text(form, id);
			SimpleShipmentFlow.type(form, id, field[1]);
			ModalsHost.idle();
			// A failure reports the wrong value.
			assertFalse(field[1], next.isEnabled());
			SimpleShipmentFlow.type(form, id, right);
			waitFor(next::isEnabled);
		}
	}

	/** The office form's sender, from the hub's choice. */
	static OfficeFormSenderFragment opened(FragmentActivity activity) {
		activity.findViewById(R.id.tab_shipment).performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof ShipmentFragment && ModalsHost.current(activity).getView() != null);
		RecyclerView send = ModalsHost.current(activity).requireView().findViewById(R.id.rv_shipment_send);
		// The hub's send list shows exactly one card.
		waitFor(() -> send.getChildCount() == 1);
		send.getChildAt(0).performClick();
		ShipmentSelectionFragment selection = screen(activity, ShipmentSelectionFragment.class);
		selection.binding.getOfficeButton().performClick();
		// Choosing the office kind alone enables continue.
		assertTrue(selection.requireView().findViewById(R.id.btn_shipment_selection_continue).isEnabled());
		selection.requireView().findViewById(R.id.btn_shipment_selection_continue).performClick();
		return screen(activity, OfficeFormSenderFragment.class);
	}

	/**
	 * Same wait as BurofaxFlow.screen, but for any given activity.
	 */
	static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
		waitFor(() -> type.isInstance(ModalsHost.current(activity)) && ModalsHost.current(activity).getView() != null);
		return type.cast(ModalsHost.current(activity));
	}

	/**
	 * The cast to EditText means this only reads input fields.
	 */
	static String text(View root, int id) {
		return ((EditText) root.findViewById(id)).getText().toString();
	}
}
