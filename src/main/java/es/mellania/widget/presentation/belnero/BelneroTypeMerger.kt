/*
 * Observes the selected tab and rebuilds the shown list. The current paqbooks and filters are read
 * from the view model, and the filters are narrowed to the selected ones. The three values then go
 * through buildBelneroList into the mediator.
 */
package es.mellania.widget.presentation.belnero

import es.mellania.widget.domain.model.Filter
import es.mellania.widget.domain.model.belnero.BelneRo
import androidx.lifecycle.Observer as b0_2
import androidx.lifecycle.MediatorLiveData as y_2
import app.result.Result
import belnero.view.BelneRoView
import java.util.ArrayList

// Rebuilds the shown list when the selected tab changes.
class BelneroTypeMerger<T>(val result: y_2<Result<List<BelneRoView>>>, val viewModel: BelneroListViewModel) : b0_2<Any?> {
    override fun onChanged(value: Any?) {
        // The tab may be null and is passed on unchanged.
        val tabType = value as TabItemType?
        val model = this.viewModel
        val rawList: List<BelneRo>? = model.paqbooks.value
        val filters: List<Filter>? = viewModel.filters.value
        // This stays null when filters has no value, and is an empty list when nothing is
        // selected.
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
        result.value = (model.buildBelneroList(rawList, tabType, selectedFilters))
    }
}
