package app.home.message

import android.view.View
import app.ui.binding.EasterEggViews
import es.mellania.widget.presentation.home.EasterEgg
import kotlin.jvm.internal.Ref

/**
 * This provides EasterEggLongClickListener class.
 * @param views View binding.
 * @property easterEgg Easter egg.
 * @param useBlue Is blue flag.
 * @param stepIndex Step.
 * */
class EasterEggLongClickListener(
    views: EasterEggViews,
    private val easterEgg: EasterEgg,
    useBlue: Ref.BooleanRef,
    stepIndex: Ref.IntRef
) : View.OnLongClickListener {

    /**
     * This method leaves the easter egg by pressing back on its activity.
     * */
    override fun onLongClick(v: View?): Boolean {
        // No-op when activity is null; returning true consumes the long press so the click
        // listener does not also fire.
        easterEgg.activity?.onBackPressed()
        return true
    }
}
