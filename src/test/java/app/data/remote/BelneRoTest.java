/*
 * Checks the BelneRo data path from Retrofit answers to domain results: the API-to-domain mappers'
 * defaults, the repository's removeBelneRo outcomes, and the association and eligibility use
 * cases. Each repository sits on two FakeApi services, one per datasource. A test therefore
 * chooses each endpoint's answer by method name, and an endpoint left out of the map fails as I/O.
 */
package app.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.belnero.usecase2.CheckBelneRoAssociated;
import app.belnero.usecase2.IsShipmentTypeEligible;
import app.data.datasource.BelneRoNetworkDatasource;
import app.data.datasource.ShipmentNetworkDatasource;
import app.error.SearchFilter;
import app.shared.core.data.service.BelneRoApiService;
import app.shared.core.data.service.BelneRoSearchesApiService;
import arrow.core.Either;
import es.mellania.widget.data.network.mapper.belnero.Api2DomainMapperKt;
import es.mellania.widget.data.network.model.ApiBelneRoResponse;
import es.mellania.widget.data.network.model.ApiShipmentResponse;
import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.BelneRoType;
import es.mellania.widget.domain.model.belnero.DeliveryStatus;
import es.mellania.widget.domain.model.belnero.LastDeliveryState;
import es.mellania.widget.domain.model.belnero.PaqBooks;
import es.mellania.widget.domain.model.belnero.ShipmentType;
import es.mellania.widget.p2.Fakes;
import kotlin.Unit;
import retrofit2.Response;

public class BelneRoTest {

    /**
     * Paq book calls are answered from the first map and shipment searches from the second.
     */
    private static BelneRoRepository repository(Map<String, Response<?>> paqBooks, Map<String, Response<?>> shipments) {
        return new BelneRoRepository(
                new BelneRoNetworkDatasource(FakeApi.service(BelneRoApiService.class, paqBooks), Fakes.NO_REPORTER),
                new ShipmentNetworkDatasource(FakeApi.service(BelneRoSearchesApiService.class, shipments), Fakes.NO_REPORTER));
    }

    /**
     * Builds a minimal BelneRo that varies only by shipment type id, so the eligibility checks
     * below differ by that id alone.
     */
    private static BelneRo book(String shipmentTypeId) {
        LastDeliveryState state = new LastDeliveryState("", "", null, DeliveryStatus.PREADMITTED);
        return new BelneRo("", "PQ1", null, null, null, state, null, null, null, new ShipmentType(shipmentTypeId, ""));
    }

    @Test
    public void missingApiFieldsGetTheDefaults() {
        // An ApiBelneRo built with no arguments leaves its fields unset, so these assertions
        // record what the mapper fills in for missing data.
        BelneRo book = Api2DomainMapperKt.toBelneRo(new ApiBelneRoResponse.ApiBelneRo());
        assertEquals("", book.getAlias());
        assertEquals(Boolean.FALSE, book.getFollow());
        assertEquals(Boolean.TRUE, book.getShowInHome());
        assertEquals(BelneRoType.PENDING, book.getType());
        assertNull(book.getLastDeliveryState().getDate());
        assertEquals(DeliveryStatus.PREADMITTED, book.getLastDeliveryState().getPhaseCode());

        // With every field given, the phase maps to DELIVERED and the date text is parsed into a
        // non-null date.
        LastDeliveryState state = Api2DomainMapperKt.toBelneRoLastDeliveryState(
                new ApiBelneRoResponse.ApiLastDeliveryState("7", "Entregado", "2021-03-04 10:20:30", "4"));
        assertEquals(DeliveryStatus.DELIVERED, state.getPhaseCode());
        assertTrue(state.getDate() != null);

        PaqBooks books = Api2DomainMapperKt.toPaqBooks(new ApiBelneRoResponse.ApiPaqBooks());
        assertTrue(books.getDisassociate());
        assertTrue(books.getItems().isEmpty());
    }

    @Test
    public void linkingAPhoneRegistersItsShipments() {
        // The first two calls share this shipments answer; only the registerPaqBooks answer
        // differs between them.
        Map<String, Response<?>> shipments = Map.of("getShipments",
                Response.success(List.of(new ApiShipmentResponse.ApiShipment("alias", "PQ1", null, true, null, "ARRIVED", null))));

        Either<SearchFilter, Boolean> linked = repository(Map.of("registerPaqBooks", Response.success(Unit.INSTANCE)), shipments)
                .removeBelneRo("600000000");
        assertEquals(Boolean.TRUE, ((Either.Right<Boolean>) linked).getB());

        // A 500 from registerPaqBooks is not a Left; it comes back as Right(false), unlike the
        // shipments failure below.
        Either<SearchFilter, Boolean> notRegistered = repository(Map.of("registerPaqBooks", FakeApi.error(500, "{}")), shipments)
                .removeBelneRo("600000000");
        assertEquals(Boolean.FALSE, ((Either.Right<Boolean>) notRegistered).getB());

        // The error body's errorCode and errorMessage become the NamedFilter's label and value;
        // the result is this error even though registerPaqBooks has no answer.
        Either<SearchFilter, Boolean> failed = repository(Collections.emptyMap(),
                Map.of("getShipments", FakeApi.error(404, "{\"errorCode\":\"11\",\"errorMessage\":\"Sin envíos\"}")))
                .removeBelneRo("600000000");
        SearchFilter.NamedFilter error = (SearchFilter.NamedFilter) ((Either.Left<SearchFilter>) failed).getA();
        assertEquals("11", error.getLabel());
        assertEquals("Sin envíos", error.getValue());
    }

    @Test
    public void associationAndEligibilityRules() {
        // A successful getPaqBooks answer counts as associated, while a missing answer, failing as
        // I/O, gives Right(false) rather than a Left.
        BelneRoRepository linked = repository(Map.of("getPaqBooks",
                Response.success(new ApiBelneRoResponse.ApiPaqBooks(false, List.of()))), Collections.emptyMap());
        assertEquals(Boolean.TRUE, ((Either.Right<?>) new CheckBelneRoAssociated(linked).execute(null)).getB());
        BelneRoRepository offline = repository(Collections.emptyMap(), Collections.emptyMap());
        assertEquals(Boolean.FALSE, ((Either.Right<?>) new CheckBelneRoAssociated(offline).execute(null)).getB());

        // A plain string instead of a BelneRo gives a Left. Each book here gives a Right whose
        // boolean is the verdict on its type id.
        IsShipmentTypeEligible eligible = new IsShipmentTypeEligible();
        assertEquals(Boolean.TRUE, ((Either.Right<?>) eligible.execute(book("bpc"))).getB());
        assertEquals(Boolean.FALSE, ((Either.Right<?>) eligible.execute(book("BX1"))).getB());
        assertTrue(eligible.execute("PQ1").isLeft());
        assertFalse(eligible.execute(book("BX")).isLeft());
    }
}
