package es.mellania.widget.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.nav.ViewExtensions
import app.sdk.EventManager

/**
 * Opened from a push: hands the push extras on to the app's start screen and closes; a rich
 * push's page opens in the SDK's web view.
 */
class EmmaActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the manifest's deep link activity (io.emma.DEEPLINK_OPEN_ACTIVITY: the host), as DeepLinkHandler opens it
        val host = ViewExtensions.getMetaData(this)?.getString("io.emma.DEEPLINK_OPEN_ACTIVITY")
        host?.let { Intent().setClassName(this, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }?.let { launch ->
            intent.extras?.let { launch.putExtras(it) }
            startActivity(launch)
        }
        // an opened push with a web page (EMMAInternalPushActivity kept it) opens it over the app
        EventManager.getInstance().controller?.pushManager?.showRichPush()
        finish()
    }
}
