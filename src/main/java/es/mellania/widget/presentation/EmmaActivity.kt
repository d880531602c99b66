package es.mellania.widget.presentation

import android.app.Activity
import android.os.Bundle

/**
 * Opened from a push: hands the push extras on to the app's start screen and closes.
 */
class EmmaActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            intent.extras?.let { launch.putExtras(it) }
            startActivity(launch)
        }
        finish()
    }
}
