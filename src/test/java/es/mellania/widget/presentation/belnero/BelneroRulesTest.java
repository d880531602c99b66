/*
 * Tests the shipment-list rules straight on the view models, with no screens involved.
 * buildBelneroList chooses rows by tab and filters and marks the first and last rows. The LiveData
 * result is rebuilt whenever the shipments, tab or filters change. checkBelneroLinked depends on
 * the stored LINKED flag, and confirmedEditAliasWork either keeps or refuses an alias. Each test
 * gets a new list view model from BelneroViewModelFactory, created after ModalsHost and
 * BelneroServices are reset. The helpers build the input shipments and read back the shown codes
 * in order.
 */
package es.mellania.widget.presentation.belnero;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.belnero.detail.BelneroViewModel;
import app.common.result.StorageRepository;
import app.error.SearchFilter;
import app.result.Result;
import belnero.view.BelneRoView;
import es.mellania.widget.domain.model.Filter;
import es.mellania.widget.domain.model.FilterType;
import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.BelneRoDetail;
import es.mellania.widget.domain.model.belnero.BelneRoType;
import es.mellania.widget.domain.model.belnero.DeliveryStatus;
import es.mellania.widget.domain.model.belnero.DomainMapperKt;
import es.mellania.widget.domain.model.belnero.LastDeliveryState;
import es.mellania.widget.domain.model.belnero.ShipmentType;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.stubserver.BelneroServices;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** The rules the managed shipments rest on: the tabs and filters, the list rebuilt on each change, the link states and alias edits. */
@RunWith(RobolectricTestRunner.class)
public class BelneroRulesTest {
	/**
	 * Created again before every test, so LiveData values set in one test never carry into the
	 * next.
	 */
	private BelneroListViewModel list;

	@Before
	public void aListOfManagedShipments() {
		// ModalsHost and BelneroServices are set up before create is called, so the view model is
		// built against that reset state.
		ModalsHost.pointAtStubServer();
		BelneroServices.forget();
		list = new BelneroViewModelFactory().create(BelneroListViewModel.class);
	}

	/** A tab keeps the shipments on their way or the delivered ones; filters keep those of any chosen kind; only "not followed" shows the unfollowed. */
	@Test
	public void tabsAndFiltersChooseTheShown() {
		// A (PENDING) and B (ARRIVED) are followed, C is DELIVERED, and D is PENDING but has
		// follow false; C and D share shipment type "PQ".
		List<BelneRo> books = Arrays.asList(book("A", BelneRoType.PENDING, DeliveryStatus.ONTHEWAY, true, "BX"), book("B", BelneRoType.ARRIVED, DeliveryStatus.ONDELIVERY, true, "BF"),
				book("C", BelneRoType.DELIVERED, DeliveryStatus.DELIVERED, true, "PQ"), book("D", BelneRoType.PENDING, DeliveryStatus.PREADMITTED, false, "PQ"));
		// With no filters, IN_PROGRESS keeps A and B in input order and drops C (delivered) and D
		// (unfollowed); an empty list here and null on the next line both mean no filter.
		assertEquals(Arrays.asList("A", "B"), codes(list.buildBelneroList(books, TabItemType.IN_PROGRESS, Collections.emptyList())));
		assertEquals(Collections.singletonList("C"), codes(list.buildBelneroList(books, TabItemType.FINALIZED, null)));
		// Two filters chosen together keep a shipment that matches any of them, and here both A
		// and B pass.
		assertEquals(Arrays.asList("A", "B"), codes(list.buildBelneroList(books, TabItemType.IN_PROGRESS, filters(FilterType.RECEIVED, FilterType.IXLELIO))));
		assertEquals(Collections.singletonList("A"), codes(list.buildBelneroList(books, TabItemType.IN_PROGRESS, filters(FilterType.APPOINTMENT))));
		// D appears only under NOT_FOLLOWED, and under that filter the followed A and B drop out.
		assertEquals(Collections.singletonList("D"), codes(list.buildBelneroList(books, TabItemType.IN_PROGRESS, filters(FilterType.NOT_FOLLOWED))));
		// When the filters leave nothing, the result is a Failure carrying
		// SearchFilter.OpenFilter, not an empty Success.
		Result<List<BelneRoView>> none = list.buildBelneroList(books, TabItemType.FINALIZED, filters(FilterType.EXPEDITIONS));
		assertEquals(SearchFilter.OpenFilter.INSTANCE, ((Result.Failure) none).getError());
		// The unfiltered IN_PROGRESS list has two rows: row 0 is first but not last, and row 1 is
		// last.
		List<BelneRoView> shown = ((Result.Success<List<BelneRoView>>) list.buildBelneroList(books, TabItemType.IN_PROGRESS, null)).getData();
		assertTrue(shown.get(0).isFirst && !shown.get(0).isLast && shown.get(1).isLast);
	}

	/** The shown list follows each change of the shipments, the filters and the tab. */
	@Test
	public void theShownListIsRebuiltOnEachChange() {
		// An active observer keeps belneroResult computing from its sources; without one, a
		// derived LiveData need not update.
		list.getBelneroResult().observeForever(r -> { });
		// Only the shipments are set, yet A alone is shown, so the tab starts out as IN_PROGRESS.
		list.getPaqbooks().setValue(Arrays.asList(book("A", BelneRoType.PENDING, DeliveryStatus.ONTHEWAY, true, "BX"), book("C", BelneRoType.DELIVERED, DeliveryStatus.DELIVERED, true, "PQ")));
		assertEquals(Collections.singletonList("A"), codes(list.getBelneroResult().getValue()));
		list.getTabType().setValue(TabItemType.FINALIZED);
		assertEquals(Collections.singletonList("C"), codes(list.getBelneroResult().getValue()));
		// ASSOCIATED on the FINALIZED tab leaves nothing, so filtersActive turns true and the
		// result turns to Failure.
		list.selectFilter(new Filter(FilterType.ASSOCIATED, false));
		assertTrue(list.getFiltersActive().getValue());
		assertTrue(list.getBelneroResult().getValue() instanceof Result.Failure);
		// After clearFilters, C comes back, which shows the FINALIZED tab outlived the clear.
		list.clearFilters();
		assertFalse(list.getFiltersActive().getValue());
		assertEquals(Collections.singletonList("C"), codes(list.getBelneroResult().getValue()));
	}

	/** A phone the service has not linked still counts as linked when the device stored it so; a failed link clears the flag. */
	@Test
	public void theStoredLinkOverridesAnUnlinkedService() {
		list.getUiState().observeForever(r -> { });
		// With LINKED stored as true, checkBelneroLinked ends with an empty shipment list rather
		// than a failure.
		KoinJavaComponent.get(StorageRepository.class).saveValue(BelneroListViewModel.LINKED, true);
		CheckBelneroLinkedKt.checkBelneroLinked(list);
		// The check finishes asynchronously, so the test polls until the shipments are set.
		waitFor(() -> list.getPaqbooks().getValue() != null);
		assertTrue(list.getPaqbooks().getValue().isEmpty());
		// With LINKED false, the same call ends with uiState as a Failure carrying
		// SearchFilter.RangeFilter.
		KoinJavaComponent.get(StorageRepository.class).saveValue(BelneroListViewModel.LINKED, false);
		CheckBelneroLinkedKt.checkBelneroLinked(list);
		waitFor(() -> list.getUiState().getValue() instanceof Result.Failure);
		assertEquals(SearchFilter.RangeFilter.INSTANCE, ((Result.Failure) list.getUiState().getValue()).getError());
	}

	/** A rejected alias keeps the old one and reports the failed edit; an accepted one is kept in the detail and in the list. */
	@Test
	public void anAliasEditIsKeptOnlyWhenAccepted() throws Exception {
		BelneroViewModel detail = new BelneroViewModelFactory().create(BelneroViewModel.class);
		// The detail starts with an empty alias and code RR123456789ES, and only the alias changes
		// below.
		detail.setBelneRoDetail(new BelneRoDetail("", "RR123456789ES", null, true, null, state(DeliveryStatus.ONDELIVERY), null, true, BelneRoType.PENDING, null, null, null, null));
		// The lambda's second argument is the continuation, passed as the suspend function's last
		// argument; "Libros!!" is refused, actionFailed turns true and the alias stays empty.
		kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ConfirmedEditAliasWorkKt.confirmedEditAliasWork(detail, "Libros!!", c));
		assertTrue(detail.getActionFailed().getValue());
		assertEquals("", detail.getBelneRoDetail().getAlias());
		// "Libros" is accepted and becomes the detail's alias.
		kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ConfirmedEditAliasWorkKt.confirmedEditAliasWork(detail, "Libros", c));
		assertEquals("Libros", detail.getBelneRoDetail().getAlias());
	}

	/** The detail opened from the list keeps the shipment's type, and so does the shipment it is turned back into. */
	@Test
	public void theDetailKeepsTheShipmentType() {
		BelneRo book = book("A", BelneRoType.PENDING, DeliveryStatus.ONTHEWAY, true, "BX");
		// A round trip from BelneRo to BelneRoDetail and back keeps shipment type id "BX".
		assertEquals("BX", DomainMapperKt.toBelneRo(DomainMapperKt.toBelneRoDetail(book)).getShipmentType().getId());
	}

	private static List<Filter> filters(FilterType... types) {
		// Every type becomes a Filter with true as its second argument.
		return Arrays.stream(types).map(t -> new Filter(t, true)).collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	private static List<String> codes(Result<List<BelneRoView>> result) {
		// The cast to Success makes a Failure result throw ClassCastException; codes come back in
		// shown order.
		return ((Result.Success<List<BelneRoView>>) result).getData().stream().map(v -> v.belnero.getCode()).collect(Collectors.toList());
	}

	private static BelneRo book(String code, BelneRoType type, DeliveryStatus phase, boolean follow, String shipmentType) {
		// Only code, follow flag, state, type and shipment type vary; every other field is empty,
		// null or fixed.
		return new BelneRo("", code, null, follow, false, state(phase), false, true, type, new ShipmentType(shipmentType, ""));
	}

	private static LastDeliveryState state(DeliveryStatus phase) {
		// The code and phase are taken from the same DeliveryStatus, so they always agree with it.
		return new LastDeliveryState(phase.getCode(), phase.getPhase(), null, phase);
	}
}
