/*
 * Drives the shipment-search screen the way a user would. query types a code, plus a postcode when
 * one is given, presses the action button and calls settle; result() then picks up the screen that
 * the search started. The tests check the order of event rows, the web page a linked row opens,
 * the postcode field that the sixteen-digit code needs, and the dialog that unknown codes raise in
 * place of a result screen.
 */
package es.mellania.widget.activities.envios;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import es.mellania.widget.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tracking code typed in, its events from the tracking services; unknown codes get the screen's message. */
@RunWith(RobolectricTestRunner.class)
public class EnviosBuscarActivityTest {
	/**
	 * Search screen opened from the shipments tab before each test; query and result both act on
	 * it.
	 */
	private EnviosBuscarActivity buscar;

	@Before
	public void setUp() {
		fresh();
		buscar = fromTab(R.id.opcionEnvios, EnviosBuscarActivity.class);
	}

	private void query(String code, String cp) {
		type(buscar, R.id.TxtCodigoEnvio, code);
		// A null postcode leaves the postcode field untouched, so codes that don't need it are
		// sent with only the code typed.
		if (cp != null) type(buscar, R.id.TxtCodPostal, cp);
		click(buscar, R.id.BtnAction);
		// Called after the click so callers read the outcome of the search rather than the screen
		// as it was before it.
		settle();
	}

	private EnviosResultActivity result() {
		return next(buscar, EnviosResultActivity.class);
	}

	@Test
	public void showsTheEventsOfACodeNewestFirst() {
		// This code needs no postcode, so null is passed.
		query("PQ47A10000000010128013X", null);
		EnviosResultActivity result = result();
		assertEquals("PQ47A10000000010128013X", text(result, R.id.SubheaderTextVariable));
		// Each row is the date and description joined by " | ", with later events listed before
		// earlier ones.
		assertEquals(Arrays.asList("11/03/2024 | Entregado al destinatario", "11/03/2024 | En proceso de entrega",
				"10/03/2024 | En tránsito hacia el centro de tratamiento", "10/03/2024 | Admitido en la oficina de origen"), rows(result.getListView()));
	}

	@Test
	public void aLinkedEventOpensItsPageOnTheSite() {
		query("RR123456789ES", null);
		EnviosResultActivity result = result();
		// A linked event's row has a third cell holding the link label.
		assertEquals("07/02/2024 | Disponible para recoger en la oficina | Ver oficina de recogida", rows(result.getListView()).get(0));
		// Clicking the linked row is expected to start an activity whose data string is the office
		// page.
		shadowOf(result.getListView()).performItemClick(0);
		Intent web = shadowOf(result).getNextStartedActivity();
		assertEquals("http://www.mellania.es/oficinas/0800101", web.getDataString());
	}

	@Test
	public void anExpressCodeAsksForItsPostcode() {
		// Typing alone, before any click, must already reveal the postcode field.
		type(buscar, R.id.TxtCodigoEnvio, "1234567890123456");
		assertEquals(View.VISIBLE, buscar.findViewById(R.id.TxtCodPostal).getVisibility());
		// Clicking with no postcode gives the missing-postcode toast instead of searching.
		click(buscar, R.id.BtnAction);
		assertEquals(buscar.getString(R.string.missing_postal_code), toast());
		query("1234567890123456", "28046");
		// Rows for this code carry a time after the date.
		assertEquals(Arrays.asList("13/04/2024 - 11:45 | Entregado", "13/04/2024 - 07:30 | En reparto", "12/04/2024 - 18:00 | Recogido"),
				rows(result().getListView()));
	}

	@Test
	public void unknownCodesShowTheNotAvailableMessage() {
		query("XX000000000ES", null);
		assertEquals(buscar.getString(R.string.envio_no_disponible), dialogMessage());
		// A code of the same sixteen-digit shape with an unknown postcode gets the same message.
		query("1234567890123456", "28001");
		assertEquals(buscar.getString(R.string.envio_no_disponible), dialogMessage());
		// Neither failed search may have started a result screen.
		assertNull(shadowOf(buscar).getNextStartedActivity());
	}
}
