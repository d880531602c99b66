/*
 * Renders one shipment event row in a Groupie list. It picks one of two layouts from the row's
 * item type, then styles the date, status text, progress dot and connector line from the row's
 * last, success and phase values. The view model supplies a config interactor whose
 * "xmas_campaign" flag can recolour the last row's dot and show an extra hat image. Clicks on the
 * whole row, and on the map link when the map layout is used, go to two lambda classes that each
 * receive this item and the holder.
 */
package app.shipment.locator;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import com.google.android.material.textview.MaterialTextView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.DashedLine;
import es.mellania.widget.presentation.shipmentlocator.ItemHolderBindLambda1;
import es.mellania.widget.presentation.shipmentlocator.ItemHolderBindLambda2;
import es.mellania.widget.presentation.shipmentlocator.ShipmentLocatorInfoViewModel;

import app.analytics.EventDispatcher;
import app.common.result.ConfigInteractor;
import app.nav.ViewExtensions;

public final class ShipmentEventItem extends Item {
  public final EventDispatcher analytics;
  public final ListRow.ItemRow eventItem;
  public final ShipmentLocatorInfoViewModel viewModel;

  /**
   * All three arguments are required, and a null one fails in checkNotNullParameter before any
   * field is assigned.
   */
  public ShipmentEventItem(ShipmentLocatorInfoViewModel shipmentLocatorInfoViewModel, ListRow.ItemRow shipmentEvent, EventDispatcher eventDispatcher) {
    Intrinsics.checkNotNullParameter(shipmentLocatorInfoViewModel, "shipmentLocatorInfoViewModel");
    Intrinsics.checkNotNullParameter(shipmentEvent, "eventItem");
    Intrinsics.checkNotNullParameter(eventDispatcher, "analytics");
    this.viewModel = shipmentLocatorInfoViewModel;
    this.eventItem = shipmentEvent;
    this.analytics = eventDispatcher;
  }

  @Override
  public int getLayout() {
    // Item type 4 selects the map cell layout and every other type uses the plain cell, so bind
    // must also cope with a view that has no tvMap.
    return this.eventItem.getItemType() != 4 ? R.layout.cell_shipment_item : R.layout.cell_shipment_item_map;
  }

  @Override
  public void bind(GroupieViewHolder shipmentViewHolder, int position) {
    Intrinsics.checkNotNullParameter(shipmentViewHolder, "viewHolder");
    // Holders are recycled, so bind sets every property it may change, in both directions, rather
    // than relying on the layout defaults.
    shipmentViewHolder.getContainerView().setVisibility(View.VISIBLE);
    TextView dateTimeView = (TextView) shipmentViewHolder.getContainerView().findViewById(R.id.tvDateTime);
    Intrinsics.checkNotNullExpressionValue(dateTimeView, "tvDateTime");
    dateTimeView.setText(this.eventItem.getItemDate());
    MaterialTextView statusView = (MaterialTextView) shipmentViewHolder.getContainerView().findViewById(R.id.tvStatus);
    statusView.setText(this.eventItem.getItemText());
    // Bold marks the last event; other rows get the default typeface so a recycled bold view is
    // reset.
    statusView.setTypeface(this.eventItem.getLast() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    View progressBall = shipmentViewHolder.getContainerView().findViewById(R.id.ivProgressBall);
    // The dot is tinted color_open when success is true and color_error otherwise; the campaign
    // branch below may then override this for the last row.
    progressBall.setBackgroundTintList(this.eventItem.getSuccess() ? ColorStateList.valueOf(ContextCompat.getColor(shipmentViewHolder.getContainerView().getContext(), R.color.color_open)) : ColorStateList.valueOf(ContextCompat.getColor(shipmentViewHolder.getContainerView().getContext(), R.color.color_error)));
    ViewGroup.LayoutParams layoutParams = progressBall.getLayoutParams();
    // The last event's dot is 20dp square and others are 12dp; the params object is changed and
    // set back so the new size is applied.
    if (this.eventItem.getLast()) {
      layoutParams.width = app.nav.SnackbarViewsKt.dpToPx(20);
      layoutParams.height = app.nav.SnackbarViewsKt.dpToPx(20);
    } else {
      layoutParams.width = app.nav.SnackbarViewsKt.dpToPx(12);
      layoutParams.height = app.nav.SnackbarViewsKt.dpToPx(12);
    }
    progressBall.setLayoutParams(layoutParams);
    ImageView xmasHat = (ImageView) shipmentViewHolder.getContainerView().findViewById(R.id.hat_xmas_item);
    ConfigInteractor configInteractor = this.viewModel.getConfigInteractor();
    // The flag is read with false as its default, and both the flag and the last-row condition
    // must hold; in every other case the hat is set to GONE so a recycled row does not keep it.
    if (configInteractor.configRepository.getValue("xmas_campaign", false) && this.eventItem.getLast()) {
      View progressBallView = shipmentViewHolder.getContainerView().findViewById(R.id.ivProgressBall);
      Intrinsics.checkNotNullExpressionValue(progressBallView, "ivProgressBall");
      progressBallView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(shipmentViewHolder.getContainerView().getContext(), R.color.color_primary)));
      Intrinsics.checkNotNullExpressionValue(xmasHat, "xmasHat");
      xmasHat.setVisibility(View.VISIBLE);
    } else {
      Intrinsics.checkNotNullExpressionValue(xmasHat, "xmasHat");
      xmasHat.setVisibility(View.GONE);
    }
    ListRow.ItemRow shipmentEvent = this.eventItem;
    // The line is made visible first so that a recycled row whose line was hidden by the first
    // branch shows it again.
    shipmentViewHolder.getContainerView().findViewById(R.id.bottomItemMiddleLine).setVisibility(View.VISIBLE);
    // A last row in phase 4 hides the connector. A last row in any other phase gets a 2dp dash gap
    // and the secondary date colour. Earlier rows get a 0 gap and the disabled date colour.
    if (shipmentEvent.getLast() && shipmentEvent.getItemPhase() == 4) {
      View middleLine = (DashedLine) shipmentViewHolder.getContainerView().findViewById(R.id.bottomItemMiddleLine);
      Intrinsics.checkNotNullExpressionValue(middleLine, "bottomItemMiddleLine");
      middleLine.setVisibility(View.GONE);
    } else if (this.eventItem.getLast()) {
      ((DashedLine) shipmentViewHolder.getContainerView().findViewById(R.id.bottomItemMiddleLine)).setDashGap(app.nav.SnackbarViewsKt.dpToPx(2));
      ((TextView) shipmentViewHolder.getContainerView().findViewById(R.id.tvDateTime)).setTextColor(ContextCompat.getColor(shipmentViewHolder.getContainerView().getContext(), R.color.color_secondary));
    } else {
      ((DashedLine) shipmentViewHolder.getContainerView().findViewById(R.id.bottomItemMiddleLine)).setDashGap(app.nav.SnackbarViewsKt.dpToPx(0));
      ((TextView) shipmentViewHolder.getContainerView().findViewById(R.id.tvDateTime)).setTextColor(ContextCompat.getColor(shipmentViewHolder.getContainerView().getContext(), R.color.color_shipment_disabled));
    }
    // The map link is wired only for type 4 rows whose inflated view actually contains tvMap.
    if (this.eventItem.getItemType() == 4 && ((MaterialTextView) shipmentViewHolder.getContainerView().findViewById(R.id.tvMap)) != null) {
      MaterialTextView mapView = (MaterialTextView) shipmentViewHolder.getContainerView().findViewById(R.id.tvMap);
      Intrinsics.checkNotNullExpressionValue(mapView, "tvMap");
      ViewExtensions.setClickListener(mapView, new ItemHolderBindLambda1(this, shipmentViewHolder));
    }
    // The row listener is built on each bind from this item and the holder, so it refers to the
    // row now shown.
    ViewExtensions.setClickListener(shipmentViewHolder.getContainerView(), new ItemHolderBindLambda2(this, shipmentViewHolder));
  }
}
