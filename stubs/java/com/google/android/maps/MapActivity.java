// Stand-in for the Maps API v1 add-on (com.google.android.maps, not served by the registry): only the members this app calls.
package com.google.android.maps;

import android.app.Activity;

/** An Activity that shows a MapView. */
public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
