/*
 * Wraps a shipment detail layout whose root is a ConstraintLayout and finds every child view once,
 * at construction, in declaration order. Repeated sections such as the sender and receiver
 * summaries or the two button blocks each get a small nested holder that searches only inside its
 * own container, so the same child ids can appear in each copy without clashing. inflate builds
 * the layout without a parent, so the caller attaches the root itself.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import es.mellania.widget.R

/** The views of a managed shipment's detail (fragment_belnero_detail). */
class BelneroDetailBinding(val root: ConstraintLayout) {
    /**
     * rootBelneroDetail is the same object as root, under a second name.
     */
    val rootBelneroDetail: ConstraintLayout = root
    /**
     * Each field has a non-null type, so a missing id fails here at construction rather than later
     * at first use.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar_belnero_detail)
    val tvAliasBelnero: TextView = root.findViewById(R.id.tv_alias_belnero)
    val ivEditAlias: ImageView = root.findViewById(R.id.iv_edit_alias_belnero)
    val tvShippingNumber: TextView = root.findViewById(R.id.tv_shipping_number)
    val ivCopyCode: ImageView = root.findViewById(R.id.iv_copy_code_belnero)
    val statusText: TextView = root.findViewById(R.id.tv_status_belnero)
    val tvTrack: TextView = root.findViewById(R.id.tv_track_belnero)
    @JvmField val clRootData: ConstraintLayout = root.findViewById(R.id.cl_root_data)
    val divider1: View = root.findViewById(R.id.divider1)
    val divider2: View = root.findViewById(R.id.divider2)
    val shipmentCodeBelnero = ShipmentCodeViews(root.findViewById(R.id.shipment_code_belnero))
    /**
     * Both summaries use UserViews, and each looks up avatar and the other ids under its own
     * container.
     */
    val senderSummary = UserViews(root.findViewById(R.id.sender_summary))
    val receiverSummary = UserViews(root.findViewById(R.id.receiver_summary))
    val showInHomeButton = ButtonViews(root.findViewById(R.id.show_in_home_button))
    val followButton = ButtonViews(root.findViewById(R.id.follow_button))
    val appointmentButton = AppointmentViews(root.findViewById(R.id.appointment_button))
    val scrollviewError: ScrollView = root.findViewById(R.id.scrollview_error)
    val vBelneroDetailError = ErrorViews(root.findViewById(R.id.v_belnero_detail_error))

    class ShipmentCodeViews(val root: View) {
        val ivShipmentCodeIcon: ImageView = root.findViewById(R.id.iv_shipment_code_icon)
        val tvShipmentCodeTitle: TextView = root.findViewById(R.id.tv_shipment_code_title)
        val tvShipmentCodeDisclaimer: TextView = root.findViewById(R.id.tv_shipment_code_disclaimer)
    }

    class UserViews(val root: View) {
        val avatar: ImageView = root.findViewById(R.id.avatar)
        val tvUserTitle: TextView = root.findViewById(R.id.tv_user_title)
        val tvUserName: TextView = root.findViewById(R.id.tv_user_name)
        val tvUserPhone: TextView = root.findViewById(R.id.tv_user_phone)
        val tvUserEmail: TextView = root.findViewById(R.id.tv_user_email)
        val tvUserAddress: TextView = root.findViewById(R.id.tv_user_address)
    }

    class ButtonViews(val root: View) {
        val flow: Flow = root.findViewById(R.id.flow)
        val fabBelnero: FloatingActionButton = root.findViewById(R.id.fab_belnero)
        val tvBelneroButton: TextView = root.findViewById(R.id.tv_belnero_button)
    }

    class AppointmentViews(val root: View) {
        val fabBelneroY: FloatingActionButton = root.findViewById(R.id.fab_belnero_y)
    }

    class ErrorViews(val root: View) {
        val buttonErrorGeneric: View = root.findViewById(R.id.button_error_generic)
    }

    companion object {
        /**
         * Without a parent, the inflater ignores the layout root's XML layout parameters, and the
         * cast fails if that root is not a ConstraintLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BelneroDetailBinding(inflater.inflate(R.layout.fragment_belnero_detail, null, false) as ConstraintLayout)
    }
}
