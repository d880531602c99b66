package app.navigation.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import es.mellania.widget.R

/** The card shown instead of the nearest features while there is no position. */
class FeatureCardView(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_feature_card, this, true)
    }

    fun setupFrom(state: Int) {
        findViewById<TextView>(R.id.tv_feature_card).setText(R.string.home_no_location)
    }
}
