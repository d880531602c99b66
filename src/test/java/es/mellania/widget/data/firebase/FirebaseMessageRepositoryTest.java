/*
 * Runs the message repository against a real FirebaseDatabaseDatasource after
 * ModalsHost.pointAtStubServer. Each callback-style call is given into(result), and
 * await(result::get) reads what that callback stored in the shared reference. setUp builds a new
 * datasource and repository for each test. The maintenance test writes to the database itself and
 * sets the flag back to false in finally, so the next run starts from a known value.
 */
package es.mellania.widget.data.firebase;

import static es.mellania.widget.presentation.modals.ModalsHost.await;
import static es.mellania.widget.presentation.modals.ModalsHost.into;
import static org.junit.Assert.assertEquals;

import app.data.remote.FirebaseMessageRepository;
import arrow.core.Either;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource;
import es.mellania.widget.domain.model.belnero.InitInfoMessage;
import es.mellania.widget.presentation.modals.ModalsHost;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start-up messages, shown-message ids and the maintenance flag, read from the stub server's database. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageRepositoryTest {
	private FirebaseDatabaseDatasource datasource;
	private FirebaseMessageRepository repository;
	/**
	 * Shared between the into callbacks and await within one test, and reused from one call to the
	 * next.
	 */
	private final AtomicReference<Object> result = new AtomicReference<>();

	@Before
	public void setUp() {
		ModalsHost.pointAtStubServer();
		datasource = new FirebaseDatabaseDatasource();
		repository = new FirebaseMessageRepository(datasource);
	}

	@Test
	public void initInfoKeepsEveryMessageWithDefaultsForMissingDates() throws Exception {
		repository.getInitInfo(into(result));
		// Unchecked cast; the callback delivers the message list as a plain Object.
		List<InitInfoMessage> messages = (List<InitInfoMessage>) await(result::get);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Dates are compared as epoch milliseconds parsed in the default time zone.
		assertEquals(new InitInfoMessage("novedades", "Novedades", "Ya puedes seguir tus envíos desde la pantalla de inicio.", "Entendido",
				format.parse("2021-01-01 00:00:00").getTime(), format.parse("2099-12-31 23:59:59").getTime(), true), messages.get(0));
		// The second message comes back with creation date 0 and not visible.
		assertEquals(Arrays.asList(0L, false), Arrays.asList(messages.get(1).getCreationDate(), messages.get(1).isVisible()));
	}

	@Test
	public void shownMessageIdsAreAppendedPerDevice() throws Exception {
		// The device starts with no shown ids; one update for it adds exactly the id given.
		repository.getBelneRoIds("device-x", into(result));
		assertEquals(Collections.emptyList(), await(result::get));
		repository.updateBelneRoStatus("device-x", "novedades", into(result));
		assertEquals(Boolean.TRUE, await(result::get));
		repository.getBelneRoIds("device-x", into(result));
		assertEquals(Collections.singletonList("novedades"), await(result::get));
	}

	@Test
	public void maintenanceFlagFollowsTheDatabase() throws Exception {
		// Observation starts before the flag is written, so the datasource state follows the
		// writes below.
		repository.observeInitStatus();
		DatabaseReference flag = FirebaseDatabase.getInstance().getReference("config/in_maintenance");
		try {
			flag.updateChildren(Collections.singletonMap("android", true));
			// The supplier returns null until the state equals Right(true), so await keeps waiting
			// for the listener to catch up.
			await(() -> new Either.Right<>(true).equals(datasource.getMaintenanceState().getValue()) ? true : null);
			// a missing flag reads as false
			flag.updateChildren(Collections.singletonMap("android", null));
			await(() -> new Either.Right<>(false).equals(datasource.getMaintenanceState().getValue()) ? false : null);
		} finally {
			// Sets the flag back to false even when an await above fails.
			flag.updateChildren(Collections.singletonMap("android", false));
		}
	}
}
