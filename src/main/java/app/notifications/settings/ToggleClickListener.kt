/*
 * Forwards a phone switch click to the holder's NotificationListener, passing the bound item's
 * suffix as the prefix, its phone, and the switch's new state.
 */
package app.notifications.settings

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial

class ToggleClickListener(
    private val holder: NotificationAdapter.NotificationViewHolder,
    private val item: PhoneItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener.onPhoneToggled(
            item.suffix,
            item.phone,
            (v as SwitchMaterial).isChecked
        )
    }
}
