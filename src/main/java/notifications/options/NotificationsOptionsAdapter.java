/*
 * Lists notification option rows in a RecyclerView: each row's icon and label come from its type,
 * and type 0 rows can also show a count badge. Submitted lists are diffed by type and element
 * equality, and each bind routes a click on the row to the itemClick callback with that row's
 * element.
 */
package notifications.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationsOptionsAdapter extends ListAdapter<NotificationsOptionElement, RecyclerView.ViewHolder> {
    public final Function1<NotificationsOptionElement, Unit> itemClick;

    /**
     * Plain holder; child views are looked up by id on each bind instead of being cached here.
     */
    public final class OptionsViewHolder extends RecyclerView.ViewHolder {
        public OptionsViewHolder(View view) {
            super(view);
        }
    }

    public NotificationsOptionsAdapter(Function1<? super NotificationsOptionElement, Unit> itemClick) {
        super(new DiffUtil.ItemCallback<NotificationsOptionElement>() {
            @Override
            public boolean areItemsTheSame(NotificationsOptionElement notificationsOptionElement, NotificationsOptionElement notificationsOptionElement2) {
                // Rows are matched by type, not position, so a changed count on the same type
                // updates that row in place.
                return notificationsOptionElement.type == notificationsOptionElement2.type;
            }

            @Override
            public boolean areContentsTheSame(NotificationsOptionElement notificationsOptionElement, NotificationsOptionElement notificationsOptionElement2) {
                return Objects.equals(notificationsOptionElement, notificationsOptionElement2);
            }
        });
        // Drops the wildcard so the field can be invoked with a NotificationsOptionElement.
        this.itemClick = (Function1<NotificationsOptionElement, Unit>) itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the basic profile cell layout, which must hold the icon, label and badge views read
        // in onBindViewHolder.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_basic_profile, viewGroup, false);
        return new OptionsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionsViewHolder optionsViewHolder = (OptionsViewHolder) viewHolder;
        NotificationsOptionElement notificationsOptionElement = getItem(i);
        if (notificationsOptionElement != null) {
            View view = optionsViewHolder.itemView;
            ImageView imageView = (ImageView) view.findViewById(R.id.cellIcon_profile);
            View view2 = optionsViewHolder.itemView;
            TextView textView = (TextView) view2.findViewById(R.id.cellText_profile);
            View view3 = optionsViewHolder.itemView;
            TextView textView2 = (TextView) view3.findViewById(R.id.tv_num_notifications);
            // If any of the three views is missing, the content is left unset, but the click
            // listener below is still attached.
            if (!(imageView == null || textView == null || textView2 == null)) {
                // The badge is hidden first on every bind, so a recycled holder that showed a
                // badge does not keep it for a row without one.
                textView2.setVisibility(View.GONE);
                int type = notificationsOptionElement.type;
                if (type != 0) {
                    // Types other than 0 and 1 keep whatever icon and label the holder had.
                    if (type == 1) {
                        imageView.setImageResource(R.drawable.ic_ajustes);
                        View view4 = optionsViewHolder.itemView;
                        Context context = view4.getContext();
                        textView.setText(context.getResources().getString(R.string.notification_management));
                    }
                } else {
                    imageView.setImageResource(R.drawable.ic_notificacion);
                    View view5 = optionsViewHolder.itemView;
                    Context context2 = view5.getContext();
                    textView.setText(context2.getResources().getString(R.string.notification_mailbox));
                    // Only a positive count shows the badge. A count of 0 or less leaves it
                    // hidden.
                    if (notificationsOptionElement.number > 0) {
                        // 0 is View.VISIBLE.
                        textView2.setVisibility(0);
                        textView2.setText(String.valueOf(notificationsOptionElement.number));
                    }
                }
            }
            View view6 = optionsViewHolder.itemView;
            // The lambda captures this bind's element, so a recycled view reports the row it
            // currently shows.
            view6.setOnClickListener(clicked -> itemClick.invoke(notificationsOptionElement));
        }
    }
}
