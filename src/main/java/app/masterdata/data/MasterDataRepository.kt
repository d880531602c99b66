/*
 * Declares suspending fetches of the master configuration, for a given request or the default,
 * each returning Result2<Exception, MasterConfig>.
 */
package app.masterdata.data

import app.common.result.Result2
import es.mellania.widget.domain.masterdata.MasterConfig
import es.mellania.widget.domain.masterdata.MasterConfigRequestService

interface MasterDataRepository {
    suspend fun fetchMasterConfig(masterConfigRequestService: MasterConfigRequestService?): Result2<Exception, MasterConfig>

    suspend fun fetchDefaultMasterConfig(): Result2<Exception, MasterConfig>
}
