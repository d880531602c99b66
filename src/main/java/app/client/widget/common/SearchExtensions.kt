package app.client.widget.common

import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.model.searches.Search

/**
 * Copia las búsquedas de la nube como búsquedas recientes, en el mismo orden.
 */
fun List<Search>.copyList(): List<SuggestionAddressSharedPreferences> =
    map { SuggestionAddressSharedPreferences(it.text, it.magicKey, it.id, it.type, it.alias) }
