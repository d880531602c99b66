package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.branoLor.BranoLor;

import java.util.List;

import kotlin.Unit;

import w.b.a_2;

/**
 * Closer Card data source.
 */
public interface BranoLorDataSource {

    a_2<SearchFilter, Unit> saveBranoLor(BranoLor branoLor);

    a_2<SearchFilter, BranoLor> getBranoLor(String cardToken);

    a_2<SearchFilter, List<BranoLor>> getCloserCards();

    /**
     * Takes no card token, only a delivery form token and a location characteristics token, both
     * plain Strings.
     */
    a_2<SearchFilter, Unit> updateBranoLor(
            String deliveryFormToken,
            String locationCharacteristicsToken);

    a_2<SearchFilter, Unit> deleteBranoLor(String cardToken);
}
