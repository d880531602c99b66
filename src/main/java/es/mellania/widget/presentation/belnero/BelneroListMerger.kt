/*
 * Observes the paqbooks list and rebuilds the shown list from it. The current tab and the filters
 * are read from the view model and passed with the new list to buildBelneroList. The result
 * becomes the mediator's value.
 */
package es.mellania.widget.presentation.belnero

import es.mellania.widget.domain.model.Filter
import es.mellania.widget.domain.model.belnero.BelneRo
import androidx.lifecycle.Observer as b0_2
import androidx.lifecycle.MediatorLiveData as y_2
import app.result.Result
import belnero.view.BelneRoView
import java.util.ArrayList

// Rebuilds the shown list when the paqbooks change.
class BelneroListMerger<T>(val result: y_2<Result<List<BelneRoView>>>, val viewModel: BelneroListViewModel) : b0_2<Any?> {
    override fun onChanged(value: Any?) {
        // A null list is passed on as null to buildBelneroList.
        val paqbooks = value as List<BelneRo>?
        val model = this.viewModel
        val tabType = model.selectedTab.value
        val filters: List<Filter>? = viewModel.filters.value
        // Null means the filters have no value yet, while an empty list means none is selected.
        // For example, filters [A selected, B not] give [A].
        val selectedFilters: ArrayList<Filter>?
        if (filters != null) {
            selectedFilters = ArrayList<Filter>()
            for (filter in filters) {
                if (filter.isSelected) {
                    selectedFilters.add(filter)
                }
            }
        } else {
            selectedFilters = null
        }
        // The new list is used directly and not re-read from viewModel.paqbooks, so the value just
        // received is the one that is built.
        result.value = (model.buildBelneroList(paqbooks, tabType, selectedFilters))
    }
}
