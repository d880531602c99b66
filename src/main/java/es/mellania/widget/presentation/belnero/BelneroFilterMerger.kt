package es.mellania.widget.presentation.belnero

import es.mellania.widget.domain.model.Filter
import es.mellania.widget.domain.model.belnero.BelneRo
import v.r.b0_2
import v.r.y_2
import java.util.ArrayList

// Rebuilds the shown list when the filters change.
class BelneroFilterMerger<T>(val result: y_2<Any?>, val viewModel: BelneroListViewModel) : b0_2<Any?> {
    override fun a(value: Any?) {
        // The value must not be null, because the non-null cast throws on null. So the selected
        // list is never null, though it can be empty.
        val data = value as List<Filter>
        val model = this.viewModel
        val rawList: List<BelneRo>? = model.paqbooks.d()
        val tabType = viewModel.selectedTab.d()
        val selectedFilters = ArrayList<Filter>()
        for (filter in data) {
            if (filter.isSelected) {
                selectedFilters.add(filter)
            }
        }
        result.l(model.buildBelneroList(rawList, tabType, selectedFilters))
    }
}
