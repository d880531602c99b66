/*
 * Exercises the information list: the labels of its rows and their order, the intent each tapped
 * row starts, and the terms screen reached from row 5. tap clicks a row and returns the next
 * intent the screen started, so each check reads the intent of its own tap. The row indices follow
 * the order asserted in the first test; rows 2 and 6 are never tapped.
 */
package es.mellania.widget.activities.info;

import static es.mellania.widget.activities.Robo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import es.mellania.widget.R;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.utils.Globals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The info list's actions (share, websites, contact) and the terms screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
	/**
	 * Info screen opened from its tab before each test; tap and both tests act on it.
	 */
	private InfoActivity info;

	@Before
	public void setUp() {
		fresh();
		info = fromTab(R.id.opcionInfo, InfoActivity.class);
	}

	private Intent tap(int row) {
		shadowOf(info.getListView()).performItemClick(row);
		return shadowOf(info).getNextStartedActivity();
	}

	@Test
	public void listsTheActionsAndStartsThem() {
		// The last row joins the version label and its value with " | " in one cell.
		assertEquals(Arrays.asList(info.getString(R.string.recomendar), info.getString(R.string.twitter), info.getString(R.string.visitar_web),
				info.getString(R.string.visitar_web2), info.getString(R.string.contactar), info.getString(R.string.CondicionesInfo),
				info.getString(R.string.version_text) + " | " + info.getString(R.string.version_value)), rows(info.getListView()));

		Intent mail = tap(0);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The shared text is the recommendation description followed directly by the
		// recommendation URL, with no separator.
		assertEquals(info.getString(R.string.descripcion_recomendar) + info.getString(R.string.url_recomendacion), mail.getStringExtra(Intent.EXTRA_TEXT));
		// The social share goes out as a URL whose "text" query parameter holds the message and
		// the same URL.
		Uri tweet = tap(1).getData();
		assertEquals("twitter.com", tweet.getHost());
		assertEquals(info.getString(R.string.twitter_recomendar) + info.getString(R.string.url_recomendacion), tweet.getQueryParameter("text"));
		// Row 3 opens the second website, whose address comes from Globals.
		assertEquals(Globals.chronoexpressUrl, tap(3).getDataString());
		// The first entry of EXTRA_EMAIL must be the contact address.
		assertEquals(info.getString(R.string.email_contactar), tap(4).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void showsTheTermsAndLeavesThroughTheTabs() {
		// Row 5 is the terms entry.
		shadowOf(info.getListView()).performItemClick(5);
		CondicionesActivity condiciones = next(info, CondicionesActivity.class);
		assertTrue(shown(condiciones).contains(info.getString(R.string.texto_condiciones)));
		// Back from terms returns to info without finishing it.
		condiciones.onBackPressed();
		returnResult(info, condiciones);
		assertFalse(info.isFinishing());

		shadowOf(info.getListView()).performItemClick(5);
		condiciones = next(info, CondicionesActivity.class);
		// Leaving terms through a tab starts that tab's screen, and once the result is returned,
		// info finishes as well.
		click(condiciones, R.id.opcionEnvios);
		assertEquals(EnviosBuscarActivity.class.getName(), shadowOf(condiciones).getNextStartedActivity().getComponent().getClassName());
		returnResult(info, condiciones);
		assertTrue(info.isFinishing());
	}
}
