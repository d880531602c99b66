package es.mellania.widget.data.terms.dao;

/**
 * Declares no members; TermsDaoImpl implements it.
 */
public interface TermsDao {
}
