/*
 * Opens the detail screen for offices found near a fixed position and checks what it shows and the
 * intents its buttons start. setUp sets the device position, opens the offices tab, waits for the
 * first search and switches to the list tab, so detail(row) can tap a list row and return the
 * detail screen it started. services() turns the visible service icons into a space-separated
 * string of their resource names, in SERVICES order.
 */
package es.mellania.widget.activities.oficinas;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import es.mellania.widget.R;
import es.mellania.widget.utils.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An office tapped in the results shows its address, hours and services; its buttons call it or route to it. */
@RunWith(RobolectricTestRunner.class)
public class OficinasDetailActivityTest {
	/**
	 * Sets the order of names in services(); the expected strings follow it.
	 */
	private static final int[] SERVICES = { R.id.Chrono, R.id.Cajero, R.id.Creamailing, R.id.ApartadosPostales, R.id.Telecor, R.id.EnvioDinero,
			R.id.RecepcionDinero, R.id.AccesoRestringido, R.id.Banco, R.id.PuntoEntrega };

	private OficinasResultActivity result;

	@Before
	public void setUp() {
		fresh();
		// The route check below expects exactly these coordinates as the start address.
		locate(40.4168, -3.7038);
		result = fromTab(R.id.opcionOficinas, OficinasResultActivity.class);
		settleFirstSearch();
		listTab(result, R.id.tabHostOficinas);
	}

	private OficinasDetailActivity detail(int row) {
		shadowOf((ListView) result.findViewById(R.id.ResultadosListOficinas)).performItemClick(row);
		return next(result, OficinasDetailActivity.class);
	}

	private static String services(OficinasDetailActivity d) {
		StringBuilder sb = new StringBuilder();
		// Only VISIBLE icons count, so GONE and INVISIBLE ones are both left out;
		// getResourceEntryName turns R.id.Cajero into "Cajero".
		for (int id : SERVICES) if (d.findViewById(id).getVisibility() == View.VISIBLE) sb.append(d.getResources().getResourceEntryName(id)).append(' ');
		// trim drops the trailing space; an office with no visible service gives an empty string.
		return sb.toString().trim();
	}

	@Test
	public void showsAnOfficeWithItsServices() {
		OficinasDetailActivity d = detail(0);
		assertTrue(text(d, R.id.NombreSucursal).endsWith("2800101"));
		assertEquals("Calle del Arenal 9", text(d, R.id.Direccion));
		assertEquals("28013 Madrid, Madrid", text(d, R.id.Localidad));
		// The hours text starts with a space.
		assertEquals(" 08:30 a 20:30", text(d, R.id.LaborablesHorario));
		assertEquals("Cajero ApartadosPostales EnvioDinero RecepcionDinero Banco", services(d));

		click(d, R.id.btnLlamarOficina);
		assertEquals("tel:915000101", shadowOf(d).getNextStartedActivity().getDataString());
		click(d, R.id.BtnRuta);
		String ruta = shadowOf(d).getNextStartedActivity().getDataString();
		// The destination is matched loosely, with a fourth decimal of 4 or 5 and any digits after
		// it, while the start must be exactly the device position.
		assertTrue(ruta, ruta.matches("http://maps.google.com/maps\\?daddr=40\\.417[45]\\d*,-3\\.707[45]\\d*&saddr=40\\.4168,-3\\.7038"));
	}

	@Test
	public void anExpressOfficeGivesTheExpressHelpNumber() {
		OficinasDetailActivity d = detail(2);
		assertTrue(text(d, R.id.NombreSucursal).endsWith("2800303"));
		assertEquals("Chrono PuntoEntrega", services(d));
		// For this express office, the help button shows the express customer-service number.
		assertEquals(Globals.numeroAtencionClienteCx, text(d, R.id.btnLlamarAtencion));
	}
}
