/*
 * The three buttons are wired when the view is created, each to a click handler built with this
 * dialog, and the host sets listener to receive the choice. dismissDialog chooses between the two
 * dismiss calls.
 */
package mobile.app.ui.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.CameraPermissionDialogClickLambda1
import es.mellania.widget.presentation.modals.CameraPermissionDialogClickLambda2
import es.mellania.widget.presentation.modals.CameraPermissionDialogClickLambda3

/** Explains why the scanner needs the camera before the system asks for it: allow, deny or later. */
class CameraPermissionDialog : DialogFragment() {

    interface Listener {
        fun onAllowClicked()
        fun onDenyClicked()
        fun onLaterClicked()
    }

    /**
     * This is a plain field that is not saved with the fragment, so after recreation it stays null
     * until the host sets it again.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_camera_permission, container, false).apply {
            findViewById<View>(R.id.btn_allow_camera).setOnClickListener { CameraPermissionDialogClickLambda1(this@CameraPermissionDialog)(it) }
            findViewById<View>(R.id.btn_deny_camera).setOnClickListener { CameraPermissionDialogClickLambda2(this@CameraPermissionDialog)(it) }
            findViewById<View>(R.id.btn_later_camera).setOnClickListener { CameraPermissionDialogClickLambda3(this@CameraPermissionDialog)(it) }
        }

    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismiss throws once the host's state has been saved; dismissAllowingStateLoss does not
        // throw, but the dismissal may then be lost.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
