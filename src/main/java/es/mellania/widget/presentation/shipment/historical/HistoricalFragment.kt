/*
 * Lists the past shipments in a vertical RecyclerView fed by the base class's historicalViewModel.
 * The historical LiveData is observed through HistoricalResultObserver before the first
 * loadHistorical call. Tapping a row loads that shipment's detail by code, then opens one of two
 * detail screens chosen by the row's type. Deleting goes through showDeleteDialog, and delete runs
 * only from its callback; the error panel's retry button loads the list again.
 */
package es.mellania.widget.presentation.shipment.historical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.HistoryAdapter
import es.mellania.widget.R
import es.mellania.widget.presentation.observe

/**
 * The user's past shipments, newest first: a row opens its detail, its bin removes it after asking.
 */
class HistoricalFragment : HistoricalBaseFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_historical, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rvHistorical.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // loadDetail runs before navigate, so the view model already holds the chosen code and has
        // cleared the last selection when the detail screen starts observing.
        binding.rvHistorical.adapter = HistoryAdapter({ element ->
            historicalViewModel.loadDetail(element.code)
            // Only a type of exactly "IXLELIO" (case-sensitive) opens the IXLELIO detail; any
            // other value opens the ZalviVia detail.
            findNavController().navigate(
                if (element.type == "IXLELIO") R.id.action_historicalFragment_to_ixlelioDetailFragment
                else R.id.action_historicalFragment_to_zalviViaDetailFragment
            )
        }, { code -> showDeleteDialog(code) { historicalViewModel.delete(code) } })
        binding.vHistoricalError.retry.setOnClickListener { historicalViewModel.loadHistorical() }
        // The observer is registered before loadHistorical, so it is in place for both the Loading
        // state and the outcome.
        observe(historicalViewModel.historical, HistoricalResultObserver(this))
        historicalViewModel.loadHistorical()
    }

    fun showLoading() = showLoaderDialog()

    fun hideLoading() = dismissLoaderDialog()

    /** The views of the list (fragment_historical). */
    class Binding(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar_historical)
        val rvHistorical: RecyclerView = root.findViewById(R.id.rv_historical)
        val cvWithoutHistorical = Panel(root.findViewById(R.id.cv_without_historical))
        val vHistoricalError = Panel(root.findViewById(R.id.v_historical_error))

        // retry is a getter, so findViewById runs again on every read instead of once.
        class Panel(val root: View) {
            val retry: View get() = root.findViewById(R.id.button_error_generic)
        }
    }
}
