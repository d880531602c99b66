/*
 * Looks up the walkthrough views once from root; a missing id fails during construction, because
 * each field is declared non-null.
 */
package es.mellania.widget.presentation.walkthrough

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import es.mellania.widget.R

/**
 * Views of R.layout.fragment_walkthrough.
 */
class FragmentWalkthroughBinding(val root: View) {
    @JvmField val vpWalkthrough: ViewPager2 = root.findViewById(R.id.vp_walkthrough)
    @JvmField val tvSkipWalkthrough: TextView = root.findViewById(R.id.tv_skip_walkthrough)
    val pageIndicatorView: PageIndicatorView = root.findViewById(R.id.page_indicator_walkthrough)
}
