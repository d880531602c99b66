/*
 * Sends screen views and user actions to Adobe's MobileCore, building a string context map for
 * each call. trackState derives the page name, one key per section level, login state and the
 * prior screen, then stores the current page so the next call can report it; trackError goes
 * through trackAction, which strips accents from values. Only trackState checks enabled.
 */
package app.analytics

import com.adobe.marketing.mobile.MobileCore
import java.text.Normalizer
import java.util.HashMap
import java.util.TreeMap

class AnalyticsTracker(
    @JvmField val apiUrl: String,
    private var enabled: Boolean,
) {
    private var previousScreen: String? = null
    private var sectionPath = ""

    /**
     * On an empty sectionPath, split yields [""], so the first call with "home" leaves ":home".
     */
    fun addSection(tag: String) {
        val sectionList = sectionPath.split(":").toMutableList()
        sectionList.add(tag)
        sectionPath = sectionList.joinToString(":")
    }

    fun trackError(errorType: String, featureType: String) {
        trackAction(
            "error",
            listOf(
                Pair("tipo_error", errorType),
                Pair("tipo_funcionalidad", featureType),
            ),
        )
    }

    fun removeAccents(value: String): String {
        // NFD splits accented letters into base letter plus combining mark; the marks are then dropped
        return Normalizer.normalize(value, Normalizer.Form.NFD)
            .replace(Regex("[^\\p{ASCII}]"), "")
    }

    fun trackState(event: PreferenceEntry) {
        if (enabled) {
            // A key of "perfil:datos" gives "b2c:perfil:datos", seccion_s2 "perfil" and seccion_s3
            // "datos"; a null key gives "b2c:null".
            val pageName: String = "b2c:" + event.key

            val contextData: MutableMap<String, String> = HashMap<String, String>()
            contextData["id"] = "CMobile"
            contextData["screenName"] = removeAccents(pageName)
            contextData["seccion_s1"] = "b2c"

            // Sections from the event start at seccion_s2
            event.key?.split(":")?.forEachIndexed { index, section ->
                contextData["seccion_s" + (index + 2)] = section
            }

            if (!previousScreen.isNullOrEmpty()) {
                contextData["previous_screen"] = previousScreen.toString()
            }

            // Assigned only after being read above, so each call reports the page from the call
            // before it.
            previousScreen = pageName
            contextData["id_usuario"] = event.label ?: ""

            if (event.enabled == true) {
                contextData["usuario_estado"] = "logado"
            } else {
                contextData["usuario_estado"] = "no logado"
            }

            contextData["tipo_error"] = if (event.extra.isNullOrEmpty()) "" else event.extra

            // The TreeMap hands MobileCore the keys in alphabetical order.
            val sortedContextData = TreeMap(contextData)

            MobileCore.trackState(pageName, sortedContextData)
        }
    }

    fun trackAction(
        name: String,
        additionalEventData: List<Pair<String, String>>? = null
    ) {
        val filters: HashMap<String, String> = HashMap()
        additionalEventData?.forEach {
            val key = it.first
            // Values are trimmed and accent-stripped but keys are kept as given; a repeated key
            // keeps its last value.
            val value = removeAccents(it.second.trim())
            filters[key] = value
        }

        MobileCore.trackAction(name, filters)
    }
}
