package es.mellania.widget.domain.masterdata

import java.io.Serializable

/**
 * The app's master data as served, with the server's Last-Modified date.
 */
data class MasterData(val lastModifiedDate: String?, val data: Map<String, Any?>?) : Serializable
