/*
 * Feeds a RecyclerView of cards that show nearby features on small maps, followed by a "see more"
 * card, or else a single empty-state card. setData builds the ViewData list, getItemViewType maps
 * each entry's state to a view type, onCreateViewHolder picks the view class for that type and
 * onBindViewHolder fills it in, so state, view type and view class must stay in step or binding
 * throws. Clicks are forwarded to the two callbacks given to the constructor, each wrapped with
 * the feature it belongs to. Every bound map card is registered with the lifecycle that was passed
 * in.
 */
package cards.adapter;

import android.content.Context;
import android.os.Build;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.nav.ViewExtensions;
import app.navigation.views.FeatureCardView;
import app.ui.helpers.UiHelpers;

import com.quadevio.android.core.data.map.CoreMapView;
import com.google.android.gms.maps.GoogleMapOptions;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.HuaweiMapOptions;

import es.mellania.widget.R;
import es.mellania.widget.domain.CityPaq;
import es.mellania.widget.domain.Feature;
import es.mellania.widget.domain.MailBox;
import es.mellania.widget.domain.Office;
import es.mellania.widget.presentation.cardspager.EmptyStateClick;
import es.mellania.widget.presentation.cardspager.FeatureClick;
import es.mellania.widget.presentation.cardspager.SeeMoreClick;
import es.mellania.widget.presentation.customviews.MapCardOne;
import es.mellania.widget.presentation.customviews.DirectionsClick;
import es.mellania.widget.presentation.customviews.MapCardOneClickHandler;
import es.mellania.widget.presentation.customviews.MapReady;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;

public final class FeatureCardAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copied into each CardViewHolder when it is created, and read there to decide whether an
     * office's appointment button may be shown.
     */
    public final boolean appointmentsEnabled;
    /**
     * Invoked, through a FeatureClick wrapper, when an office card's appointment button is
     * pressed.
     */
    public final Function1<Pair<Integer, ? extends Feature>, Unit> appointmentClick;
    /**
     * Invoked for taps on feature cards, and through EmptyStateClick for taps on the empty-state
     * card.
     */
    public final Function1<Pair<Integer, ? extends Feature>, Unit> itemClick;
    /**
     * Replaced as a whole by setData and read by position in every count, type and bind call. It
     * starts empty, so the adapter shows nothing until setData runs.
     */
    public List<ViewData> items;
    public final Lifecycle lifecycle;

    @SuppressWarnings("unchecked")
    public FeatureCardAdapter(Lifecycle lifecycle, boolean appointmentsEnabled, Function1<? super Pair<Integer, ? extends Feature>, Unit> itemClick, Function1<? super Pair<Integer, ? extends Feature>, Unit> appointmentClick) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        Intrinsics.checkNotNullParameter(appointmentClick, "appointmentClick");
        this.lifecycle = lifecycle;
        this.appointmentsEnabled = appointmentsEnabled;
        // The casts drop the wildcard from the parameter types. The raw intermediate cast is
        // needed because Java does not convert directly between these two generic types.
        this.itemClick = (Function1<Pair<Integer, ? extends Feature>, Unit>) (Function1) itemClick;
        this.appointmentClick = (Function1<Pair<Integer, ? extends Feature>, Unit>) (Function1) appointmentClick;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // View types: 20 is a feature card, 30 the "see more" card, anything else an empty-state card (10)
    @Override
    public int getItemViewType(int position) {
        int state = this.items.get(position).state;
        // For example, state 20 gives type 20, while a state of 40 or 0 gives type 10, so those
        // states share the empty-state view.
        return state != 20 && state != 30 ? 10 : state;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        int state = this.items.get(position).state;
        // Type 30 entries need no per-item binding, because the "see more" card got its click
        // handler in onCreateViewHolder.
        if (state != 20) {
            if (state != 30) {
                // The state value itself is handed to setupFrom and to EmptyStateClick, so both
                // the view and the click report the same state.
                int emptyState = this.items.get(position).state;
                Function1 click = this.itemClick;
                Intrinsics.checkNotNullParameter(click, "itemClick");
                View view = holder.view;
                // onCreateViewHolder builds a FeatureCardView only for type 10, so a mismatch
                // between the entry and its view ends here with an exception instead of a wrong
                // cast.
                if (!(view instanceof FeatureCardView)) {
                    String message = "Item view doesn't match model received".toString();
                    throw new IllegalStateException(message);
                }
                ((FeatureCardView) view).setupFrom(emptyState);
                // A recycled view still holds the listener of its last item, so that listener is
                // cleared before the new one is attached.
                holder.view.setOnClickListener(null);
                ViewExtensions.setClickListener(holder.view, new EmptyStateClick(click, emptyState));
            }
        } else {
            // State-20 entries built by setData always carry a feature; a null feature here
            // throws.
            Feature feature = this.items.get(position).feature;
            Intrinsics.checkNotNull(feature);
            Lifecycle lifecycle = this.lifecycle;
            Function1 click = this.itemClick;
            Function1 appointment = this.appointmentClick;
            Intrinsics.checkNotNullParameter(feature, "feature");
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            Intrinsics.checkNotNullParameter(click, "itemClick");
            Intrinsics.checkNotNullParameter(appointment, "appointmentClick");
            View view = holder.view;
            if (!(view instanceof MapCardOne)) {
                String message = "Item view doesn't match model received".toString();
                throw new IllegalStateException(message);
            }
            MapCardOne card = (MapCardOne) view;
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            // Registering the card as an observer lets it receive the owner's lifecycle events.
            // This happens on every bind, including rebinds of a recycled card.
            lifecycle.addObserver(card);
            // Either map may be null. Each map that is present gets its map type from a fresh
            // options object with lite mode turned on.
            CoreMapView mapView = card.mapView;
            GoogleMap googleMap = mapView.googleMap;
            if (googleMap != null) {
                GoogleMapOptions options = new GoogleMapOptions();
                options.liteMode(true);
                Intrinsics.checkNotNullExpressionValue(options, "GoogleMapOptions().liteMode(enabled)");
                int mapType = options.getMapType();
                googleMap.setMapType(mapType);
            }
            HuaweiMap huaweiMap = mapView.huaweiMap;
            if (huaweiMap != null) {
                HuaweiMapOptions options = new HuaweiMapOptions().liteMode(true);
                Intrinsics.checkNotNullExpressionValue(options, "HuaweiMapOptions().liteMode(enabled)");
                huaweiMap.setMapType(options.getMapType());
            }
            card.mapView.setMapCallback(new MapReady(card));
            // Office, CityPaq and MailBox each fill the same card fields with their own title,
            // schedule line, appointment button and featureType. Any other Feature subtype gets
            // only the map setup above.
            if (feature instanceof Office) {
                MapCardOne officeCard = (MapCardOne) holder.view;
                Office office = (Office) feature;
                // Read from the holder, which copied the adapter's flag when it was created.
                boolean appointmentsEnabled = holder.appointmentsEnabled;
                // Two wrappers pair the feature with a callback: one for taps on the card and one
                // for the appointment button.
                FeatureClick<Office> listener = new FeatureClick<>(click, feature);
                FeatureClick<Office> listenerAppointment = new FeatureClick<>(appointment, feature);
                Intrinsics.checkNotNullParameter(office, "office");
                Intrinsics.checkNotNullParameter(listener, "listener");
                Intrinsics.checkNotNullParameter(listenerAppointment, "listenerAppointment");
                officeCard.tvTitle.setText(officeCard.getContext().getString(R.string.map_oficina_cercana));
                officeCard.tvAddress.setText(office.getAddress());
                TextView tvSchedule = officeCard.tvSchedule;
                // Visibility 0 shows the schedule line again, because a recycled card may last
                // have been a mailbox card, which hides it with 4.
                tvSchedule.setVisibility(0);
                Spanned schedule;
                if (office.getStatusCode() == 3) {
                    // Temporarily closed: the description is shown in bold with the error colour
                    String temporaryClosedDescription = office.getTemporaryClosedDescription();
                    SpannableString closedText = new SpannableString(temporaryClosedDescription);
                    schedule = closedText;
                    Context context = officeCard.getContext();
                    Intrinsics.checkNotNull(context);
                    int errorColor = ContextCompat.getColor(context, R.color.color_error);
                    closedText.setSpan(new ForegroundColorSpan(errorColor), 0, temporaryClosedDescription.length(), 33);
                    closedText.setSpan(new StyleSpan(1), 0, temporaryClosedDescription.length(), 33);
                } else if (Build.VERSION.SDK_INT >= 24) {
                    Context context = tvSchedule.getContext();
                    Object[] args = new Object[1];
                    Office.Timetables timetables = office.getTimetables();
                    // When the office has no timetables, null is passed as the format argument.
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
                ViewExtensions.setClickListener(officeCard.btnAction, new DirectionsClick(officeCard, office));
                if (office.getAppointments()) {
                    // The button is shown (0) only when the office takes appointments and the
                    // holder's flag is on. Otherwise it is removed from the layout (8).
                    officeCard.btnAppointment.setVisibility(!appointmentsEnabled ? 8 : 0);
                    ViewExtensions.setClickListener(officeCard.btnAppointment, new MapCardOneClickHandler<>(listenerAppointment, office));
                } else {
                    officeCard.btnAppointment.setVisibility(8);
                }
                // A tap anywhere on the card reports the office through itemClick, while btnAction
                // gets DirectionsClick instead.
                ViewExtensions.setClickListener(officeCard, new MapCardOneClickHandler<>(listener, office));
                officeCard.listener = listener;
                officeCard.feature = office;
                officeCard.latitude = office.getLatitude();
                officeCard.longitude = office.getLongitude();
                // featureType is 1 here, 2 for CityPaq and 3 for MailBox. invalidate then redraws
                // the card with the values just stored.
                officeCard.featureType = 1;
                officeCard.invalidate();
            } else if (feature instanceof CityPaq) {
                MapCardOne cityPaqCard = (MapCardOne) holder.view;
                CityPaq cityPaq = (CityPaq) feature;
                FeatureClick<CityPaq> listener = new FeatureClick<>(click, feature);
                Intrinsics.checkNotNullParameter(cityPaq, "cityPaq");
                Intrinsics.checkNotNullParameter(listener, "listener");
                cityPaqCard.tvTitle.setText(cityPaqCard.getContext().getString(R.string.map_citypaq_cercano));
                cityPaqCard.tvAddress.setText(cityPaq.getAddress());
                TextView tvSchedule = cityPaqCard.tvSchedule;
                tvSchedule.setVisibility(0);
                tvSchedule.setText(cityPaq.getOpenCloseDescription());
                cityPaqCard.tvDistance.setText(cityPaq.getDistanceNormalize());
                // CityPaq cards never show the appointment button, whatever appointmentsEnabled
                // says.
                cityPaqCard.btnAppointment.setVisibility(8);
                ViewExtensions.setClickListener(cityPaqCard.btnAction, new DirectionsClick(cityPaqCard, cityPaq));
                ViewExtensions.setClickListener(cityPaqCard, new MapCardOneClickHandler<>(listener, cityPaq));
                cityPaqCard.listener = listener;
                cityPaqCard.feature = cityPaq;
                cityPaqCard.latitude = cityPaq.getLatitude();
                cityPaqCard.longitude = cityPaq.getLongitude();
                cityPaqCard.featureType = 2;
                cityPaqCard.invalidate();
            } else if (feature instanceof MailBox) {
                MapCardOne mailBoxCard = (MapCardOne) holder.view;
                MailBox mailBox = (MailBox) feature;
                FeatureClick<MailBox> listener = new FeatureClick<>(click, feature);
                Intrinsics.checkNotNullParameter(mailBox, "mailBox");
                Intrinsics.checkNotNullParameter(listener, "listener");
                mailBoxCard.tvTitle.setText(mailBoxCard.getContext().getString(R.string.map_buzon_cercano));
                mailBoxCard.tvAddress.setText(mailBox.getAddress());
                // Visibility 4 hides the schedule line but keeps its space in the layout.
                mailBoxCard.tvSchedule.setVisibility(4);
                mailBoxCard.tvDistance.setText(mailBox.getDistanceNormalize());
                mailBoxCard.btnAppointment.setVisibility(8);
                ViewExtensions.setClickListener(mailBoxCard.btnAction, new DirectionsClick(mailBoxCard, mailBox));
                ViewExtensions.setClickListener(mailBoxCard, new MapCardOneClickHandler<>(listener, mailBox));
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view;
        // Type 10 gets a FeatureCardView, type 30 the inflated see-more layout, and every other
        // type a MapCardOne built in code.
        if (viewType != 10) {
            if (viewType != 30) {
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                view = new MapCardOne(context);
            } else {
                // The see-more click is attached once here, not on bind, and its handler receives
                // the adapter itself.
                view = UiHelpers.inflateView(viewGroup, R.layout.card_see_more, viewGroup, false);
                View seeMore = view.findViewById(R.id.cv_seeMore);
                Intrinsics.checkNotNullExpressionValue(seeMore, "layout.findViewById<CardView>(R.id.cv_seeMore)");
                ViewExtensions.setClickListener(seeMore, new SeeMoreClick(this));
            }
        } else {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            view = new FeatureCardView(context);
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Both dimensions are -1, so every card matches its parent's width and height.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The adapter's flag is copied into the holder so that binding can read it from there.
        return new CardViewHolder(view, this.appointmentsEnabled);
    }

    // A list of features is shown followed by a "see more" card; without a list only the given state is shown
    public final void setData(int state, List<? extends Feature> features) {
        int index = 0;
        if (features != null) {
            int size = features.size();
            ArrayList<ViewData> list = new ArrayList<>(size);
            for (; index < size; index++) {
                // Each feature becomes a state-20 entry, and the see-more entry (30) is appended
                // last. So 3 features give 4 entries with the see-more card at position 3, and an
                // empty list gives only the see-more card.
                list.add(new ViewData(20, features.get(index)));
            }
            this.items = list;
            list.add(new ViewData(30, null));
        } else {
            // A list is required for state 20, because a feature entry without a feature would
            // fail in onBindViewHolder.
            if (state == 20) throw new IllegalStateException("Setting data availability without passing the data.".toString());
            ArrayList<ViewData> list = new ArrayList<>(1);
            // The loop runs once, giving a single entry with the requested state and no feature.
            for (; index < 1; index++) {
                list.add(new ViewData(state, null));
            }
            this.items = list;
        }
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Keeps the item view typed as plain View; onBindViewHolder checks its class before casting
     * it.
     */
    public static final class CardViewHolder
    extends RecyclerView.ViewHolder {
        public final View view;
        public final boolean appointmentsEnabled;

        public CardViewHolder(View view, boolean appointmentsEnabled) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            this.appointmentsEnabled = appointmentsEnabled;
        }
    }

    /**
     * One row of the list: a state that chooses the view type, and the feature that is shown when
     * the state is 20 (null otherwise).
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
                    // Two entries are equal when their states match and their features are equal
                    // or both null.
                    if (this.state == other.state && Intrinsics.areEqual(this.feature, other.feature)) {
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
            // For example, state 30 with no feature hashes to 30*31 + 0 = 930.
            return stateHash * 31 + featureHash;
        }

        @Override
        public String toString() {
            return "ViewData(state=" + this.state + ", feature=" + this.feature + ")";
        }
    }

}
