/*
 * Provides initialization data for PaqBooks. The void methods deliver their results through the
 * nested Callback, either with onSuccess and the value or with onFailure. Only observeInitStatus
 * returns a value, a Flow of Either results.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.belnero.InitInfoMessage;

import java.util.List;

import arrow.core.Either;

import kotlinx.coroutines.flow.Flow;

/**
 * Initialization data source for PaqBooks.
 */
public interface BelneRoInitDataSource {

    void getBelneRoIds(
            String firstSub,
            Callback<List<String>> paqBooksCallback);

    void getInitInfo(
            Callback<List<InitInfoMessage>> messages);

    void updateBelneRoStatus(
            String belneroFirstSub,
            String newStatus,
            Callback<Boolean> isCloserTaskCreate);

    Flow<Either<SearchFilter, Boolean>> observeInitStatus();

    // Result callback for the asynchronous operations
    interface Callback<T> {
        void onSuccess(T result);
        /**
         * A failure carries no cause, unlike the SearchFilter left side of observeInitStatus.
         */
        void onFailure();
    }
}
