/*
 * Reports a switch click as its fixed key and the switch's checked state after the click, through
 * the listener held by a SwitchAdapter.SwitchViewHolder.
 */
package app.notifications.settings

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchClickListener(
    private val key: String,
    private val listener: SwitchAdapter.SwitchViewHolder,
    item: GeneralItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.listener.onNotificationToggled(key, (v as SwitchMaterial).isChecked)
    }

}
