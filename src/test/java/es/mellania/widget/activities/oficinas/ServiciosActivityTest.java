/*
 * Checks that the services filter narrows the office search and is remembered. The test ticks two
 * boxes, accepts, reads the codes in the result intent's "Servicios" list, and hands that result
 * back to the search screen, whose cash-machine icon switches to its active drawable. After the
 * search returns to the results only one office is listed, and reopening the filter shows the same
 * two boxes ticked while another stays unticked.
 */
package es.mellania.widget.activities.oficinas;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ListView;

import es.mellania.widget.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Services ticked in the filter screen narrow the offices found, and are ticked again next time. */
@RunWith(RobolectricTestRunner.class)
public class ServiciosActivityTest {
	@Before
	public void setUp() {
		fresh();
		locate(40.4168, -3.7038);
	}

	@Test
	public void filtersOfficesByTheTickedServices() {
		OficinasResultActivity result = fromTab(R.id.opcionOficinas, OficinasResultActivity.class);
		settleFirstSearch();
		click(result, R.id.BtnBuscarOficina);
		OficinasBuscarActivity buscar = next(result, OficinasBuscarActivity.class);
		click(buscar, R.id.Servicios);
		ServiciosActivity servicios = next(buscar, ServiciosActivity.class);
		click(servicios, R.id.checkCajero);
		click(servicios, R.id.checkServiciosBancarios);
		click(servicios, R.id.BtnAceptar);
		// The extra carries service codes, not box ids, in the order asserted here.
		assertEquals(Arrays.asList("CJERO", "BANCO"), shadowOf(servicios).getResultIntent().getStringArrayListExtra("Servicios"));
		returnResult(buscar, servicios);
		// getCreatedFromResId reads which drawable resource the icon was built from.
		assertEquals(R.drawable.cajero_activo, shadowOf(((android.widget.ImageView) buscar.findViewById(R.id.cajero)).getDrawable()).getCreatedFromResId());
		click(buscar, R.id.BtnBuscarOficinas);
		returnResult(result, buscar);
		settle();
		// The list tab is picked again because a new search has run.
		listTab(result, R.id.tabHostOficinas);
		assertEquals(Collections.singletonList("Calle del Arenal 9 | 28013 Madrid, Madrid | " + km(0.323)),
				rows((ListView) result.findViewById(R.id.ResultadosListOficinas)));

		click(result, R.id.BtnBuscarOficina);
		buscar = next(result, OficinasBuscarActivity.class);
		click(buscar, R.id.Servicios);
		servicios = next(buscar, ServiciosActivity.class);
		// Ticks survive into a new filter screen opened from a new search screen.
		assertTrue(((CheckBox) servicios.findViewById(R.id.checkCajero)).isChecked());
		assertTrue(((CheckBox) servicios.findViewById(R.id.checkServiciosBancarios)).isChecked());
		assertFalse(((CheckBox) servicios.findViewById(R.id.checkChrono)).isChecked());
	}
}
