/*
 * Observes the filter list and rebuilds the shown list from it. Only filters with isSelected set
 * are kept. The current paqbooks and selected tab are read from the view model, and the result of
 * buildBelneroList is written into the mediator. The incoming value is cast to a non-null filter
 * list.
 */
package es.mellania.widget.presentation.belnero

import es.mellania.widget.domain.model.Filter
import es.mellania.widget.domain.model.belnero.BelneRo
import androidx.lifecycle.Observer as b0_2
import androidx.lifecycle.MediatorLiveData as y_2
import app.result.Result
import belnero.view.BelneRoView
import java.util.ArrayList

// Rebuilds the shown list when the filters change.
class BelneroFilterMerger<T>(val result: y_2<Result<List<BelneRoView>>>, val viewModel: BelneroListViewModel) : b0_2<Any?> {
    override fun onChanged(value: Any?) {
        val data = value as List<Filter>
        val model = this.viewModel
        val rawList: List<BelneRo>? = model.paqbooks.value
        val tabType = viewModel.selectedTab.value
        val selectedFilters = ArrayList<Filter>()
        for (filter in data) {
            if (filter.isSelected) {
                selectedFilters.add(filter)
            }
        }
        result.value = (model.buildBelneroList(rawList, tabType, selectedFilters))
    }
}
