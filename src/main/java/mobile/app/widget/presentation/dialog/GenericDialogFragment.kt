package mobile.app.widget.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import es.mellania.widget.R
import m.a.a.b.dialog.GenericDialogModel

/**
 * The card scanner's dialog when the camera may not be used: allow it in the app's settings, type
 * the card's data instead, or go back. Its model comes under "DATA"; the screen that shows it is
 * its [Listener].
 */
class GenericDialogFragment : DialogFragment() {

    interface Listener {
        fun openAppSettings()
        fun onBackClicked()
        fun onEnterDataManually()
    }

    private val model get() = requireArguments().getParcelable<GenericDialogModel>("DATA")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (model?.isFullScreen == true) setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = model
        isCancelable = model?.isCancelable == true
        val listener = parentFragment as? Listener
        return inflater.inflate(R.layout.dialog_card_camera, container, false).apply {
            model?.message?.let { findViewById<TextView>(R.id.tv_card_camera_message).text = it }
            findViewById<View>(R.id.btn_card_camera_settings).apply {
                isVisible = model?.isCameraPermission == true
                setOnClickListener { dismiss(); listener?.openAppSettings() }
            }
            findViewById<View>(R.id.btn_card_camera_manual).setOnClickListener { dismiss(); listener?.onEnterDataManually() }
            findViewById<View>(R.id.btn_card_camera_back).setOnClickListener { dismiss(); listener?.onBackClicked() }
        }
    }
}
