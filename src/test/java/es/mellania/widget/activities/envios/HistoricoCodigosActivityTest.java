/*
 * Walks one tracking code through its whole history in a single test. An empty history gives a
 * toast; tracking a code and saving an alias from the result screen adds an entry; the history's
 * edit screen renames it; and tapping the entry hands it back to search, which tracks it again.
 * Each hand-back is done explicitly with returnResult(receiver, finished screen), innermost screen
 * first, so the steps must run in this order.
 */
package es.mellania.widget.activities.envios;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import es.mellania.widget.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tracked codes land in the history, get an alias, and a tapped entry is tracked again. */
@RunWith(RobolectricTestRunner.class)
public class HistoricoCodigosActivityTest {
	@Before
	public void setUp() {
		fresh();
	}

	@Test
	public void keepsTrackedCodesWithTheirAliases() {
		EnviosBuscarActivity buscar = fromTab(R.id.opcionEnvios, EnviosBuscarActivity.class);
		click(buscar, R.id.HistoryButton);
		// With nothing tracked yet, the history button only gives the empty-history toast.
		assertEquals(buscar.getString(R.string.historial_vacio), toast());

		type(buscar, R.id.TxtCodigoEnvio, "1234567890123456");
		type(buscar, R.id.TxtCodPostal, "28046");
		click(buscar, R.id.BtnAction);
		settle();
		EnviosResultActivity result = next(buscar, EnviosResultActivity.class);
		// The add button on the result screen opens the alias editor for the code just tracked.
		click(result, R.id.BtnAnadir);
		EdicionCodigosActivity alias = next(result, EdicionCodigosActivity.class);
		assertEquals("1234567890123456", text(alias, R.id.CodigoTitulo));
		type(alias, R.id.TxtDescripcionCodigo, "Regalo");
		click(alias, R.id.BtnGuardar);
		// The editor's result goes to the result screen before back is pressed on it, and only
		// then does the result screen's result reach search.
		returnResult(result, alias);
		result.onBackPressed();
		returnResult(buscar, result);

		click(buscar, R.id.HistoryButton);
		HistoricoCodigosActivity historico = next(buscar, HistoricoCodigosActivity.class);
		// History rows show the code and its alias joined by " | ".
		assertEquals(Collections.singletonList("1234567890123456 | Regalo"), rows(historico.getListView()));
		click(historico, R.id.BtnEditar);
		HistoricoEdicionActivity edicion = next(historico, HistoricoEdicionActivity.class);
		// Tapping the first entry in the edit list opens the editor with the current alias already
		// filled in.
		shadowOf(edicion.getListView()).performItemClick(0);
		alias = next(edicion, EdicionCodigosActivity.class);
		assertEquals("Regalo", text(alias, R.id.TxtDescripcionCodigo));
		type(alias, R.id.TxtDescripcionCodigo, "Libros");
		click(alias, R.id.BtnGuardar);
		// The editor's result goes to the edit list first, then the edit list's result goes to
		// history, whose list must show the new alias.
		returnResult(edicion, alias);
		click(edicion, R.id.BtnAceptar);
		returnResult(historico, edicion);
		assertEquals(Collections.singletonList("1234567890123456 | Libros"), rows(historico.getListView()));

		// Tapping an entry finishes history with a result, and search fills in the postcode stored
		// with the code.
		shadowOf(historico.getListView()).performItemClick(0);
		returnResult(buscar, historico);
		assertEquals("28046", text(buscar, R.id.TxtCodPostal));
		// The search started by the returned entry only finishes after settle, so the rows read
		// below come from it.
		settle();
		assertEquals(Arrays.asList("13/04/2024 - 11:45 | Entregado", "13/04/2024 - 07:30 | En reparto", "12/04/2024 - 18:00 | Recogido"),
				rows(next(buscar, EnviosResultActivity.class).getListView()));
	}
}
