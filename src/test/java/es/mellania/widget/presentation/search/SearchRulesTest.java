package es.mellania.widget.presentation.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import barcode.HmsScanCallback;
import barcode.result.BarcodeResult;
import com.huawei.hms.ml.scan.HmsScan;
import es.mellania.widget.barcodescanner.BarcodeScanKitView;
import es.mellania.widget.domain.Address;
import es.mellania.widget.domain.CityPaq;
import es.mellania.widget.domain.Office;
import es.mellania.widget.domain.ShippingEvent;
import es.mellania.widget.domain.SuggestionAddress;
import es.mellania.widget.domain.SuggestionAddressSharedPreferences;
import es.mellania.widget.utils.ShipmentCodesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the search, the map search and the scanner rest on: code recognition, the recents shown, the features kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

	/** A shipment code is a letter and 12 or 22 letters or digits, in any case, around spaces; its recent is "delivered" (2) once an event has phase 4. */
	@Test
	public void shipmentCodesAreRecognisedAndTyped() {
		for (String code : Arrays.asList("RR123456789ES", "pq47a10000000010128013x", " RR123456789ES ")) assertTrue(code, ShipmentCodesKt.shouldBeUppercased(code));
		for (String other : Arrays.asList("1234567890123456", "RR12345678ES", "Calle Mayor 5", "RR123456789ES1")) assertFalse(other, ShipmentCodesKt.shouldBeUppercased(other));
		SearchViewModel search = KoinJavaComponent.get(SearchViewModel.class);
		assertEquals(2, search.getCoverage("RR123456789ES", Arrays.asList(event(1), event(4))));
		assertEquals(1, search.getCoverage("RR123456789ES", Arrays.asList(event(1), event(3))));
		assertEquals(3, search.getCoverage("Calle Mayor 5", Collections.emptyList()));
	}

	/** A failed look-up of a picked address's position ends the loading, as a found one does. */
	@Test
	public void aFailedAddressLookUpEndsTheLoading() {
		SearchViewModel search = KoinJavaComponent.get(SearchViewModel.class);
		search.getLoading().setValue(true);
		new HandleAddressDetailsError(search).invoke(new java.io.IOException("sin red"));
		assertFalse(search.getLoading().getValue());
	}

	/** The recents shown are those of the search's types, newest (last stored) first. */
	@Test
	public void recentsOfTheShownTypesNewestFirst() {
		SearchViewModel search = KoinJavaComponent.get(SearchViewModel.class);
		search.setSearchTypes(Collections.singletonList(2));
		List<SuggestionAddress> shown = search.mapRecents(Arrays.asList(recent("RR111111111ES", 2), recent("Gran Vía", 3), recent("RR222222222ES", 2), recent("RR333333333ES", null)));
		assertEquals(Arrays.asList("RR333333333ES", "RR222222222ES", "RR111111111ES"), shown.stream().map(s -> s.getText().toString()).collect(Collectors.toList()));
	}

	/** An office search for a province keeps that province's offices (by postcode) and the point the map was opened on. */
	@Test
	public void officesOfTheProvinceAndThePickedPointAreKept() {
		MapSearchViewModel map = KoinJavaComponent.get(MapSearchViewModel.class);
		Address picked = new Address("address", -1, "Via Laietana, Barcelona", 2.17, 41.38, "08003", "", "");
		map.handleOfficeListSuccess(Arrays.asList(office("2800101", "28013"), office("0800101", "08003"), office("0800202", "08036")), picked, null, "08");
		assertEquals(Arrays.asList("0800101", "0800202", "address"), map.getFeatureList().keySet().stream().sorted().collect(Collectors.toList()));
		CityPaq night = new CityPaq("CP1", 2, "", 0, 0, "", "", "", "", false, null, true, true, "", "");
		assertEquals(MapSearchViewModel.IconType.CITYPAQ_24H_1_NIGHT, map.markerDescriptor("CP1", true, night));
		assertEquals(MapSearchViewModel.IconType.COMMON_ADDRESS_UNSELECTED, map.markerDescriptor("address", false, picked));
	}

	/** The scanner reports a shipment code once, however many frames show it; the card scanner takes 12 digits only. */
	@Test
	public void theScannerReportsEachCodeOnce() {
		List<String> read = new ArrayList<>();
		BarcodeScanKitView view = new BarcodeScanKitView(RuntimeEnvironment.getApplication());
		HmsScanCallback shipments = new HmsScanCallback(view, false, r -> add(read, r));
		shipments.onResult(new HmsScan[] {new HmsScan("RR123456789ES")});
		shipments.onResult(new HmsScan[] {new HmsScan("RR123456789ES")});
		shipments.onResult(new HmsScan[] {new HmsScan("123456789012")});
		HmsScanCallback cards = new HmsScanCallback(new BarcodeScanKitView(RuntimeEnvironment.getApplication()), true, r -> add(read, r));
		cards.onResult(new HmsScan[] {new HmsScan("RR123456789ES")});
		cards.onResult(new HmsScan[] {new HmsScan("123456789012")});
		assertEquals(Arrays.asList("RR123456789ES", "123456789012"), read);
	}

	private static Unit add(List<String> read, BarcodeResult result) {
		read.add(result.value);
		return Unit.INSTANCE;
	}

	private static ShippingEvent event(int phase) {
		return new ShippingEvent("RR123456789ES", "", "", "", null, phase, "", "", "", "", "", "", "", "", 0, 0);
	}

	private static SuggestionAddressSharedPreferences recent(String text, Integer type) {
		return new SuggestionAddressSharedPreferences(text, text, null, type, null);
	}

	private static Office office(String id, String postalCode) {
		return new Office(id, 1, "", 0, 0, "", "", true, null, postalCode, 0, "", "", "");
	}
}
