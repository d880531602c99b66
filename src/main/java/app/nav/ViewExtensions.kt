package app.nav

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.notification.NotificationExtras
import app.notification.NotificationPoster
import app.sdk.EventManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.EditAliasType
import io.emma.android.EMMA
import io.emma.android.controllers.EMMAController
import io.emma.android.enums.EMMAPushType
import org.koin.java.KoinJavaComponent
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ViewExtensions {
    /** "CALLE MAYOR, 5" → "Calle Mayor, 5". */
    @JvmStatic
    fun formatAddress(address: String): String =
        address.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }

    /** A code as the servers send it: six digits. */
    @JvmStatic
    fun isInputValid(code: String): Boolean = code.matches(Regex("\\d{6}"))

    /** "5" → "05": days and months of a date field. */
    @JvmStatic
    fun padToTwoDigits(number: String): String = number.padStart(2, '0')

    /** The analytics' extra data of a tap, as Java callers build it. */
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener(action)

    /** Nulls first, then in natural order. */
    @JvmStatic
    fun compareValues(first: String?, second: String?): Int = kotlin.comparisons.compareValues(first, second)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /** Throws the failure that a coroutine was resumed with; a value passes. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun checkResult(result: Any?) = Result<Any?>(result).throwOnFailure()

    @JvmStatic
    fun showEditAliasDialog(fragment: Fragment, type: EditAliasType, alias: String, onConfirm: (String) -> Unit, onDismiss: (() -> Unit)?) {
        val input = EditText(fragment.requireContext()).apply { setText(alias) }
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.alias)
            .setView(input)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm(input.text.toString()) }
            .setNegativeButton(R.string.no, null)
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    /** The application's meta-data (manifest), or null. */
    @JvmStatic
    fun getMetaData(context: Context): Bundle? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** A push token for the SDK: it goes to the tracker with the user. */
    @JvmStatic
    fun registerPushToken(context: Context, token: String, type: EMMAPushType) =
        (EventManager.getInstance().controller ?: EMMAController(context)).pushManager.registerPushToken(token, type)

    /**
     * A push message: the SDK shows its own campaigns (those with its push id) once its push system
     * is started; any other message is the app's, shown by NotificationPoster.
     */
    @JvmStatic
    fun handlePushMessage(context: Context, data: Map<String, String>) {
        if (!EMMA.getInstance().handlePush(context, data)) {
            NotificationPoster.showNotification(context, data, KoinJavaComponent.get(NotificationExtras::class.java))
        }
    }

    /** An http or https address. */
    @JvmStatic
    fun isWebUrl(url: String?): Boolean = url != null && Uri.parse(url).scheme?.lowercase(Locale.ROOT) in listOf("http", "https")

    /** A well-formed web address. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = isWebUrl(url) && Patterns.WEB_URL.matcher(url!!).matches()

    /** A web link: those the tracker can attribute only on its own link domains. */
    @JvmStatic
    fun isTrackedLink(url: String?): Boolean = isWebUrl(url)

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isValidContext(activity: Activity?): Boolean = isActivityAlive(activity)

    /** Glide's request for the image at url, reached by reflection (Glide may be absent). */
    @JvmStatic
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class, java.lang.reflect.InvocationTargetException::class, IllegalAccessException::class)
    fun glideLoad(context: Context, url: String?): Any {
        val requestManager = Class.forName("com.bumptech.glide.Glide").getMethod("with", Context::class.java).invoke(null, context)
        return requestManager.javaClass.getMethod("load", String::class.java).invoke(requestManager, url)
    }

    @JvmStatic
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class, java.lang.reflect.InvocationTargetException::class, IllegalAccessException::class)
    fun createGlideRequest(activity: Activity, url: String?): Any = glideLoad(activity, url)

    @JvmStatic
    fun hasMethod(target: Any, name: String): Boolean = target.javaClass.methods.any { it.name == name && it.parameterTypes.isEmpty() }

    @JvmStatic
    fun isClassAvailable(name: String): Boolean = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    @JvmStatic
    fun isGoogleServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    @JvmStatic
    fun hasGoogleServices(context: Context): Boolean = isGoogleServicesAvailable(context)

    @JvmStatic
    fun isHuaweiServicesAvailable(context: Context): Boolean =
        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0

    @JvmStatic
    fun hasHuaweiServices(context: Context): Boolean = isHuaweiServicesAvailable(context)

    @JvmStatic
    fun now(): Date = Date()

    @JvmStatic
    fun currentDate(): Date = Date()

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String? = date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

    /** The object serialized in dir/name, or null. */
    @JvmStatic
    fun readObject(dir: File, name: String): Any? = try {
        File(dir, name).inputStream().use { ObjectInputStream(it).readObject() }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun writeObject(dir: File, name: String, value: Any?) {
        ObjectOutputStream(File(dir, name).outputStream()).use { it.writeObject(value) }
    }

    @JvmStatic
    fun saveObject(dir: File, name: String, value: Any?) = writeObject(dir, name, value)
}
