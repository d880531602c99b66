/*
 * Accepts a PaqBooks only when it is non-null and not marked disassociate.
 */
package es.mellania.widget.domain.usecases.belnero

import es.mellania.widget.domain.model.belnero.PaqBooks

object IsBelneRoAssociatedFilter : (PaqBooks?) -> Boolean{
    override fun invoke(books: PaqBooks?): Boolean {
        return  books != null && (!books.disassociate)
    }
}
