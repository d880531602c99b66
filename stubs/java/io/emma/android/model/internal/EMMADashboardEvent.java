// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model.internal;

import java.util.Objects;

/** An event the dashboard has rules for: equal by its name. */
public class EMMADashboardEvent {
	private final String name;

	public EMMADashboardEvent(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof EMMADashboardEvent && Objects.equals(name, ((EMMADashboardEvent) other).name);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(name);
	}
}
