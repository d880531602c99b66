package es.mellania.widget.presentation.shipmentlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.shipment.locator.ListRow;
import app.ui.zalvivia.ShipmentHeaders;
import es.mellania.widget.domain.FavouriteSharedPreferences;
import es.mellania.widget.domain.ShippingEvent;
import es.mellania.widget.domain.profile.SyncFavouritesRequestService;
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase;
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase;
import es.mellania.widget.domain.usecases.favourites.SyncFavourites;
import es.mellania.widget.p2.Fakes;
import es.mellania.widget.presentation.modals.ModalsHost;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.Triple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** The rules the locator and the favourites rest on: phases and states of the events, the favourites merged on sync, alias edits. */
@RunWith(RobolectricTestRunner.class)
public class LocatorRulesTest {

	/** The events come newest first; the newest is the current one: its phase is started and open, the earlier ones finished, the later ones not started; a red event fails its phase; an event with an office gets the map row; each phase lists its events oldest first. */
	@Test
	public void phasesFollowTheNewestEvent() {
		List<Pair<ListRow.HeaderRow, List<ListRow.ItemRow>>> phases = ShipmentHeaders.build(Arrays.asList(
				event(2, "rojo", "", 0), event(2, "verde", "", 0), event(1, "verde", "2800101", 40.4)));
		assertEquals(4, phases.size());
		ListRow.HeaderRow admitted = phases.get(0).getFirst(), onTheWay = phases.get(1).getFirst(), delivered = phases.get(3).getFirst();
		assertTrue(admitted.getStarted() && admitted.getFinished() && admitted.isFirst());
		assertTrue(onTheWay.getStarted() && !onTheWay.getFinished() && !onTheWay.getSuccess());
		assertFalse(delivered.getStarted() || delivered.getDelivered());
		assertEquals(4, phases.get(0).getSecond().get(0).getItemType());
		List<ListRow.ItemRow> current = phases.get(1).getSecond();
		assertEquals(Arrays.asList(false, true), current.stream().map(ListRow.ItemRow::getLast).collect(Collectors.toList()));
		assertEquals(1, current.get(0).getItemType());
		ListRow.HeaderRow done = ShipmentHeaders.build(Arrays.asList(event(4, "verde", "", 0), event(1, "verde", "", 0))).get(3).getFirst();
		assertTrue(done.getFinished() && done.getDelivered() && done.isLast());
	}

	/** A red event fails its phase also when a later event of that phase is not red. */
	@Test
	public void anEarlierRedEventStillFailsItsPhase() {
		ListRow.HeaderRow onTheWay = ShipmentHeaders.build(Arrays.asList(
				event(2, "verde", "", 0), event(2, "rojo", "", 0), event(1, "verde", "", 0))).get(1).getFirst();
		assertFalse(onTheWay.getSuccess());
	}

	/** On the device a new alias for a saved code replaces its entry, stored in upper case at the end. */
	@Test
	public void anAliasEditReplacesTheSameCode() throws InterruptedException {
		SaveFavouriteShipmentUseCase save = KoinJavaComponent.get(SaveFavouriteShipmentUseCase.class);
		Fakes.await(c -> save.execute(new Triple<>("RR123456789ES", "Libros", null), c));
		Fakes.await(c -> save.execute(new Triple<>("pq47a10000000010128013x", "Regalo", "7"), c));
		Fakes.await(c -> save.execute(new Triple<>("RR123456789ES", "Libros de Ana", ""), c));
		List<FavouriteSharedPreferences> stored = Fakes.value(Fakes.await(c -> KoinJavaComponent.get(GetFavouriteShipmentListUseCase.class).execute(c)));
		assertEquals(Arrays.asList(new FavouriteSharedPreferences("PQ47A10000000010128013X", "Regalo", "7"), new FavouriteSharedPreferences("RR123456789ES", "Libros de Ana", "")), stored);
	}

	/** The sync adds the device's favourites to the account's once each, and answers the account's whole list (codes of this test alone: the stub server keeps other tests' favourites). */
	@Test
	public void aSyncMergesTheDeviceFavouritesIntoTheAccount() throws InterruptedException {
		ModalsHost.pointAtStubServer();
		SyncFavourites sync = KoinJavaComponent.get(SyncFavourites.class);
		Fakes.await(c -> sync.execute(new SyncFavouritesRequestService(Arrays.asList(shipment("RR000000001ES", "Libros"), shipment("CD000000002ES", "Regalo"))), c));
		List<FavouriteSharedPreferences> all = Fakes.value(Fakes.await(c -> sync.execute(new SyncFavouritesRequestService(Arrays.asList(shipment("CD000000002ES", "Otro"), shipment("0000000000000003", "Urgente"))), c)));
		List<FavouriteSharedPreferences> merged = all.stream().filter(f -> f.getValue().matches("RR000000001ES|CD000000002ES|0000000000000003")).collect(Collectors.toList());
		assertEquals(Arrays.asList("RR000000001ES", "CD000000002ES", "0000000000000003"), merged.stream().map(FavouriteSharedPreferences::getValue).collect(Collectors.toList()));
		assertEquals("Regalo", merged.get(1).getDescription());
	}

	private static SyncFavouritesRequestService.Shipment shipment(String code, String alias) {
		return new SyncFavouritesRequestService.Shipment(alias, code);
	}

	private static ShippingEvent event(int phase, String color, String codired, double latitude) {
		return new ShippingEvent("RR123456789ES", "01/03/2024", "10:00:00", "E" + phase, null, phase, color, "Evento " + phase, "", "", "", codired, "", "", latitude, latitude);
	}
}
