package app.shipment.locator;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c0.t.b.n;

import com.google.android.material.textview.MaterialTextView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.DashedLine;
import es.mellania.widget.presentation.shipmentlocator.ItemHolder$bind$$inlined$with$lambda$1;
import es.mellania.widget.presentation.shipmentlocator.ItemHolder$bind$$inlined$with$lambda$2;
import es.mellania.widget.presentation.shipmentlocator.ShipmentLocatorInfoViewModel;

import app.analytics.EventDispatcher;
import app.common.result.ConfigInteractor;
import app.nav.ViewExtensions;

public final class ShipmentEventItem extends y.l.a.k.b {
  public final EventDispatcher analytics;
  public final ShipmentHeaders.ShipmentEvent eventItem;
  public final ShipmentLocatorInfoViewModel viewModel;

  public ShipmentEventItem(ShipmentLocatorInfoViewModel shipmentLocatorInfoViewModel, ShipmentHeaders.ShipmentEvent shipmentEvent, EventDispatcher eventDispatcher) {
    n.e(shipmentLocatorInfoViewModel, "shipmentLocatorInfoViewModel");
    n.e(shipmentEvent, "eventItem");
    n.e(eventDispatcher, "analytics");
    this.viewModel = shipmentLocatorInfoViewModel;
    this.eventItem = shipmentEvent;
    this.analytics = eventDispatcher;
  }

  @Override
  public int d() {
    // Type 4 events get the map layout and every other type gets the plain cell. The tvMap binding
    // further down tests the same type, so the two checks must change together.
    return this.eventItem.type != 4 ? R.layout.cell_shipment_item : R.layout.cell_shipment_item_map;
  }

  @Override
  public void c(y.l.a.g holder, int position) {
    y.l.a.k.a_2 shipmentViewHolder = (y.l.a.k.a_2) holder;
    n.e(shipmentViewHolder, "viewHolder");
    shipmentViewHolder.y.setVisibility(View.VISIBLE);
    TextView dateTimeView = (TextView) shipmentViewHolder.w(R.id.tvDateTime);
    n.d(dateTimeView, "tvDateTime");
    dateTimeView.setText(this.eventItem.dateTime);
    MaterialTextView statusView = (MaterialTextView) shipmentViewHolder.w(R.id.tvStatus);
    statusView.setText(this.eventItem.statusText);
    // The current event is shown with a bold status and a 20dp progress ball. Other events get a
    // regular status and a 12dp ball.
    statusView.setTypeface(this.eventItem.isCurrent ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    View progressBall = shipmentViewHolder.w(R.id.ivProgressBall);
    // This success/error tint must run before the campaign block below, which replaces it with the
    // primary colour for the current event.
    progressBall.setBackgroundTintList(this.eventItem.isSuccess ? ColorStateList.valueOf(v.j.c.a_2.b(shipmentViewHolder.y.getContext(), R.color.color_open)) : ColorStateList.valueOf(v.j.c.a_2.b(shipmentViewHolder.y.getContext(), R.color.color_error)));
    ViewGroup.LayoutParams layoutParams = progressBall.getLayoutParams();
    if (this.eventItem.isCurrent) {
      layoutParams.width = ViewExtensions.dpToPx(20);
      layoutParams.height = ViewExtensions.dpToPx(20);
    } else {
      layoutParams.width = ViewExtensions.dpToPx(12);
      layoutParams.height = ViewExtensions.dpToPx(12);
    }
    progressBall.setLayoutParams(layoutParams);
    ImageView xmasHat = (ImageView) shipmentViewHolder.y.findViewById(R.id.hat_xmas_item);
    ConfigInteractor configInteractor = this.viewModel.configInteractor;
    // Both branches set the hat's visibility explicitly, so its state never depends on what the
    // view held before this bind.
    if (configInteractor.preferences.getBoolean("xmas_campaign", Boolean.FALSE).booleanValue() && this.eventItem.isCurrent) {
      View progressBallView = shipmentViewHolder.w(R.id.ivProgressBall);
      n.d(progressBallView, "ivProgressBall");
      progressBallView.setBackgroundTintList(ColorStateList.valueOf(v.j.c.a_2.b(shipmentViewHolder.y.getContext(), R.color.color_primary)));
      n.d(xmasHat, "xmasHat");
      xmasHat.setVisibility(View.VISIBLE);
    } else {
      n.d(xmasHat, "xmasHat");
      xmasHat.setVisibility(View.GONE);
    }
    ShipmentHeaders.ShipmentEvent shipmentEvent = this.eventItem;
    // A current event in phase 4 hides the bottom middle line. This branch leaves the dash gap and
    // the date colour unchanged.
    if (shipmentEvent.isCurrent && shipmentEvent.phase == 4) {
      View middleLine = (DashedLine) shipmentViewHolder.w(R.id.bottomItemMiddleLine);
      n.d(middleLine, "bottomItemMiddleLine");
      middleLine.setVisibility(View.GONE);
    } else if (this.eventItem.isCurrent) {
      ((DashedLine) shipmentViewHolder.w(R.id.bottomItemMiddleLine)).setDashGap(ViewExtensions.dpToPx(2));
      ((TextView) shipmentViewHolder.w(R.id.tvDateTime)).setTextColor(v.j.c.a_2.b(shipmentViewHolder.y.getContext(), R.color.color_secondary));
    } else {
      ((DashedLine) shipmentViewHolder.w(R.id.bottomItemMiddleLine)).setDashGap(ViewExtensions.dpToPx(0));
      ((TextView) shipmentViewHolder.w(R.id.tvDateTime)).setTextColor(v.j.c.a_2.b(shipmentViewHolder.y.getContext(), R.color.color_shipment_disabled));
    }
    // tvMap is looked up again and null-checked before use, and a listener is attached only for
    // type 4 events.
    if (this.eventItem.type == 4 && ((MaterialTextView) shipmentViewHolder.w(R.id.tvMap)) != null) {
      MaterialTextView mapView = (MaterialTextView) shipmentViewHolder.w(R.id.tvMap);
      n.d(mapView, "tvMap");
      ViewExtensions.setSafeClickListener(mapView, new ItemHolder$bind$$inlined$with$lambda$1(this, shipmentViewHolder));
    }
    // The whole row gets its own click listener on every bind, separate from the map link.
    ViewExtensions.setSafeClickListener(shipmentViewHolder.y, new ItemHolder$bind$$inlined$with$lambda$2(this, shipmentViewHolder));
  }
}
