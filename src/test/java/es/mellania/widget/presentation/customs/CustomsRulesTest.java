/*
 * Checks the identity test that opens customs: isReceiver takes the data typed first and customs'
 * record second. It must accept the same name, postal code and phone despite case, accents, extra
 * spaces and a +34 prefix. It must reject a different postal code, a different phone, part of the
 * name, or a record with no phone.
 */
package es.mellania.widget.presentation.customs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.mellania.widget.domain.model.customs.ReceiverData;
import es.mellania.widget.presentation.customs.security.SecurityWatcher;

import org.junit.Test;

/** The identity check that opens a customs procedure: the receiver as customs has him, told apart from anyone else. */
public class CustomsRulesTest {

	/**
	 * Sets only the three fields these assertions vary; any other field keeps whatever the
	 * no-argument constructor leaves.
	 */
	private static ReceiverData receiver(String fullName, String postalCode, String phone) {
		ReceiverData data = new ReceiverData();
		data.setFullName(fullName);
		data.setPostalCode(postalCode);
		data.setPhone(phone);
		return data;
	}

	@Test
	public void theReceiverIsToldByNamePostalCodeAndPhone() {
		ReceiverData customs = receiver("LUCÍA FERNÁNDEZ RUIZ", "28014", "612345678");
		// The typed name has a leading space, a doubled space and no accents, the postal code a
		// trailing space, and the phone the prefix and inner spaces.
		assertTrue("case, accents, spaces and the +34 prefix aside", SecurityWatcher.Companion.isReceiver(receiver(" lucia  fernandez ruiz", "28014 ", "+34 612 345 678"), customs));
		assertFalse("another postal code", SecurityWatcher.Companion.isReceiver(receiver("Lucía Fernández Ruiz", "28015", "612345678"), customs));
		assertFalse("another phone", SecurityWatcher.Companion.isReceiver(receiver("Lucía Fernández Ruiz", "28014", "612345679"), customs));
		assertFalse("only part of the name", SecurityWatcher.Companion.isReceiver(receiver("Lucía Fernández", "28014", "612345678"), customs));
		assertFalse("a receiver customs has no phone for is no match", SecurityWatcher.Companion.isReceiver(receiver("Lucía Fernández Ruiz", "28014", ""),
				receiver("Lucía Fernández Ruiz", "28014", "")));
	}
}
