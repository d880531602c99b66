/*
 * Builds the pages through the view model, feeding it getString, and gives the same list to both
 * the pager adapter and the indicator count so the two agree. Two callbacks follow paging: one
 * built with this fragment and one moving the indicator. Skip hands navigation to the view model.
 */
package es.mellania.widget.presentation.walkthrough

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.appointment.date.PageIndicatorListener
import es.mellania.widget.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import walkthrough.WalkthroughAdapter
import walkthrough.WalkthroughItem
import walkthrough.WalkthroughPageChangeCallback

/**
 * Pages shown on the first run; skip, or finish on the last page, goes on to home.
 */
class WalkthroughFragment : Fragment(R.layout.fragment_walkthrough) {

    private val walkthroughViewModel by viewModel<WalkthroughViewModel>()
    /**
     * It is set in onViewCreated, and reading it earlier throws.
     */
    lateinit var binding: FragmentWalkthroughBinding
    lateinit var walkthroughItems: List<WalkthroughItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWalkthroughBinding(view)
        walkthroughItems = walkthroughViewModel.walkthroughItems(::getString)
        binding.vpWalkthrough.adapter = WalkthroughAdapter().apply { submitList(walkthroughItems) }
        // For example, with appointments disabled there are two pages, so the indicator shows two
        // dots.
        binding.pageIndicatorView.setCount(walkthroughItems.size)
        binding.vpWalkthrough.registerOnPageChangeCallback(WalkthroughPageChangeCallback(this))
        binding.vpWalkthrough.registerOnPageChangeCallback(PageIndicatorListener(binding.pageIndicatorView))
        binding.tvSkipWalkthrough.setOnClickListener { walkthroughViewModel.goToHome() }
    }
}
