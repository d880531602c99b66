/*
 * Declares the access to stored terms rows: an observable list of every row, a bulk insert, a
 * delete by id and a delete of all rows.
 */
package es.mellania.widget.data.terms.dao;

import es.mellania.widget.data.terms.model.DbTermsAndConditions;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * TermsDaoImpl implements it.
 */
public interface TermsDao {
    Flow<List<DbTermsAndConditions>> getTermsFlow();

    void insertAll(List<DbTermsAndConditions> terms);

    void deleteById(String id);

    void deleteAll();
}
