/*
 * Declares save, read, list, update and delete operations for BranoLor cards. Each result is
 * wrapped in an Either with a SearchFilter error on the left.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.branoLor.BranoLor;

import java.util.List;

import kotlin.Unit;

import arrow.core.Either;

/**
 * Closer Card data source.
 */
public interface BranoLorDataSource {

    Either<SearchFilter, Unit> saveBranoLor(BranoLor branoLor);

    /**
     * A single card is found by its card token, the same key deleteBranoLor takes.
     */
    Either<SearchFilter, BranoLor> getBranoLor(String cardToken);

    Either<SearchFilter, List<BranoLor>> getCloserCards();

    Either<SearchFilter, Unit> updateBranoLor(
            String deliveryFormToken,
            String locationCharacteristicsToken);

    Either<SearchFilter, Unit> deleteBranoLor(String cardToken);
}
