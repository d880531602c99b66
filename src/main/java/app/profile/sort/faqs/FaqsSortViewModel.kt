package app.profile.sort.faqs

import app.faqs.model.FaqsGroup
import app.navigation.coordinator.FaqsCoordinator
import es.mellania.widget.presentation.base.BaseViewModel

/**
 * The questions of the topic chosen in the FAQs list, as [FaqsArgs] holds it.
 */
class FaqsSortViewModel(
    private val args: FaqsArgs,
    private val coordinator: FaqsCoordinator,
) : BaseViewModel() {

    val group: FaqsGroup?
        get() = args.faqs

    fun close() = coordinator.popBackStack()
}
