package app.core.ui.base.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GenericErrorBinding
import app.ui.binding.LottieRootBinding
import es.mellania.widget.presentation.customviews.CustomTab
import es.mellania.widget.presentation.customviews.Toolbar

/** The views of the pre-registration codes' screen (fragment_shipment_code), as MyCodesFragment binds them. */
class FragmentShipmentCodeBinding(
    val root: ConstraintLayout,
    val customTabCodes: CustomTab,
    val cvWithoutCodes: LottieRootBinding,
    val rvCodes: RecyclerView,
    val toolbarShipmentCode: Toolbar,
    val vCodesError: GenericErrorBinding,
    val viewTopTab: View
)
