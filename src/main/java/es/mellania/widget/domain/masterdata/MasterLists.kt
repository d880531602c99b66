package es.mellania.widget.domain.masterdata

/** A country of the master data: flag image, code, name and telephone prefix. */
data class Country(val flag: String, val id: String, val name: String, val prefix: String)

data class NationalityItem(val nationality: String, val value: String)

data class ProvinceItem(val code: String, val name: String)

data class GenderItem(val code: String, val name: String)

/** The master data's lists, each null when the master data brings none. */
class MasterLists(private val data: Map<String, Any?>?) {
    val countries get() = list("countries") { Country(it.text("flag"), it.text("id"), it.text("name"), it.text("prefix")) }
    val nationalities get() = list("nationalities") { NationalityItem(it.text("nationality"), it.text("value")) }
    val provinces get() = list("provinces") { ProvinceItem(it.text("code"), it.text("name")) }
    val gender get() = list("gender") { GenderItem(it.text("code"), it.text("name")) }

    private fun Map<*, *>.text(key: String): String = this[key]?.toString() ?: ""

    private fun <T> list(key: String, item: (Map<*, *>) -> T): List<T>? =
        (data?.get(key) as? List<*>)?.filterIsInstance<Map<*, *>>()?.map(item)
}

/** The lists of the master data. */
val MasterConfig.masterData get() = MasterListsHolder(MasterLists(data?.data))

class MasterListsHolder(val msg: MasterLists)
