package es.mellania.widget.presentation.shipment.mycodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import app.result.Result2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.mellania.widget.R
import es.mellania.widget.presentation.shipment.ShipmentViewModelFactory
import unnamed.DetailClickListener

/**
 * A pre-registration code's detail: its code and alias, with the alias edit and the form sent again.
 * The code and alias are set by the screen that opens it.
 */
class DetailBottomDialogFragment : BottomSheetDialogFragment() {

    @JvmField
    var code: String = ""

    @JvmField
    var alias: String = ""

    val viewModel by navGraphViewModels<MyCodesViewModel>(R.id.code_navigation) { ShipmentViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            code = it.getString("code", code)
            alias = it.getString("alias", alias)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("code", code)
        outState.putString("alias", alias)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_code_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_code_detail_code).text = code
        val aliasView = view.findViewById<TextView>(R.id.tv_code_detail_alias)
        aliasView.text = alias
        view.findViewById<View>(R.id.btn_code_detail_alias).setOnClickListener(DetailClickListener(0, this))
        // Sent again: the code's sender and receiver go to the office form's summary.
        view.findViewById<View>(R.id.btn_code_detail_reuse).setOnClickListener {
            viewModel.reuse()
            DetailClickListener(1, this).onClick(it)
        }
        // A saved alias shows here at once; the list reloads with it.
        val earlier = viewModel.widgetEditing.value
        viewModel.widgetEditing.observe(viewLifecycleOwner, Observer {
            if (it is Result2.Success && it !== earlier) {
                alias = it.data
                aliasView.text = alias
            }
        })
    }

    fun closeDialog() = dismiss()
}
