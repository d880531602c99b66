package app.nav

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the app's page in the store app, or in the browser when there is no store app. */
fun Fragment.openStore() {
	val id = requireContext().packageName
	try {
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
	} catch (e: ActivityNotFoundException) {
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
	}
}
