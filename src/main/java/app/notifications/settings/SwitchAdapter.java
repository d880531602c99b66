package app.notifications.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import es.mellania.widget.R;

import app.ui.helpers.UiHelpers;

import v.w.b.n;
import v.w.b.t_2;

public final class SwitchAdapter extends t_2<GeneralItem, SwitchAdapter.SwitchViewHolder> {
    /**
     * a compares resource and checked, while b compares resource alone, so the same resource with
     * a new checked value passes b but fails a.
     */
    public static final n.d<GeneralItem> DIFF_CALLBACK = new n.d<GeneralItem>() {
        @Override
        public boolean a(GeneralItem oldItem, GeneralItem newItem) {
            GeneralItem oldItem1 = oldItem;
            GeneralItem newItem1 = newItem;
            c0.t.b.n.e(oldItem1, "oldItem");
            c0.t.b.n.e(newItem1, "newItem");
            return oldItem1.resource == newItem1.resource && oldItem1.checked == newItem1.checked;
        }

        @Override
        public boolean b(GeneralItem oldItem, GeneralItem newItem) {
            GeneralItem oldItem1 = oldItem;
            GeneralItem newItem1 = newItem;
            c0.t.b.n.e(oldItem1, "oldItem");
            c0.t.b.n.e(newItem1, "newItem");
            return oldItem1.resource == newItem1.resource;
        }
    };
    public final SwitchListener listener;

    public SwitchAdapter(SwitchListener listener) {
        super(DIFF_CALLBACK);
        c0.t.b.n.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SwitchViewHolder holder, int position) {
        SwitchViewHolder holder1 = holder;
        c0.t.b.n.e(holder1, "holder");
        Object item = this.c_3.f.get(position);
        c0.t.b.n.d(item, "getItem(position)");
        GeneralItem item1 = (GeneralItem) item;
        c0.t.b.n.e(item1, "item");
        View itemView = holder1.itemView;
        c0.t.b.n.d(itemView, "itemView");
        SwitchMaterial swPhoneNotification = itemView.findViewById(R.id.swPhoneNotification);
        c0.t.b.n.d(swPhoneNotification, "itemView.swPhoneNotification");
        swPhoneNotification.setChecked(item1.checked);
        View itemView2 = holder1.itemView;
        c0.t.b.n.d(itemView2, "itemView");
        final SwitchMaterial swPhoneNotification2 = itemView2.findViewById(R.id.swPhoneNotification);
        View itemView3 = holder1.itemView;
        c0.t.b.n.d(itemView3, "itemView");
        // resource must be a string resource id; getString throws Resources.NotFoundException when
        // it is not found.
        String text = itemView3.getContext().getString(item1.resource);
        c0.t.b.n.d(text, "itemView.context.getString(item.resource)");
        c0.t.b.n.d(swPhoneNotification2, "this");
        swPhoneNotification2.setText(text);
        // Setting the listener on each bind replaces the one left from the row's previous item
        // when the holder is recycled.
        swPhoneNotification2.setOnClickListener(new SwitchClickListener(text, holder1, item1));
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain a SwitchMaterial with id swPhoneNotification, which every bind
        // looks up.
        View view = UiHelpers.inflateLayout(parent, "parent", R.layout.cell_notification_switch, parent, false);
        c0.t.b.n.d(view, "view");
        SwitchListener switchListener = this.listener;
        // Every holder shares the adapter's single listener.
        return new SwitchViewHolder(view, switchListener);
    }

    public interface SwitchListener {
        void onNotificationToggled(String general, boolean enable);
    }

    /**
     * As an inner class, each holder also keeps a reference to the adapter that created it.
     */
    public final class SwitchViewHolder extends RecyclerView.ViewHolder {
        public final View containerView;
        public final SwitchListener listener;

        public SwitchViewHolder(View containerView, SwitchListener listener) {
            super(containerView);
            c0.t.b.n.e(containerView, "containerView");
            c0.t.b.n.e(listener, "listener");
            this.containerView = containerView;
            this.listener = listener;
        }
    }
}
