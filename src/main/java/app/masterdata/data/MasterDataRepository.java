package app.masterdata.data;

import c0.q.c;

import es.mellania.widget.domain.masterdata.MasterConfig;
import es.mellania.widget.domain.masterdata.MasterConfigRequestService;

import app.common.result.Result2;

public interface MasterDataRepository {
    Object fetchMasterConfig(MasterConfigRequestService masterConfigRequestService, c<? super Result2<? extends Exception, MasterConfig>> continuation);

    /**
     * Takes no request object, unlike fetchMasterConfig; both resolve to the same MasterConfig
     * type.
     */
    Object fetchDefaultMasterConfig(c<? super Result2<? extends Exception, MasterConfig>> continuation);
}
