/*
 * Shows each PhoneItem as a switch labelled "(+suffix) phone" and reports the user's toggles to a
 * NotificationListener. The DiffUtil callback matches rows by phone and rebinds a row when any of
 * its compared fields changes. onCreateViewHolder gives every holder the adapter's listener, and
 * onBindViewHolder attaches a ToggleClickListener that reads it back from the holder.
 */
package app.notifications.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R
import kotlinx.android.synthetic.main.cell_notification_switch.view.swPhoneNotification

class NotificationAdapter(
    private val listener: NotificationListener
) : ListAdapter<PhoneItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PhoneItem>() {
            override fun areItemsTheSame(oldItem: PhoneItem, newItem: PhoneItem): Boolean {
                // Rows are matched by phone alone, so an entry whose suffix changes but whose
                // phone stays the same is treated as an update, not a removal and insert.
                return oldItem.phone == newItem.phone
            }

            override fun areContentsTheSame(oldItem: PhoneItem, newItem: PhoneItem): Boolean {
                // alias is compared even though binding never displays it, so an alias change
                // still triggers a rebind.
                return oldItem.alias == newItem.alias
                        && oldItem.checked == newItem.checked
                        && oldItem.suffix == newItem.suffix
                        && oldItem.phone == newItem.phone
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
        val notificationViewHolder = holder as NotificationViewHolder
        val phoneItem = getItem(position)
        // Builds the label by concatenation: suffix "34" and phone "600111222" give "(+34)
        // 600111222".
        var phoneWithPrefix = ""
        phoneWithPrefix += "(+"
        phoneWithPrefix += phoneItem.suffix
        phoneWithPrefix += ") "
        phoneWithPrefix += phoneItem.phone
        // Setting isChecked from code does not fire the OnClickListener, so restoring state during
        // a bind reports no toggle.
        holder.itemView.swPhoneNotification.isChecked = phoneItem.checked
        holder.itemView.swPhoneNotification.text = phoneWithPrefix
        // A new listener is attached on every bind, so a recycled view reports the item it now
        // shows rather than its earlier one.
        holder.itemView.swPhoneNotification.setOnClickListener(ToggleClickListener(notificationViewHolder, phoneItem))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_notification_switch, parent, false)
        return NotificationViewHolder(itemView, listener)
    }

    interface NotificationListener {
        fun onPhoneToggled(prefix: String, phone: String, enabled: Boolean)
    }

    class NotificationViewHolder(
        val containerView: View,
        val listener: NotificationListener
    ) : RecyclerView.ViewHolder(containerView)
}
