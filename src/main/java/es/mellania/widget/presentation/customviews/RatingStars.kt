/*
 * Five star images added in code. A tap sets the rating to that star's position and then calls the
 * listener.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/** Five stars; a tap on one sets the rating to its position (1–5). */
class RatingStars @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

	private var starListener: () -> Unit = {}

	var rating: Int = 0
		set(value) {
			field = value
			// For example, a rating of 3 turns children 0 to 2 on and children 3 and 4 off. The
			// cast expects every child to be an ImageView.
			for (i in 0 until childCount) (getChildAt(i) as ImageView).setImageResource(
				if (i < value) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
			)
		}

	init {
		repeat(STARS) { i ->
			addView(ImageView(context).apply {
				setImageResource(android.R.drawable.btn_star_big_off)
				setOnClickListener {
					// The rating is set before the listener runs, so the listener reads the new
					// value.
					rating = i + 1
					starListener()
				}
			})
		}
	}

	fun setStarListener(listener: () -> Unit) {
		starListener = listener
	}

	private companion object {
		const val STARS = 5
	}
}
