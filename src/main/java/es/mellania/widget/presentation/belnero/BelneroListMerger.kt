package es.mellania.widget.presentation.belnero

import es.mellania.widget.domain.model.Filter
import es.mellania.widget.domain.model.belnero.BelneRo
import v.r.b0_2
import v.r.y_2
import java.util.ArrayList

// Rebuilds the shown list when the paqbooks change.
class BelneroListMerger<T>(val result: y_2<Any?>, val viewModel: BelneroListViewModel) : b0_2<Any?> {
    override fun a(value: Any?) {
        // A null list is passed on as null to buildBelneroList.
        val paqbooks = value as List<BelneRo>?
        val model = this.viewModel
        val tabType = model.selectedTab.d()
        val filters: List<Filter>? = viewModel.filters.d()
        val selectedFilters: ArrayList<Filter>?
        if (filters != null) {
            // Keeps only the selected filters, in their original order. Without a filters value,
            // null is passed instead of an empty list.
            selectedFilters = ArrayList<Filter>()
            for (filter in filters) {
                if (filter.isSelected) {
                    selectedFilters.add(filter)
                }
            }
        } else {
            selectedFilters = null
        }
        result.l(model.buildBelneroList(paqbooks, tabType, selectedFilters))
    }
}
