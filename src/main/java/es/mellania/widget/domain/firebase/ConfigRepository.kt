package es.mellania.widget.domain.firebase

import app.common.result.Result2

/**
 * Remote configuration: in-app defaults, the values fetched from the server, and typed reads.
 */
interface ConfigRepository {
    suspend fun setConfigDefaults(configXml: Int): Result2<Exception, Unit>

    fun <T> getValue(key: String, defaultValue: T): T

    suspend fun obtainRemoteValues(): Result2<Exception, Boolean>
}
