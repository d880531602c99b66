/*
 * Drives the postcode search, opened from its launcher tab, against the stub server: by postcode,
 * by a picked locality with a street and number, by a typed locality, and for Andorra. search()
 * taps the button, waits for the progress dialog to close, starts the result screen from the
 * Intent it sent, and returns the result screen's subheader followed by its rows. Each expected
 * list therefore starts with the subheader.
 */
package es.mellania.widget.activities.codpostales;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import es.mellania.widget.R;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Postcodes by postcode, by a picked or typed locality (and street), for Andorra; the offices of a result. */
@RunWith(RobolectricTestRunner.class)
public class BuscarCPActivityTest {
	/**
	 * Each test gets its own search screen, created in setUp from the tab.
	 */
	private BuscarCPActivity buscar;

	@Before
	public void setUp() {
		fresh();
		buscar = fromTab(R.id.opcionCP, BuscarCPActivity.class);
	}

	/** Searches and returns the results screen's subheader followed by its rows. */
	private List<String> search() {
		click(buscar, R.id.BtnBuscarCP);
		settle();
		ResultadosCPActivity result = next(buscar, ResultadosCPActivity.class);
		List<String> shown = rows((ListView) result.findViewById(R.id.ResultadosListCP));
		// The subheader joins a fixed label with the searched value, so it is read as one string.
		shown.add(0, text(result, R.id.SubheaderTextListadoDireccion) + text(result, R.id.SubheaderTextVariableCP));
		return shown;
	}

	/**
	 * Types without picking, then idles until the suggestion adapter has entries, or has none when
	 * matches is false. This way the search runs on settled suggestions.
	 */
	private void typeLocality(String text, boolean matches) {
		AutoCompleteTextView field = buscar.findViewById(R.id.TxtLocalidad);
		field.setText(text);
		waitFor(() -> (field.getAdapter().getCount() > 0) == matches);
	}

	@Test
	public void findsTheStreetsOfAPostcodeAndTheirOffices() {
		click(buscar, R.id.botonLocalidadPorCP);
		type(buscar, R.id.TxtCP, "2801");
		click(buscar, R.id.BtnBuscarCP);
		// The four-digit code is refused before any request, so the toast is there without
		// settling.
		assertEquals(buscar.getString(R.string.MissingCP), toast());
		type(buscar, R.id.TxtCP, "99999");
		click(buscar, R.id.BtnBuscarCP);
		settle();
		assertEquals(buscar.getString(R.string.NoEncontradosCP), toast());

		type(buscar, R.id.TxtCP, "28013");
		click(buscar, R.id.BtnBuscarCP);
		settle();
		ResultadosCPActivity result = next(buscar, ResultadosCPActivity.class);
		ListView list = result.findViewById(R.id.ResultadosListCP);
		// Each row reads street, odd numbers, even numbers, then postcode.
		assertEquals(Arrays.asList("Calle del Arenal | Impares: | 1-25 | Pares: | 2-26 | 28013", "Gran Vía | Impares: | 1-31 | Pares: | 2-30 | 28013"),
				rows(list));
		// Tapping a row starts the offices screen, searching by type "CP" for that row's postcode.
		shadowOf(list).performItemClick(0);
		Intent oficinas = shadowOf(result).getNextStartedActivity();
		assertEquals("CP", oficinas.getStringExtra("TipoBusqueda"));
		assertEquals("28013", oficinas.getStringExtra("codigoPostal"));
		returnResult(buscar, result);
		// Handing the result back closes the search screen as well.
		assertTrue(buscar.isFinishing());
		OficinasResultActivity found = start(OficinasResultActivity.class, oficinas);
		settle();
		listTab(found, R.id.tabHostOficinas);
		// The offices search on that postcode lists one office.
		assertEquals(1, rows((ListView) found.findViewById(R.id.ResultadosListOficinas)).size());
	}

	@Test
	public void findsThePostcodeOfAStreetNumberInAPickedLocality() {
		// pick types a prefix and taps the first suggestion, which fills the field as locality
		// then province in parentheses.
		pick(buscar, R.id.TxtLocalidad, "madr");
		assertEquals("Madrid (Madrid)", text(buscar, R.id.TxtLocalidad));
		type(buscar, R.id.TxtDireccion, "Gran Via 40");
		// The typed number 40 falls in the even range 32-80, and the street typed without its
		// accent still finds the accented name.
		assertEquals(Arrays.asList("Dirección: Gran Via 40", "Gran Vía | Impares: | 33-79 | Pares: | 32-80 | 28004"), search());
	}

	@Test
	public void takesTheFirstSuggestionForATypedLocality() {
		typeLocality("cerced", true);
		// The locality was typed but never picked, so the search uses the first suggestion, and
		// the subheader shows that suggestion's full name.
		assertEquals(Arrays.asList("Localidad: Cercedilla (Madrid)", "Madrid | Cercedilla | 28470"), search());
		click(buscar, R.id.botonAndorra);
		typeLocality("andorra", true);
		// In Andorra mode the locality has no province in parentheses and the postcode has the AD
		// prefix.
		assertEquals(Arrays.asList("Localidad: Andorra la Vella", "Andorra | Andorra la Vella | AD500"), search());
		typeLocality("zzz", false);
		click(buscar, R.id.BtnBuscarCP);
		// With no suggestion the search is refused with the missing-locality toast, and no screen
		// is started.
		assertEquals(buscar.getString(R.string.MissingLocalidad), toast());
		assertNull(shadowOf(buscar).getNextStartedActivity());
	}
}
