/*
 * Exercises location use cases against a fake PoiRepository that returns the same three offices,
 * one mailbox and one animal for any nearby request, and an empty office list for any name. The
 * offices are listed far, near, mid, at 1201.0, 300.5 and 800.0 metres, with appointment flags
 * true, false, true, so sorting and filtering show up in the order of ids. await drives each
 * suspend execute and value() reads the result. Separate tests cover turning postal code
 * boundaries into zones with a lambda BoundaryRepository, and the city mapper.
 */
package es.mellania.widget.domain.location;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.result.Result2;
import es.mellania.widget.data.network.mapper.LocationsMapperKt;
import es.mellania.widget.data.network.model.ApiLocationsResponse;
import es.mellania.widget.domain.MailBox;
import es.mellania.widget.domain.MapInformation;
import es.mellania.widget.domain.Office;
import es.mellania.widget.domain.model.LocationCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import location.BoundaryRepository;
import location.PoiRepository;
import location.PoiRequest;
import location.PolygonArea;

import org.junit.Test;

public class LocationUseCasesTest {

	/**
	 * Only the id, the distance in metres and the appointment flag vary between offices.
	 */
	private static PoiService.Office office(String id, double metres, boolean appointments) {
		return new PoiService.Office(id, "CALLE MAYOR 1", "MADRID", "MADRID", "28001", 40.4, -3.7, metres, appointments, null, 1, null);
	}

	private final PoiService pois = new PoiService(null,
			Arrays.asList(office("far", 1201.0, true), office("near", 300.5, false), office("mid", 800.0, true)),
			Collections.singletonList(new PoiService.Mailbox("m1", "PLAZA SOL", "MADRID", "MADRID", "28013", 40.41, -3.70, 999.9)),
			Collections.singletonList(new PoiService.Animal(null, null, null, null, "Lince", null, null, null, null, null)));

	private final PoiRepository repository = new PoiRepository() {
		@Override
		public Object fetchPoisNearby(double latitude, double longitude, int radio, Continuation<? super Result2<? extends Exception, PoiService>> c) {
			return new Result2.Success<>(pois);
		}

		@Override
		public Object fetchPoiByName(String codired, Continuation<? super Result2<? extends Exception, PoiService>> c) {
			return new Result2.Success<>(new PoiService(null, Collections.emptyList(), null, null));
		}
	};

	/**
	 * The fake repository ignores these values.
	 */
	private final PoiRequest request = new PoiRequest(40.4, -3.7, 15);

	private static List<String> ids(List<Office> offices) {
		return offices.stream().map(Office::getId).toList();
	}

	@Test
	public void mapListsAndSortOffices() throws Exception {
		MapInformation map = value(await(c -> new GetPoiListsUseCase(repository).execute(request, c)));
		MailBox mailbox = map.getMailboxes().get(0);
		// A mailbox maps to POI type 3.
		assertEquals(3, mailbox.getTypePoi());
		// Upper-case address parts come out in title case, joined with ", ".
		assertEquals("Plaza Sol, Madrid, Madrid", mailbox.getAddress());
		// The raw distance keeps its decimal as text, while the normalised one drops it: 999.9
		// becomes "999 m.".
		assertEquals("999.9", mailbox.getDistance());
		assertEquals("999 m.", mailbox.getDistanceNormalize());
		// The first office in the map lists is "far", and its 1201.0 m is shown as "1.3 km.".
		assertEquals("1.3 km.", map.getOffices().get(0).getDistanceNormalize());
		// The animal's null latitude maps to 0.0.
		assertEquals(0.0, map.getAnimals().get(0).getLatitude(), 0.0);

		List<Office> sorted = value(await(c -> new GetPoiOfficeListsUseCase(repository).execute(request, c)));
		// Sorted by ascending distance: 300.5, 800.0, then 1201.0.
		assertEquals(Arrays.asList("near", "mid", "far"), ids(sorted));
		kotlin.Triple<Office, ?, ?> closest = value(await(c -> new GetClosestItemsUseCase(new GetPoiListsUseCase(repository)).execute(request, c)));
		// The closest office is the one at 300.5 m.
		assertEquals("near", closest.getFirst().getId());
		List<Office> withAppointment = value(await(c -> new GetPoiAppointmentOfficeListsUseCase(repository).execute(request, c)));
		// Only offices that take appointments, still in distance order; "near" is dropped.
		assertEquals(Arrays.asList("mid", "far"), ids(withAppointment));
		// A name lookup that finds no office gives a success holding null.
		assertNull(value(await(c -> new GetPoiOfficeUseCase(repository).execute("x", c))));
	}

	private static Object zones(Result2<Exception, List<List<List<List<Double>>>>> boundary) throws Exception {
		// The lambda ignores the postcode and the continuation and returns the fixed boundary.
		BoundaryRepository repository = (postalCode, c) -> boundary;
		return await(c -> new PostalCodeUseCase(repository).execute("28001", c));
	}

	@Test
	public void postalCodeZonesSwapCoordinatesAndRejectZeros() throws Exception {
		// Each point is given as [longitude, latitude].
		List<List<Double>> ring = Arrays.asList(Arrays.asList(-3.7, 40.4), Arrays.asList(-3.6, 40.5));
		List<PolygonArea> zones = value(zones(new Result2.Success<>(Collections.singletonList(Collections.singletonList(ring)))));
		// Each point is flipped to (latitude, longitude), so [-3.7, 40.4] becomes (40.4, -3.7).
		assertEquals(Arrays.asList(new Pair<>(40.4, -3.7), new Pair<>(40.5, -3.6)), zones.get(0).getCoordinates());

		List<List<Double>> withZero = new ArrayList<>(ring);
		// A single point with a zero coordinate turns the whole result into a failure.
		withZero.add(Arrays.asList(0.0, 40.0));
		assertTrue(zones(new Result2.Success<>(Collections.singletonList(Collections.singletonList(withZero)))) instanceof Result2.Failure);
		// An empty boundary list is also a failure.
		assertTrue(zones(new Result2.Success<>(Collections.emptyList())) instanceof Result2.Failure);
	}

	@Test
	public void citiesOfAPostalCode() {
		// The null entry is dropped, and the null province name comes out as an empty string.
		List<LocationCity> cities = LocationsMapperKt.toLocationCities(Arrays.asList(new ApiLocationsResponse.ApiCity("1", "Alcalá", "28", null), null));
		assertEquals(1, cities.size());
		assertEquals("Alcalá", cities.get(0).getCityName());
		assertEquals("", cities.get(0).getProvinceName());
	}
}
