/*
 * Starts synchronizing the local and service searches for the user stored in preferences under
 * "userId". The request parameter and this use case, which gives access to both repositories, go
 * into a SynchronizeSearchesRun2. Base64Codec.fold then pairs that object with
 * SynchronizeSearchesRun1 over the stored value, and its result is returned.
 */
package app.searches.usecase;

import barcode.Base64Codec;

import app.common.result.StorageRepository;
import app.data.remote2.SearchDataSource;
import app.usecase.FlowUseCase;

import arrow.core.Either;

import es.mellania.widget.domain.profile.SyncRecentsRequestService;
import es.mellania.widget.domain.usecases.searches.SynchronizeSearchesRun1;
import es.mellania.widget.domain.usecases.searches.SynchronizeSearchesRun2;

/**
 * Use case to synchronize the local and service stored searches
 *
 * @property searchesRepository the repository that handles searches
 * @property preferencesRepository Repository of app preferences
 */
public final class SyncSearches extends FlowUseCase {
    public final SearchDataSource searchesRepository;
    public final StorageRepository preferencesRepository;

    public SyncSearches(SearchDataSource searchesRepository, StorageRepository preferencesRepository) {
        this.searchesRepository = searchesRepository;
        this.preferencesRepository = preferencesRepository;
    }

    @Override
    public Either execute(Object param) {
        // A parameter of another type throws ClassCastException here, while null passes the cast
        // unchanged.
        SyncRecentsRequestService service = (SyncRecentsRequestService) param;
        // The preference is read on every call, so a user id changed between calls is picked up.
        return Base64Codec.fold(preferencesRepository.readString("userId"), SynchronizeSearchesRun1.INSTANCE,
                new SynchronizeSearchesRun2(this, service));
    }
}
