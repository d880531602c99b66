package cards.adapter;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import c0.Unit;
import c0.t.a.Function1;
import c0.t.b.Intrinsics;

import app.nav.ViewExtensions;
import app.navigation.views.FeatureCardView;
import app.ui.helpers.UiHelpers;

import com.quadevio.android.core.data.map.CoreMapView;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.HuaweiMapOptions;

import es.mellania.widget.R;
import es.mellania.widget.domain.CityPaq;
import es.mellania.widget.domain.Feature;
import es.mellania.widget.domain.MailBox;
import es.mellania.widget.domain.Office;
import es.mellania.widget.presentation.cardspager.FeatureCardAdapter$CardViewHolder$bindEmptyState$2;
import es.mellania.widget.presentation.cardspager.FeatureCardAdapter$CardViewHolder$bindFeature$2;
import es.mellania.widget.presentation.cardspager.FeatureCardAdapter$CardViewHolder$bindFeature$3;
import es.mellania.widget.presentation.cardspager.FeatureCardAdapter$CardViewHolder$bindFeature$4;
import es.mellania.widget.presentation.cardspager.FeatureCardAdapter$CardViewHolder$bindFeature$5;
import es.mellania.widget.presentation.cardspager.FeatureCardAdapter$onCreateViewHolder$view$1;
import es.mellania.widget.presentation.customviews.MapCardOne;
import es.mellania.widget.presentation.customviews.MapCardOne$registerLifecycle$1;
import es.mellania.widget.presentation.customviews.MapCardOne$setupFrom$2;
import es.mellania.widget.presentation.customviews.MapCardOne$setupFrom$3;
import es.mellania.widget.presentation.customviews.MapCardOne$setupFrom$4;
import es.mellania.widget.presentation.customviews.MapCardOne$setupFrom$5;
import es.mellania.widget.presentation.customviews.MapCardOne$setupFrom$6;
import es.mellania.widget.presentation.customviews.MapCardOne$setupFrom$8;
import es.mellania.widget.presentation.customviews.MapCardOne$setupFrom$9;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import v.j.c.ContextCompat;

import y.g.a.d.l.GoogleMap;

/**
 * Adapter over ViewData items, which setData replaces as a whole list.
 */
public final class FeatureCardAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean appointmentsEnabled;
    public final Function1<Pair<Integer, ? extends Feature>, Unit> appointmentClick;
    public final Function1<Pair<Integer, ? extends Feature>, Unit> itemClick;
    public List<ViewData> items;
    public final Lifecycle lifecycle;

    @SuppressWarnings("unchecked")
    public FeatureCardAdapter(Lifecycle lifecycle, boolean appointmentsEnabled, Function1<? super Pair<Integer, ? extends Feature>, Unit> itemClick, Function1<? super Pair<Integer, ? extends Feature>, Unit> appointmentClick) {
        Intrinsics.e(lifecycle, "lifecycle");
        Intrinsics.e(itemClick, "itemClick");
        Intrinsics.e(appointmentClick, "appointmentClick");
        this.lifecycle = lifecycle;
        this.appointmentsEnabled = appointmentsEnabled;
        // The cast drops the ? super wildcard. A function accepting a supertype of the pair
        // accepts the pair too.
        this.itemClick = (Function1<Pair<Integer, ? extends Feature>, Unit>) (Function1) itemClick;
        this.appointmentClick = (Function1<Pair<Integer, ? extends Feature>, Unit>) (Function1) appointmentClick;
        this.items = new ArrayList<>();
    }

    @Override
    public int e() {
        return this.items.size();
    }

    // View types: 20 is a feature card, 30 the "see more" card, anything else an empty-state card (10)
    @Override
    public int g(int position) {
        int state = this.items.get(position).state;
        return state != 20 && state != 30 ? 10 : state;
    }

    @Override
    public void i(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        // State 30 binds nothing here, because its click is set once in k when the card is
        // created.
        int state = this.items.get(position).state;
        if (state != 20) {
            if (state != 30) {
                // The raw state is passed on, not the view type 10. An unknown state such as 40
                // reaches FeatureCardView.setupFrom unchanged.
                int emptyState = this.items.get(position).state;
                Function1 click = this.itemClick;
                Intrinsics.e(click, "itemClick");
                View view = holder.view;
                // A holder whose view class doesn't match the item's state throws. g and k must
                // keep mapping states to the same view classes.
                if (!(view instanceof FeatureCardView)) {
                    String message = "Item view doesn't match model received".toString();
                    throw new IllegalStateException(message);
                }
                ((FeatureCardView) view).setupFrom(emptyState);
                holder.view.setOnClickListener(null);
                ViewExtensions.setClickListener(holder.view, new FeatureCardAdapter$CardViewHolder$bindEmptyState$2(click, emptyState));
            }
        } else {
            Feature feature = this.items.get(position).feature;
            // Items with state 20 come only from setData's feature list, one per element.
            Intrinsics.c(feature);
            Lifecycle lifecycle = this.lifecycle;
            Function1 click = this.itemClick;
            Function1 appointment = this.appointmentClick;
            Intrinsics.e(feature, "feature");
            Intrinsics.e(lifecycle, "lifecycle");
            Intrinsics.e(click, "itemClick");
            Intrinsics.e(appointment, "appointmentClick");
            View view = holder.view;
            if (!(view instanceof MapCardOne)) {
                String message = "Item view doesn't match model received".toString();
                throw new IllegalStateException(message);
            }
            MapCardOne card = (MapCardOne) view;
            Intrinsics.e(lifecycle, "lifecycle");
            // This runs on every bind, so a recycled card is passed again each time it shows a new
            // feature.
            lifecycle.a(card);
            CoreMapView mapView = card.mapView;
            GoogleMap googleMap = mapView.googleMap;
            // Each map object present gets the map type read from lite-mode options. A null map is
            // skipped, so a card whose map isn't ready yet still binds its texts.
            if (googleMap != null) {
                GoogleMapOptions options = new GoogleMapOptions();
                options.k = Boolean.TRUE;
                Intrinsics.d(options, "GoogleMapOptions().liteMode(enabled)");
                int mapType = options.c;
                try {
                    googleMap.a.l0(mapType);
                } catch (RemoteException exception) {
                    // A remote failure becomes an unchecked exception and aborts the whole bind.
                    throw new RuntimeRemoteException(exception);
                }
            }
            HuaweiMap huaweiMap = mapView.huaweiMap;
            if (huaweiMap != null) {
                HuaweiMapOptions options = new HuaweiMapOptions().liteMode(true);
                Intrinsics.d(options, "HuaweiMapOptions().liteMode(enabled)");
                huaweiMap.setMapType(options.getMapType());
            }
            card.mapView.setMapCallback(new MapCardOne$registerLifecycle$1(card));
            // A feature of any other subtype gets the map setup above but no text, listener or
            // coordinates. A recycled card then keeps those from its last bind.
            if (feature instanceof Office) {
                MapCardOne officeCard = (MapCardOne) holder.view;
                Office office = (Office) feature;
                boolean appointmentsEnabled = holder.appointmentsEnabled;
                FeatureCardAdapter$CardViewHolder$bindFeature$2 listener = new FeatureCardAdapter$CardViewHolder$bindFeature$2(click, feature);
                FeatureCardAdapter$CardViewHolder$bindFeature$3 listenerAppointment = new FeatureCardAdapter$CardViewHolder$bindFeature$3(appointment, feature);
                Intrinsics.e(office, "office");
                Intrinsics.e(listener, "listener");
                Intrinsics.e(listenerAppointment, "listenerAppointment");
                officeCard.tvTitle.setText(officeCard.getContext().getString(R.string.map_oficina_cercana));
                officeCard.tvAddress.setText(office.getAddress());
                TextView tvSchedule = officeCard.tvSchedule;
                // 0 is View.VISIBLE. It is set on every office bind because a recycled card may
                // come from a mailbox bind that hid the schedule.
                tvSchedule.setVisibility(0);
                Spanned schedule;
                if (office.getStatusCode() == 3) {
                    // Temporarily closed: the description is shown in bold with the error colour
                    String temporaryClosedDescription = office.getTemporaryClosedDescription();
                    SpannableString closedText = new SpannableString(temporaryClosedDescription);
                    schedule = closedText;
                    Context context = officeCard.getContext();
                    Intrinsics.c(context);
                    int errorColor = ContextCompat.b(context, R.color.color_error);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and style 1 is Typeface.BOLD. Both
                    // spans cover the whole description.
                    closedText.setSpan(new ForegroundColorSpan(errorColor), 0, temporaryClosedDescription.length(), 33);
                    closedText.setSpan(new StyleSpan(1), 0, temporaryClosedDescription.length(), 33);
                } else if (Build.VERSION.SDK_INT >= 24) {
                    Context context = tvSchedule.getContext();
                    Object[] args = new Object[1];
                    Office.Timetables timetables = office.getTimetables();
                    args[0] = timetables != null ? timetables.getTodaySchedule() : null;
                    schedule = Html.fromHtml(context.getString(R.string.today_params, args), 0);
                } else {
                    Context context = tvSchedule.getContext();
                    Object[] args = new Object[1];
                    Office.Timetables timetables = office.getTimetables();
                    args[0] = timetables != null ? timetables.getTodaySchedule() : null;
                    schedule = Html.fromHtml(context.getString(R.string.today_params, args));
                }
                tvSchedule.setText(schedule);
                officeCard.tvDistance.setText(office.getDistanceNormalize());
                ViewExtensions.setClickListener(officeCard.btnAction, new MapCardOne$setupFrom$2(officeCard, office));
                if (office.getAppointments()) {
                    // 8 is View.GONE. The button shows only when the office takes appointments and
                    // the adapter enables them. Every branch sets visibility explicitly because
                    // card views are reused.
                    officeCard.btnAppointment.setVisibility(!appointmentsEnabled ? 8 : 0);
                    ViewExtensions.setClickListener(officeCard.btnAppointment, new MapCardOne$setupFrom$3(listenerAppointment, office));
                } else {
                    officeCard.btnAppointment.setVisibility(8);
                }
                ViewExtensions.setClickListener(officeCard, new MapCardOne$setupFrom$4(listener, office));
                officeCard.listener = listener;
                officeCard.feature = office;
                officeCard.latitude = office.getLatitude();
                officeCard.longitude = office.getLongitude();
                // featureType follows the branch: 1 office, 2 CityPaq, 3 mailbox.
                officeCard.featureType = 1;
                officeCard.invalidate();
            } else if (feature instanceof CityPaq) {
                MapCardOne cityPaqCard = (MapCardOne) holder.view;
                CityPaq cityPaq = (CityPaq) feature;
                FeatureCardAdapter$CardViewHolder$bindFeature$4 listener = new FeatureCardAdapter$CardViewHolder$bindFeature$4(click, feature);
                Intrinsics.e(cityPaq, "cityPaq");
                Intrinsics.e(listener, "listener");
                cityPaqCard.tvTitle.setText(cityPaqCard.getContext().getString(R.string.map_citypaq_cercano));
                cityPaqCard.tvAddress.setText(cityPaq.getAddress());
                TextView tvSchedule = cityPaqCard.tvSchedule;
                tvSchedule.setVisibility(0);
                tvSchedule.setText(cityPaq.getOpenCloseDescription());
                cityPaqCard.tvDistance.setText(cityPaq.getDistanceNormalize());
                cityPaqCard.btnAppointment.setVisibility(8);
                ViewExtensions.setClickListener(cityPaqCard.btnAction, new MapCardOne$setupFrom$8(cityPaqCard, cityPaq));
                ViewExtensions.setClickListener(cityPaqCard, new MapCardOne$setupFrom$9(listener, cityPaq));
                cityPaqCard.listener = listener;
                cityPaqCard.feature = cityPaq;
                cityPaqCard.latitude = cityPaq.getLatitude();
                cityPaqCard.longitude = cityPaq.getLongitude();
                cityPaqCard.featureType = 2;
                cityPaqCard.invalidate();
            } else if (feature instanceof MailBox) {
                MapCardOne mailBoxCard = (MapCardOne) holder.view;
                MailBox mailBox = (MailBox) feature;
                FeatureCardAdapter$CardViewHolder$bindFeature$5 listener = new FeatureCardAdapter$CardViewHolder$bindFeature$5(click, feature);
                Intrinsics.e(mailBox, "mailBox");
                Intrinsics.e(listener, "listener");
                mailBoxCard.tvTitle.setText(mailBoxCard.getContext().getString(R.string.map_buzon_cercano));
                mailBoxCard.tvAddress.setText(mailBox.getAddress());
                // 4 is View.INVISIBLE, which hides the schedule but keeps its space, unlike GONE.
                mailBoxCard.tvSchedule.setVisibility(4);
                mailBoxCard.tvDistance.setText(mailBox.getDistanceNormalize());
                mailBoxCard.btnAppointment.setVisibility(8);
                ViewExtensions.setClickListener(mailBoxCard.btnAction, new MapCardOne$setupFrom$5(mailBoxCard, mailBox));
                ViewExtensions.setClickListener(mailBoxCard, new MapCardOne$setupFrom$6(listener, mailBox));
                mailBoxCard.listener = listener;
                mailBoxCard.feature = mailBox;
                mailBoxCard.latitude = mailBox.getLatitude();
                mailBoxCard.longitude = mailBox.getLongitude();
                mailBoxCard.featureType = 3;
                mailBoxCard.invalidate();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder k(ViewGroup viewGroup, int viewType) {
        Intrinsics.e(viewGroup, "parent");
        View view;
        // Any view type other than 10 and 30, including 20, gets a map card. The see-more card's
        // click is attached once here, not in i.
        if (viewType != 10) {
            if (viewType != 30) {
                Context context = viewGroup.getContext();
                Intrinsics.d(context, "parent.context");
                view = new MapCardOne(context);
            } else {
                view = UiHelpers.inflateView(viewGroup, R.layout.card_see_more, viewGroup, false);
                View seeMore = view.findViewById(R.id.cv_seeMore);
                Intrinsics.d(seeMore, "layout.findViewById<CardView>(R.id.cv_seeMore)");
                ViewExtensions.setClickListener(seeMore, new FeatureCardAdapter$onCreateViewHolder$view$1(this));
            }
        } else {
            Context context = viewGroup.getContext();
            Intrinsics.d(context, "parent.context");
            view = new FeatureCardView(context);
        }
        Intrinsics.d(view, "view");
        // -1 is MATCH_PARENT, so every card fills the parent in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new CardViewHolder(view, this.appointmentsEnabled);
    }

    // A list of features is shown followed by a "see more" card; without a list only the given state is shown
    public final void setData(int state, List<? extends Feature> features) {
        // Example: three features give [20, 20, 20, 30], and an empty list gives only [30]. A null
        // list with state 20 throws, since that card needs a feature.
        int index = 0;
        if (features != null) {
            int size = features.size();
            ArrayList<ViewData> list = new ArrayList<>(size);
            for (; index < size; index++) {
                list.add(new ViewData(20, features.get(index)));
            }
            this.items = list;
            // The see-more item is added after the list is assigned to items. It is the same list,
            // so the item still ends up last.
            list.add(new ViewData(30, null));
        } else {
            if (state == 20) throw new IllegalStateException("Setting data availability without passing the data.".toString());
            ArrayList<ViewData> list = new ArrayList<>(1);
            // Runs once, giving exactly one placeholder item that carries the given state.
            for (; index < 1; index++) {
                list.add(new ViewData(state, null));
            }
            this.items = list;
        }
        a.b();
    }

    /**
     * view is the same object as itemView. appointmentsEnabled is the adapter's flag at creation
     * time.
     */
    public static final class CardViewHolder
    extends RecyclerView.ViewHolder {
        public final View view;
        public final boolean appointmentsEnabled;

        public CardViewHolder(View view, boolean appointmentsEnabled) {
            super(view);
            Intrinsics.e(view, "view");
            this.view = view;
            this.appointmentsEnabled = appointmentsEnabled;
        }
    }

    /**
     * feature is set only for state 20. The see-more and placeholder items carry null.
     */
    public static final class ViewData {
        public final Feature feature;
        public final int state;

        public ViewData(int state, Feature feature) {
            this.state = state;
            this.feature = feature;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof ViewData) {
                    ViewData other = (ViewData) object;
                    if (this.state == other.state && Intrinsics.a(this.feature, other.feature)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int stateHash = this.state;
            Feature feature = this.feature;
            int featureHash = feature != null ? feature.hashCode() : 0;
            // Example: state 30 with a null feature hashes to 30*31+0 = 930.
            return stateHash * 31 + featureHash;
        }

        @Override
        public String toString() {
            return "ViewData(state=" + this.state + ", feature=" + this.feature + ")";
        }
    }

}
