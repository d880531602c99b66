/*
 * Sends a click on a city row to the itemViewClicked callback of the CityListAdapter that owns the
 * holder. Along with the clicked view, it passes the item captured when this listener was created
 * during a bind.
 */
package app.shipment.form.locality;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import es.mellania.widget.domain.model.LocationCityItem;

public final class CityListClickListener implements android.view.View.OnClickListener {
    public CityListClickListener(CityListAdapter.CityListViewHolder holder, LocationCityItem item) {
        super();
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Reading the callback through the holder at click time uses the adapter's field as it is
        // when the click happens.
        Function2<LocationCityItem, View, Unit> clicked = this.holder.getCityListAdapter().itemViewClicked;
        LocationCityItem clickedItem = this.item;
        clicked.invoke(clickedItem, it);
    }

    public final CityListAdapter.CityListViewHolder holder;
    public final LocationCityItem item;
}
