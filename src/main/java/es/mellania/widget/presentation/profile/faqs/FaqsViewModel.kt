package es.mellania.widget.presentation.profile.faqs

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.faqs.adapter.FaqsItem
import app.faqs.model.FaqsGroup
import app.nav.DispatcherPair
import app.navigation.coordinator.FaqsCoordinator
import app.profile.sort.faqs.FaqsArgs
import es.mellania.widget.R
import es.mellania.widget.faqs.data.FaqsRepository
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.launch
import m.a.a.b.navigation.HelpNavigator

/**
 * The help's FAQs: the topics the FAQ backend serves; a topic opens its questions.
 */
class FaqsViewModel(
    private val args: FaqsArgs,
    val coordinator: FaqsCoordinator,
    private val repository: FaqsRepository,
    private val navigator: HelpNavigator,
    dispatchers: DispatcherPair,
) : BaseViewModel(dispatchers) {

    val items = MutableLiveData<List<FaqsItem>>()
    val error = MutableLiveData<Boolean>()

    fun load(title: String) {
        scope.launch {
            repository.getFaqs().fold({ error.postValue(true) }, { error.postValue(false); items.postValue(rows(title, it)) })
        }
    }

    /** The topic's questions are shown by the detail, which reads them from the shared [FaqsArgs]. */
    fun onFaqsPressed(group: FaqsGroup) {
        args.faqs = group
        navigator.activeFragment?.findNavController()?.navigate(R.id.action_faqsFragment_to_faqDetailFragment)
    }

    companion object {
        /** The title, then the topics in the backend's order, the first in a row of its own kind. */
        fun rows(title: String, groups: List<FaqsGroup>): List<FaqsItem> =
            listOf(FaqsItem.TitleItem(title)) + groups.mapIndexed { index, group ->
                if (index == 0) FaqsItem.SubjectFirstItem(group) else FaqsItem.SubjectItem(group)
            }
    }
}
