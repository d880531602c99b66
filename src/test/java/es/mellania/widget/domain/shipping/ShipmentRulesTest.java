/*
 * Pins the behaviour of shipment-rate filtering, tracking-event parsing, IBAN checks and
 * appointment-calendar mapping against hand-built inputs, with no network. The rates helper builds
 * a data source whose two calls always answer Right with the given list or price, so the use cases
 * see exactly the list a test passes. The tracking helper wires the real repository to a lambda
 * API that returns the given JSON with status 200 for any code and token, so each case varies only
 * the body. Results are read by casting to Right, Left, Success or Failure, so a wrong branch
 * fails the test with a ClassCastException.
 */
package es.mellania.widget.domain.shipping;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.right;
import static es.mellania.widget.p2.Fakes.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.common.result.Result2;
import app.core.lib.data.shipment.ShipmentRepository;
import app.data.remote2.ShipmentRateDataSource;
import app.error.SearchFilter;
import app.usecases.rates.FilterShipmentRates;
import app.usecases.rates.GetShipmentCode;
import arrow.core.Either;
import es.mellania.widget.data.network.mapper.appointment.Api2DomainMapperKt;
import es.mellania.widget.data.network.model.ApiAppointmentResponse;
import es.mellania.widget.data.search.ShippingRepositoryImpl;
import es.mellania.widget.domain.ShippingEvent;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.appointment.DayData;
import es.mellania.widget.domain.model.shipment.ShipmentRate;
import iban.validation.IbanLengthValidator;
import iban.validation.IbanLetterConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;

public class ShipmentRulesTest {

	/**
	 * Only code and type vary between rates; the name, the two numbers and both lists are fixed,
	 * so list equality below depends only on which entries survive.
	 */
	private static ShipmentRate rate(int code, ShipmentRate.Type type) {
		return new ShipmentRate(code, "", type, 1.0, 2.0, Collections.emptyList(), Collections.emptyList());
	}

	private static ShipmentRateDataSource rates(List<ShipmentRate> list, String price) {
		return new ShipmentRateDataSource() {
			@Override
			public Either<SearchFilter, String> getShipmentPrice(ZalviViaData data) {
				return new Either.Right<>(price);
			}

			@Override
			public Either<SearchFilter, List<ShipmentRate>> getShipmentRates(ZalviViaData data) {
				return new Either.Right<>(list);
			}
		};
	}

	@Test
	public void ratesKeepStandardAndPremiumOnly() {
		// The null at index 1 and the OTHER rate at index 2 are the entries expected to be
		// dropped; the STANDARD and PREMIUM rates must stay in their original order.
		List<ShipmentRate> all = Arrays.asList(rate(1, ShipmentRate.Type.STANDARD), null, rate(2, ShipmentRate.Type.OTHER), rate(3, ShipmentRate.Type.PREMIUM));
		Either kept = new FilterShipmentRates(rates(all, "")).execute(new ZalviViaData());
		assertEquals(Arrays.asList(all.get(0), all.get(3)), ((Either.Right) kept).getB());
		// An empty source list is not an empty success: it must yield Left with the OpenFilter
		// singleton, checked by identity.
		Either none = new FilterShipmentRates(rates(Collections.emptyList(), "")).execute(new ZalviViaData());
		assertSame(SearchFilter.OpenFilter.INSTANCE, ((Either.Left) none).getA());

		// GetShipmentCode over the same four-entry list is expected to answer Left OpenFilter as
		// well.
		assertSame(SearchFilter.OpenFilter.INSTANCE, ((Either.Left) new GetShipmentCode(rates(all, "")).execute(new ZalviViaData())).getA());
	}

	private static GetShipmentEventListUseCase tracking(String json) {
		// The lambda ignores the shipment code, the token and the continuation, and wraps the JSON
		// in a 200 response.
		ShipmentRepository api = (code, token, c) -> Response.success(ResponseBody.create(json, MediaType.get("application/json")));
		// fetchToken on this repository returns Success with the text token, so the token step
		// never fails here.
		return new GetShipmentEventListUseCase(new ShippingRepositoryImpl(api, token(new Result2.Success<>("token"))));
	}

	@Test
	public void trackingEventsFromEitherLayout() throws Exception {
		String event = "{\"fecEvento\":\"01/02/2021\",\"fase\":\"2\",\"coordenadaX\":\"40.4\",\"coordenadaY\":\"-3.7\"}";
		// The list layout holds the event plus a null entry that the parser must skip, which is
		// why exactly one event is expected.
		String list = "[{\"codEnvio\":\"PQ1\",\"error\":{\"codError\":\"0\"},\"eventos\":[" + event + ",null]}]";
		List<ShippingEvent> events = ((Result2.Success<List<ShippingEvent>>) await(c -> tracking(list).execute("PQ1", c))).getValue();
		ShippingEvent first = events.get(0);
		assertEquals(1, events.size());
		assertEquals(2, first.getFase());
		// The mapper is expected to put coordenadaY into coordinateX and coordenadaX into
		// coordinateY, giving -3.7 and 40.4 for this event.
		assertEquals(-3.7, first.getCoordinateX(), 0.0);
		assertEquals(40.4, first.getCoordinateY(), 0.0);
		// An event with no accionWeb field is expected to carry the four-letter text null, not a
		// null reference.
		assertEquals("null", first.getAccionWeb());

		// The same response with eventos as a single object instead of an array must still give
		// one event.
		String single = "{\"codEnvio\":\"PQ1\",\"error\":{\"codError\":\"0\"},\"eventos\":" + event + "}";
		assertEquals(1, ((Result2.Success<List<ShippingEvent>>) await(c -> tracking(single).execute("PQ1", c))).getValue().size());

		// A body with only an error block whose codError is not 0 becomes a Failure whose
		// exception message is desError.
		Object notFound = await(c -> tracking("{\"error\":{\"codError\":\"1\",\"desError\":\"No encontrado\"}}").execute("PQ1", c));
		assertEquals("No encontrado", ((Result2.Failure<Exception>) notFound).getError().getMessage());
	}

	@Test
	public void ibanLengthAndLetters() {
		IbanLengthValidator length = new IbanLengthValidator();
		// A 24-character IBAN passes and the same one cut to 22 characters fails; both verdicts,
		// and the one for null, come back inside Right.
		assertEquals(true, right(length.validate("ES9121000418450200051332")));
		assertEquals(false, right(length.validate("ES91210004184502000513")));
		assertEquals(false, right(length.validate(null)));
		IbanLetterConverter letters = new IbanLetterConverter();
		// Each letter becomes two digits (D to 13, E to 14) while digits stay, so DE89 turns into
		// 131489; null gives a Left instead of a verdict.
		assertEquals("131489", right(letters.validate("DE89")));
		assertTrue(letters.validate(null).isLeft());
	}

	@Test
	public void calendarDaysDefaultMissingFields() {
		ApiAppointmentResponse.ApiSlot slot = new ApiAppointmentResponse.ApiSlot("09:00", null, 1, null, 3, null);
		ApiAppointmentResponse.ApiCalendarDates dates = new ApiAppointmentResponse.ApiCalendarDates(
				Arrays.asList(new ApiAppointmentResponse.ApiDay("2021-02-01", null, Collections.singletonList(slot)), new ApiAppointmentResponse.ApiDay(null, 2, null)));
		// The nulls above test the mapper's defaults: a null day state becomes 0, a null date and
		// a null slot end time become empty strings, and a null slot list becomes an empty list.
		List<DayData> days = Api2DomainMapperKt.toCalendarDatesResponse(dates).getDays();
		assertEquals(0, days.get(0).getState());
		assertEquals("", days.get(0).getSlots().get(0).getTimeEnd());
		assertEquals("", days.get(1).getDate());
		assertTrue(days.get(1).getSlots().isEmpty());
	}
}
