/*
 * Follows the offices screen in one test, from the nearby search to a postcode search. It checks
 * the rows in ascending distance, the dialogs for a closed office and for a restricted one, the
 * toast for a three-digit postcode, and the narrowed list once a valid postcode comes back from
 * the search screen.
 */
package es.mellania.widget.activities.oficinas;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import es.mellania.widget.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offices near the device's fix (closed ones left out, closures explained), then by a typed postcode. */
@RunWith(RobolectricTestRunner.class)
public class OficinasResultActivityTest {
	@Before
	public void setUp() {
		fresh();
		// Every search in this test starts from this device position.
		locate(40.4168, -3.7038);
	}

	@Test
	public void findsOfficesNearMeAndByPostcode() {
		OficinasResultActivity result = fromTab(R.id.opcionOficinas, OficinasResultActivity.class);
		settleFirstSearch();
		listTab(result, R.id.tabHostOficinas);
		// The same list view is read again after the postcode search, so the screen must reuse it.
		ListView list = result.findViewById(R.id.ResultadosListOficinas);
		assertEquals(result.getString(R.string.OficinasCercaDeTi), text(result, R.id.SubheaderOficinasResult));
		// Each row is address, postcode with town, and distance; distances go through km() rather
		// than being written as text.
		assertEquals(Arrays.asList("Calle del Arenal 9 | 28013 Madrid, Madrid | " + km(0.323), "Calle de Alcalá 45 | 28014 Madrid, Madrid | " + km(0.588),
				"Calle de Atocha 80 | 28012 Madrid, Madrid | " + km(0.671), "Paseo de la Castellana 100 | 28046 Madrid, Madrid | " + km(3.288)), rows(list));

		shadowOf(list).performItemClick(1);
		settle();
		// The closure date is three days before now (3 × 86,400,000 ms), formatted as
		// day/month/year; the message puts it after " desde el " and ends with the reason.
		String desde = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 3 * 86400000L));
		assertEquals(result.getString(R.string.OficinaCerrada) + " desde el " + desde + " por obra", dialogMessage());
		shadowOf(list).performItemClick(3);
		// Row 3 is an office with restricted access, which gives its own message.
		assertEquals(result.getString(R.string.OficinaAccesoRestringido), dialogMessage());

		click(result, R.id.BtnBuscarOficina);
		OficinasBuscarActivity buscar = next(result, OficinasBuscarActivity.class);
		click(buscar, R.id.botonOtroLugar);
		// Three digits are too few, so the search is refused with a toast.
		type(buscar, R.id.TxtCPOficinas, "280");
		click(buscar, R.id.BtnBuscarOficinas);
		assertEquals(result.getString(R.string.CPIncorrecto), toast());
		type(buscar, R.id.TxtCPOficinas, "28013");
		click(buscar, R.id.BtnBuscarOficinas);
		returnResult(result, buscar);
		settle();
		assertEquals(result.getString(R.string.OficinasCercaDe), text(result, R.id.SubheaderOficinasResult));
		// Only one office remains, and its distance differs from the 0.323 shown by the nearby
		// search.
		assertEquals(Collections.singletonList("Calle del Arenal 9 | 28013 Madrid, Madrid | " + km(0.172)), rows(list));
	}
}
