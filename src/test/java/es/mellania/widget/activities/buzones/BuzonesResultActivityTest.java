/*
 * Drives the mailbox screens from the launcher tab with a fixed GPS fix. It first reads the list
 * near that fix, which the screen loads by itself, then runs postcode searches through the search
 * screen. search hands a result back only when the search screen finished. For rejected codes it
 * leaves the result screen as it was, and the test reads the toast instead.
 */
package es.mellania.widget.activities.buzones;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import es.mellania.widget.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mailboxes near the device's fix, then by a postcode typed into the search screen. */
@RunWith(RobolectricTestRunner.class)
public class BuzonesResultActivityTest {
	@Before
	public void setUp() {
		fresh();
		// Set before the screen starts, because its first search uses this fix and the distances
		// in the rows are measured from it.
		locate(40.4168, -3.7038);
	}

	private static void search(BuzonesResultActivity result, String cp) {
		click(result, R.id.BtnBuscarBuzon);
		BuzonesBuscarActivity buscar = next(result, BuzonesBuscarActivity.class);
		click(buscar, R.id.botonBuzonesOtroLugar);
		type(buscar, R.id.TxtCPBuzones, cp);
		click(buscar, R.id.BtnBuscarBuzones);
		// returnResult asserts the child is finishing, so an unfinished search screen has nothing
		// to hand back.
		if (buscar.isFinishing()) {
			returnResult(result, buscar);
			settle();
		}
	}

	@Test
	public void findsMailboxesNearMeAndByPostcode() {
		BuzonesResultActivity result = fromTab(R.id.opcionBuzones, BuzonesResultActivity.class);
		// The automatic first search must come and go before the list tab holds its rows.
		settleFirstSearch();
		listTab(result, R.id.tabHostBuzones);
		ListView list = result.findViewById(R.id.ResultadosListBuzones);
		assertEquals(result.getString(R.string.BuzonesCercaDeTi), text(result, R.id.SubheaderBuzonesResult));
		// The rows come in ascending order of distance: 0.310, 0.318, 0.527, then 1.692 km.
		assertEquals(Arrays.asList("Calle del Arenal, 9 | 28013 Madrid, Madrid | " + km(0.310), "Gran Vía, 12 | 28013 Madrid, Madrid | " + km(0.318),
				"Calle de Alcalá, 40 | 28014 Madrid, Madrid | " + km(0.527), "Calle de Serrano, 20 | 28001 Madrid, Madrid | " + km(1.692)), rows(list));

		search(result, "28014");
		assertEquals(result.getString(R.string.BuzonesCercaDe), text(result, R.id.SubheaderBuzonesResult));
		assertEquals(1, rows(list).size());
		assertTrue(rows(list).get(0).startsWith("Calle de Alcalá, 40 | 28014"));

		// A four-digit code is rejected as incorrect; the two five-digit codes get the
		// no-mailboxes and not-found toasts.
		search(result, "2801");
		assertEquals(result.getString(R.string.CPIncorrecto), toast());
		search(result, "28046");
		assertEquals(result.getString(R.string.NoBuzonesEnCP), toast());
		search(result, "99999");
		assertEquals(result.getString(R.string.NoEncontradoCP), toast());
	}
}
