/*
 * Advances a five-step reveal sequence on each click. The colour flag and the step are kept in Ref
 * holders, so any other code given the same holders shares the progress. Each click shows the
 * screen, passes the colour word to lightUpOrDarkDown, makes the next symbol view visible and
 * increments the step. The fifth click shows the final image, flips the colour flag and resets the
 * step to 0.
 */
package app.home.message

import android.view.View
import app.ui.binding.EasterEggViews
import es.mellania.widget.presentation.home.EasterEgg
import kotlin.jvm.internal.Ref

/**
 * Click listener that reveals the easter egg symbols one step at a time.
 * @property views View binding.
 * @property easterEgg Easter egg.
 * @property useBlue Is blue flag.
 * @property stepIndex Step.
 * */
class EasterEggClickListener(
    private val views: EasterEggViews,
    private val easterEgg: EasterEgg,
    private val useBlue: Ref.BooleanRef,
    private val stepIndex: Ref.IntRef
) : View.OnClickListener {

    /**
     * This method shows the next symbol and switches colour once the sequence is complete.
     * */
    override fun onClick(v: View?) {
        // The blue round sets the background to swapColor on steps 0, 2 and the last one, while
        // the other round does so on steps 1 and 3.
        if (useBlue.element) {
            easterEgg.showScreen()
            easterEgg.lightUpOrDarkDown("azul")
            when (stepIndex.element) {
                0 -> {
                    views.tvCruz.visibility = View.VISIBLE
                    views.vRoot.setBackgroundColor(easterEgg.swapColor)
                    stepIndex.element++
                }
                1 -> {
                    views.tvDoblem.visibility = View.VISIBLE
                    stepIndex.element++
                }
                2 -> {
                    views.tvRaya.visibility = View.VISIBLE
                    views.vRoot.setBackgroundColor(easterEgg.swapColor)
                    stepIndex.element++
                }
                3 -> {
                    views.tvEspiral.visibility = View.VISIBLE
                    stepIndex.element++
                }
                else -> {
                    // Any step outside 0 to 3 lands here, including a negative one; for example, 4
                    // after four clicks ends the blue round and starts the yellow one.
                    views.ivEspiral.visibility = View.VISIBLE
                    views.vRoot.setBackgroundColor(easterEgg.swapColor)
                    useBlue.element = false
                    stepIndex.element = 0
                }
            }
        } else {
            easterEgg.showScreen()
            easterEgg.lightUpOrDarkDown("amarillo")
            when (stepIndex.element) {
                0 -> {
                    views.tvCruz.visibility = View.VISIBLE
                    stepIndex.element++
                }
                1 -> {
                    views.tvDoblem.visibility = View.VISIBLE
                    views.vRoot.setBackgroundColor(easterEgg.swapColor)
                    stepIndex.element++
                }
                2 -> {
                    views.tvRaya.visibility = View.VISIBLE
                    stepIndex.element++
                }
                3 -> {
                    views.tvEspiral.visibility = View.VISIBLE
                    views.vRoot.setBackgroundColor(easterEgg.swapColor)
                    stepIndex.element++
                }
                else -> {
                    views.ivEspiral.visibility = View.VISIBLE
                    // Views made visible are never hidden again here, so the next round only sets
                    // visibility on views that are already shown.
                    useBlue.element = true
                    stepIndex.element = 0
                }
            }
        }
    }
}
