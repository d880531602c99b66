// Stand-in for the Kotlin Android Extensions plugin's synthetic views (gone from Kotlin 1.8): the switch of layout
// cell_notification_switch that NotificationAdapter reads, looked up in the row's view.
package kotlinx.android.synthetic.main.cell_notification_switch.view

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import es.mellania.widget.R

val View.swPhoneNotification: SwitchMaterial
    get() = findViewById(R.id.swPhoneNotification)
