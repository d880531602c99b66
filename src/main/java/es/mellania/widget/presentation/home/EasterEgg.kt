package es.mellania.widget.presentation.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.home.message.EasterEggClickListener
import app.home.message.EasterEggLongClickListener
import app.ui.binding.EasterEggViews
import es.mellania.widget.R
import kotlin.jvm.internal.Ref

/**
 * Each tap on the screen reveals one more symbol; the background alternates between the lit colour
 * of the round (blue or yellow) and black. A long press leaves.
 */
class EasterEgg : Fragment() {
    private var litColour = Color.BLUE
    private var shownColour = Color.BLACK

    /** Each swap shows the other colour: the round's lit colour after black, black after it. */
    val swapColor: Int
        get() {
            shownColour = if (shownColour != Color.BLACK) Color.BLACK else litColour
            return shownColour
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_easter_egg, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = EasterEggViews(view)
        val useBlue = Ref.BooleanRef().apply { element = true }
        val stepIndex = Ref.IntRef()
        views.vRoot.setOnClickListener(EasterEggClickListener(views, this, useBlue, stepIndex))
        views.vRoot.setOnLongClickListener(EasterEggLongClickListener(views, this, useBlue, stepIndex))
    }

    /** Keeps the screen on while the game is open. */
    fun showScreen() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun lightUpOrDarkDown(colour: String) {
        litColour = if (colour == "azul") Color.BLUE else Color.YELLOW
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }
}
