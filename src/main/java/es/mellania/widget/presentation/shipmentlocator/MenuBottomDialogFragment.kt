package es.mellania.widget.presentation.shipmentlocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.EventDispatcher
import app.ui.helpers.invokeWithListener
import app.core.ui.common.setOnClick as onClick
import app.shared.core.presentation.extensions.view.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.mellania.widget.R
import org.koin.android.ext.android.inject

class MenuBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by the caller after creating the sheet. A recreated fragment starts with this null
     * again, so it closes at once.
     */
    var listener : ((MenuAction) -> Unit)? = null
    private val analytics by inject<EventDispatcher>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_menu_shipment,
            container,
            false
        )
    }

    /**
     * requireArguments() throws if the sheet was shown without an arguments bundle. Missing flags
     * default to false, which hides the edit and BelneRo options.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Edit option is shown only when the "edit_option" argument is set
        requireView().findViewById<TextView>(R.id.tv_edit_sheet_menu).show(requireArguments().getBoolean("edit_option", false))

        // BelneRo option is shown only when the "belnero_option" argument is set
        requireView().findViewById<TextView>(R.id.tv_belnero_sheet_menu).show(requireArguments().getBoolean("belnero_option", false))

        // Close dismisses without calling the listener or sending an event.
        requireView().findViewById<TextView>(R.id.tv_close_sheet_menu).onClick { this.dismiss() }

        // Each option notifies the listener first, then logs, then dismisses, so the caller acts
        // while the sheet is still attached.
        requireView().findViewById<TextView>(R.id.tv_edit_sheet_menu).onClick {
            this.listener?.invoke(MenuAction.MENU_EDIT)
            invokeWithListener("1af5b2ba96a0e8eff787a2f1235ed3c4", analytics)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_more_info_sheet_menu).onClick {
            listener?.invoke(MenuAction.MENU_INFO)
            invokeWithListener("97502da0ef0b86f83781ce276a893ba7", analytics)
            dismiss()
        }
        // BelneRo and barcode send no analytics event.
        requireView().findViewById<TextView>(R.id.tv_belnero_sheet_menu).onClick {
            listener?.invoke(MenuAction.MENU_BELNERO)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_share_shipment_sheet_menu).onClick {
            listener?.invoke(MenuAction.MENU_SHARE)
            invokeWithListener("34e08ca6ba49eb3bb4fb7a2ef4fd43c8", analytics)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_copy_sheet_menu).onClick {
            listener?.invoke(MenuAction.MENU_COPY)
            invokeWithListener("3e8466686d7a2bafb9201394c116a187", analytics)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_barcode_menu).onClick {
            listener?.invoke(MenuAction.MENU_BARCODE)
            dismiss()
        }
    }

    enum class MenuAction {
        MENU_INFO,
        MENU_SHARE,
        MENU_COPY,
        MENU_EDIT,
        MENU_BELNERO,
        MENU_BARCODE
    }
}
