package es.mellania.widget.presentation

import android.app.Activity
import android.os.Bundle
import app.sdk.EventManager

/**
 * Opened from a push: hands the push extras on to the app's start screen and closes; a rich
 * push's page opens in the SDK's web view.
 */
class EmmaActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            intent.extras?.let { launch.putExtras(it) }
            startActivity(launch)
        }
        // an opened push with a web page (EMMAInternalPushActivity kept it) opens it over the app
        EventManager.getInstance().controller?.pushManager?.showRichPush()
        finish()
    }
}
