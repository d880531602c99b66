/*
 * Exercises the postcode service against the stub server and the search history. The service
 * answers with a status string and leaves its parsed rows in Globals, so each check reads
 * Globals.getDirecciones after the call that filled it. The history checks cover both the list
 * kept in Globals and the one SharedPreferencesUtils keeps.
 */
package es.mellania.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import es.mellania.widget.activities.Robo;
import es.mellania.widget.businessobjects.ElementoBusqueda;
import es.mellania.widget.businessobjects.ResultadosCPItem;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.utils.SharedPreferencesUtils;
import es.mellania.widget.webservices.CorreosCodigoPostalService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules under the jobs: the postcode queries and the parsing of their answers, the code history. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void postcodeQueriesPadTheProvinceAndSplitTheNumber() throws Exception {
		// Starts the stub server that answers the service's queries.
		Robo.fresh();
		CorreosCodigoPostalService svc = new CorreosCodigoPostalService();
		assertEquals("OK", svc.consultaCodigosPA("E", "8", "Barcelona", "Carrer de Mallorca 200"));
		ResultadosCPItem calle = Globals.getDirecciones().get(0);
		assertEquals(1, Globals.getDirecciones().size());
		// The province goes in as "8" and comes back padded to two digits, and the street line
		// loses its trailing number.
		assertEquals("08", calle.getCodigoProvincia());
		assertEquals("Carrer de Mallorca", calle.getDireccionCalle());
		assertEquals("08036", calle.getDireccionCP());

		// a locality with several postcodes, no street: one row asking to narrow it down
		assertEquals("OK", svc.consultaCodigosPA("E", "8", "Barcelona", ""));
		// The new query replaces the previous rows instead of appending to them.
		assertEquals(1, Globals.getDirecciones().size());
		assertFalse(Globals.getDirecciones().get(0).tieneDireccion());
		assertTrue(Globals.getDirecciones().get(0).getCPLocalidad().startsWith("Delimitar"));

		// An unknown postcode returns the message instead of "OK" and leaves the rows null rather
		// than empty.
		assertEquals("No se han encontrado resultados", svc.consultaDireccionesPA("28999"));
		assertNull(Globals.getDirecciones());
	}

	@Test
	public void theHistoryKeepsOneEntryPerCode() {
		Globals.addElementoBusqueda(new ElementoBusqueda("RR123456789ES"));
		Globals.addElementoBusqueda(new ElementoBusqueda("RR123456789ES", "08003"));
		// The second entry carries the same code, so it is dropped, and the first one's null
		// postcode stays.
		assertEquals(1, Globals.getHistorialBusqueda().size());
		assertNull(Globals.getHistorialBusqueda().get(0).getCodigoPostal());

		Context ctx = RuntimeEnvironment.getApplication();
		// The spaced lower-case code and the upper-case one count as the same code, and an empty
		// postcode still reads back as null.
		SharedPreferencesUtils.saveCode(ctx, " rr123456789es ", null, "Carta");
		SharedPreferencesUtils.saveCode(ctx, "RR123456789ES", "", "Carta");
		assertEquals(1, SharedPreferencesUtils.getHistorial(ctx).size());
		ElementoBusqueda e = SharedPreferencesUtils.getElemento(ctx, "RR123456789ES");
		assertNull(e.getCodigoPostal());
		assertEquals("Carta", e.getDescripcion());
	}
}
