/*
 * Shows notification elements as cards in a RecyclerView list. Submitted lists are diffed by
 * element id and equality. Each holder's cell is inflated once and bound with the element's date
 * label, time and description, then gets an icon and a normal or greyed style chosen from the
 * element's type and read flag. Each bind attaches a NotificationClickListener, which forwards the
 * element to the itemClick callback passed to the constructor.
 */
package app.notifications.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CellNotificationMailboxBinding;
import app.util.date.DateLabelFormatter;
import app.ui.helpers.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import es.mellania.widget.R;
import es.mellania.widget.presentation.notifications.NotificationElement;

import java.util.Objects;

public final class NotificationsAdapter extends ListAdapter<NotificationElement, RecyclerView.ViewHolder> {
    /**
     * Receives the element of a clicked row; NotificationClickListener calls it straight from
     * onClick.
     */
    public final Function1<NotificationElement, Unit> itemClick;

    /**
     * Holds the bound cell views of one row plus the text colors the layout started with, so a
     * recycled row can switch between the greyed and the normal look.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final CellNotificationMailboxBinding binding;
        private final ColorStateList hourColors;
        private final ColorStateList descriptionColors;

        public NotificationViewHolder(CellNotificationMailboxBinding binding) {
            super(binding.root);
            this.binding = binding;
            // These are captured before any bind changes them. Unread binds set these lists back,
            // because applyDisabledStyle replaces them with one flat color.
            this.hourColors = binding.hourNotification.getTextColors();
            this.descriptionColors = binding.descripcionNotification.getTextColors();
        }

        /**
         * Greys out a row with the disabled card background and the same color for title, hour and
         * description; the caller sets the icon before this runs.
         */
        public final void applyDisabledStyle() {
            CellNotificationMailboxBinding cellNotificationMailboxBinding = this.binding;
            ViewGroup viewGroup = cellNotificationMailboxBinding.root;
            View view = this.itemView;
            viewGroup.setBackground(view.getContext().getDrawable(R.drawable.ripple_rectangle_card_disable));
            TextView textView = cellNotificationMailboxBinding.titleNotification;
            View view2 = this.itemView;
            textView.setTextColor(ContextCompat.getColor(view2.getContext(), R.color.color_on_searchButton));
            TextView textView2 = cellNotificationMailboxBinding.hourNotification;
            View view3 = this.itemView;
            textView2.setTextColor(ContextCompat.getColor(view3.getContext(), R.color.color_on_searchButton));
            TextView textView3 = cellNotificationMailboxBinding.descripcionNotification;
            View view4 = this.itemView;
            textView3.setTextColor(ContextCompat.getColor(view4.getContext(), R.color.color_on_searchButton));
        }
    }

    public NotificationsAdapter(Function1<? super NotificationElement, Unit> itemClick) {
        super(new DiffUtil.ItemCallback<NotificationElement>() {
            @Override
            public boolean areItemsTheSame(NotificationElement notificationElement, NotificationElement notificationElement2) {
                // Rows count as the same item when their ids match, so DiffUtil can move or update
                // a row in place instead of removing and inserting it.
                return notificationElement.getId() == notificationElement2.getId();
            }

            @Override
            public boolean areContentsTheSame(NotificationElement notificationElement, NotificationElement notificationElement2) {
                // Rows whose old and new elements are equal by equals keep their bound views;
                // otherwise DiffUtil asks for a rebind.
                return Objects.equals(notificationElement, notificationElement2);
            }
        });
        // The cast drops the wildcard so the field can be invoked with a NotificationElement; a
        // callback that accepts any supertype still fits.
        this.itemClick = (Function1<NotificationElement, Unit>) itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = UiHelpers.inflateView(viewGroup, R.layout.cell_notification_mailbox, viewGroup, false);
        // Bind the cell's views by id; the id last looked up names the missing view
        int missingId = R.id.descripcion_notification;
        TextView descripcionNotification = (TextView) view.findViewById(R.id.descripcion_notification);
        if (descripcionNotification != null) {
            missingId = R.id.hour_notification;
            TextView hourNotification = (TextView) view.findViewById(R.id.hour_notification);
            if (hourNotification != null) {
                missingId = R.id.iv_icon_notification;
                ImageView ivIconNotification = (ImageView) view.findViewById(R.id.iv_icon_notification);
                if (ivIconNotification != null) {
                    // The inflated root must itself be the ConstraintLayout, and it fills both the
                    // root slot and a second layout slot of the binding.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    missingId = R.id.title_notification;
                    TextView titleNotification = (TextView) view.findViewById(R.id.title_notification);
                    if (titleNotification != null) {
                        // Reached only when all four lookups found a view.
                        CellNotificationMailboxBinding bind = new CellNotificationMailboxBinding(constraintLayout, descripcionNotification, hourNotification, ivIconNotification, constraintLayout, titleNotification);
                        return new NotificationViewHolder(bind);
                    }
                }
            }
        }
        // missingId is set just before each lookup that can fail. For example, a null hour view
        // leaves it at hour_notification, so the message names that id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
        NotificationElement notificationElement = getItem(i);
        // A null element skips the whole bind, so the holder keeps any text, style and click
        // listener from its previous item.
        if (notificationElement != null) {
            TextView textView = notificationViewHolder.binding.titleNotification;
            DateLabelFormatter dateLabelFormatter = DateLabelFormatter.INSTANCE;
            Long date = notificationElement.getDate();
            View view = notificationViewHolder.itemView;
            Context context = view.getContext();
            // The title view shows a date label built from the element's date and the view's
            // context; the hour view below shows the time of that same date.
            textView.setText(dateLabelFormatter.formatDateLabel(date, context, false));
            TextView textView2 = notificationViewHolder.binding.descripcionNotification;
            textView2.setText(notificationElement.getDescription());
            TextView textView3 = notificationViewHolder.binding.hourNotification;
            textView3.setText(dateLabelFormatter.formatTime(notificationElement.getDate()));
            int type = notificationElement.getType();
            // Type 0 and type 1 each choose their own icon pair; for any other type the icon,
            // background and colors stay as last set.
            if (type != 0) {
                if (type == 1) {
                    // Read rows get the grey date icon and the disabled look; unread rows get the
                    // normal card and the date card icon.
                    if (notificationElement.isRead()) {
                        notificationViewHolder.binding.ivIconNotification.setImageResource(R.drawable.ic_date_grey);
                        notificationViewHolder.applyDisabledStyle();
                    } else {
                        // A holder last bound as read gets its normal card background and text
                        // colors back here.
                        CellNotificationMailboxBinding cellNotificationMailboxBinding = notificationViewHolder.binding;
                        ViewGroup viewGroup = cellNotificationMailboxBinding.root;
                        View view2 = notificationViewHolder.itemView;
                        viewGroup.setBackground(view2.getContext().getDrawable(R.drawable.ripple_rectangle_card));
                        TextView textView4 = cellNotificationMailboxBinding.titleNotification;
                        View view3 = notificationViewHolder.itemView;
                        textView4.setTextColor(ContextCompat.getColor(view3.getContext(), R.color.color_on_background));
                        cellNotificationMailboxBinding.hourNotification.setTextColor(notificationViewHolder.hourColors);
                        cellNotificationMailboxBinding.descripcionNotification.setTextColor(notificationViewHolder.descriptionColors);
                        cellNotificationMailboxBinding.ivIconNotification.setImageResource(R.drawable.ic_date_card);
                    }
                }
            } else if (notificationElement.isRead()) {
                // Type 0 mirrors type 1 but uses the to-send icons: a grey icon plus the disabled
                // style when read.
                notificationViewHolder.binding.ivIconNotification.setImageResource(R.drawable.ic_tosend_grey);
                notificationViewHolder.applyDisabledStyle();
            } else {
                // Same restore as the unread type 1 branch, ending with the to-send card icon.
                CellNotificationMailboxBinding cellNotificationMailboxBinding2 = notificationViewHolder.binding;
                ViewGroup viewGroup2 = cellNotificationMailboxBinding2.root;
                View view4 = notificationViewHolder.itemView;
                viewGroup2.setBackground(view4.getContext().getDrawable(R.drawable.ripple_rectangle_card));
                TextView textView5 = cellNotificationMailboxBinding2.titleNotification;
                View view5 = notificationViewHolder.itemView;
                textView5.setTextColor(ContextCompat.getColor(view5.getContext(), R.color.color_on_background));
                cellNotificationMailboxBinding2.hourNotification.setTextColor(notificationViewHolder.hourColors);
                cellNotificationMailboxBinding2.descripcionNotification.setTextColor(notificationViewHolder.descriptionColors);
                cellNotificationMailboxBinding2.ivIconNotification.setImageResource(R.drawable.ic_tosend_card);
            }
            // A fresh listener on every bind makes a recycled view report the element it now
            // shows, not the one it showed before.
            notificationViewHolder.itemView.setOnClickListener(new NotificationClickListener(notificationElement, this, notificationViewHolder));
        }
    }
}
