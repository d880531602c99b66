/*
 * Exercises several repositories and use cases over FakeApi services or a hand-written datasource.
 * It covers the BranoLor lookup and presence check, customs request mapping, history and code
 * validation, GetIxlelioResponse's error routing, and the historical detail mapper's defaults.
 * Results are Arrow Either values that the tests cast to the expected side, so a wrong side fails
 * with a ClassCastException.
 */
package app.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.branolor.usecase.BranoLorPresenceUseCase;
import app.customs.usecase.CustomsByCode;
import app.data.datasource.BranoLorFirebaseNetworkDatasource;
import app.data.datasource.BranoLorNetworkDatasource;
import app.data.remote2.IxlelioDataSource;
import app.error.SearchFilter;
import app.ixlelio.usecase.GetIxlelioResponse;
import app.network.api.CustomsApi;
import app.shared.core.data.service.BranoLorLocalService;
import app.shared.core.data.service.BranoLorRemoteService;
import arrow.core.Either;
import es.mellania.widget.data.network.mapper.customs.Domain2ApiMapperKt;
import es.mellania.widget.data.network.mapper.historical.Api2DomainMapperKt;
import es.mellania.widget.data.network.model.ApiBranoLorResponse;
import es.mellania.widget.data.network.model.ApiCustomsRequest;
import es.mellania.widget.data.network.model.ApiCustomsResponse;
import es.mellania.widget.data.network.model.ApiHistoricalResponse;
import es.mellania.widget.data.usecase.CustomsDatasource;
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse;
import es.mellania.widget.domain.model.PaymentConfirm;
import es.mellania.widget.domain.model.ShipmentData;
import es.mellania.widget.domain.model.SourceLocationType;
import es.mellania.widget.domain.model.branoLor.BranoLor;
import es.mellania.widget.domain.model.customs.CustomsBlock;
import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.p2.Fakes;
import retrofit2.Response;

public class RemoteRepositoriesTest {

    /**
     * The first map answers the remote BranoLor service and the second the local one wrapped by
     * the Firebase datasource.
     */
    private static BranoLorRepository cards(Map<String, Response<?>> remote, Map<String, Response<?>> saved) {
        return new BranoLorRepository(
                new BranoLorNetworkDatasource(FakeApi.service(BranoLorRemoteService.class, remote), Fakes.NO_REPORTER),
                new BranoLorFirebaseNetworkDatasource(FakeApi.service(BranoLorLocalService.class, saved), Fakes.NO_REPORTER));
    }

    private static Either<SearchFilter, Object> burofax(Either<SearchFilter, ?> answer) {
        // The anonymous datasource returns the given Either from requestIxlelio, so only the use
        // case's handling of that answer is tested; confirmPayment must not be reached.
        IxlelioDataSource repository = new IxlelioDataSource() {
            @Override public Either requestIxlelio(ShipmentData data, String base64, String coord) { return answer; }
            @Override public Either confirmPayment(PaymentConfirm confirm) { throw new UnsupportedOperationException(); }
        };
        // The double cast through Either<?, ?> drops the use case's own generic type so either
        // side can be read as Object.
        return (Either<SearchFilter, Object>) (Either<?, ?>) new GetIxlelioResponse(repository)
                .run(new GetIxlelioResponse.IxlelioParams(new ShipmentData(null, null), "JVBERi0=", "28001"));
    }

    @Test
    public void closerCardLookupAndPresence() {
        // The API card's fields arrive in the reverse order of the domain constructor, so the
        // equality below checks where the mapper places each field.
        ApiBranoLorResponse.ApiBranoLor apiCard = new ApiBranoLorResponse.ApiBranoLor("4000", "34", "600000000", "Ana", "Gil", "Paz");
        BranoLor card = ((Either.Right<BranoLor>) cards(Map.of("getBranoLor", Response.success(apiCard)), Collections.emptyMap())
                .getBranoLor("4000")).getB();
        assertEquals(new BranoLor("Ana", "Gil", "Paz", "600000000", "34", "4000"), card);

        // A 404 whose body nests status and description under error becomes a ServerError carrying
        // both.
        SearchFilter.ServerError notFound = (SearchFilter.ServerError) ((Either.Left<SearchFilter>) cards(Map.of("getBranoLor",
                FakeApi.error(404, "{\"error\":{\"status\":\"404\",\"description\":\"Tarjeta no encontrada\"}}")), Collections.emptyMap())
                .getBranoLor("4000")).getA();
        assertEquals("404", notFound.getStatus());
        assertEquals("Tarjeta no encontrada", notFound.getValue());

        // Presence is answered from getBranoLorList: a non-empty list gives Right(true), and an
        // empty one a Left rather than Right(false).
        Either present = new BranoLorPresenceUseCase(cards(Collections.emptyMap(),
                Map.of("getBranoLorList", Response.success(List.of(apiCard))))).execute(null);
        assertEquals(Boolean.TRUE, ((Either.Right<?>) present).getB());
        Either absent = new BranoLorPresenceUseCase(cards(Collections.emptyMap(),
                Map.of("getBranoLorList", Response.success(List.of())))).execute(null);
        assertEquals("No existen tarjetas", ((SearchFilter) ((Either.Left<?>) absent).getA()).getValue());
    }

    @Test
    public void customsRequestsAndHistory() {
        // Only the code is given; the mapper fills the other request fields with fixed values, as
        // the expected block shows.
        ApiCustomsRequest.ApiCustomsBlock block = Domain2ApiMapperKt.toApiBlockRequest(new CustomsBlock("CD1", null, null, null));
        assertEquals(new ApiCustomsRequest.ApiCustomsBlock("CD1", "2", "B", 30), block);

        CustomsRepository repository = new CustomsRepository(new CustomsDatasource(FakeApi.service(CustomsApi.class,
                Map.of("getProcedureHistory", Response.success(List.of(new ApiCustomsResponse.ApiProcedures("CD1", "Libros"))))),
                Fakes.NO_REPORTER));
        // The procedure's second value becomes the alias of the first history entry.
        List<CustomsShipment> history = ((Either.Right<List<CustomsShipment>>) repository.getCustomsShipments()).getB();
        assertEquals("Libros", history.get(0).getShipmentData().getAlias());

        // An empty code counts as missing and ends in a Left.
        Either missing = new CustomsByCode(repository).execute(new CustomsByCode.Request(""));
        assertEquals("Missing code parameter", ((SearchFilter) ((Either.Left<?>) missing).getA()).getValue());
    }

    @Test
    public void burofaxErrorCodesSendTheUserBack() {
        // Label "20" is turned into a RouteFilter that keeps the message; label "99" passes
        // through as the same instance, and a Right stays a Right.
        SearchFilter.NamedFilter known = new SearchFilter.NamedFilter("20", "Dirección no válida");
        SearchFilter routed = (SearchFilter) ((Either.Left<?>) burofax(new Either.Left<>(known))).getA();
        assertTrue(routed instanceof SearchFilter.RouteFilter);
        assertEquals("Dirección no válida", routed.getValue());

        SearchFilter.NamedFilter other = new SearchFilter.NamedFilter("99", "Error");
        assertSame(other, ((Either.Left<?>) burofax(new Either.Left<>(other))).getA());
        assertFalse(burofax(new Either.Right<>("ok")).isLeft());
    }

    @Test
    public void historyDetailDefaults() {
        // Only the code and the last field are set. A null alias becomes an empty string,
        // shipmentLapsed defaults to false, and the lower-case text maps to HOMEPAQ.
        ItemDetailHistoricalResponse detail = Api2DomainMapperKt.toItemDetailHistoricalResponse(
                new ApiHistoricalResponse.ApiItemDetail("CD1", null, null, null, null, null, null, null, "homepaq"));
        assertEquals("", detail.getAlias());
        assertFalse(detail.getShipmentLapsed());
        assertNull(detail.getSenderData());
        assertEquals(SourceLocationType.HOMEPAQ, detail.getSourceLocationType());
    }
}
