package app.belnero.usecase2;

import app.error.SearchFilter;
import app.usecase.FlowUseCase;

import arrow.core.Either;

import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.ShipmentType;

import java.util.Locale;

/**
 * Gets if the shipment type of a BelneRo is one of the eligible ones
 */
public final class IsShipmentTypeEligible extends FlowUseCase {

    @Override
    public Either execute(Object param) {
        // A parameter that is not a BelneRo, null included, fails instead of answering false.
        if (param instanceof BelneRo) {
            BelneRo book = (BelneRo) param;
            // Matching is case-insensitive and exact: "bx" qualifies, "BX1" does not. A missing
            // type or id yields null, which equals none of the codes, so the answer is false.
            return new Either.Right<>("BX".equals(upperCaseTypeId(book))
                    || "BI".equals(upperCaseTypeId(book))
                    || "BO".equals(upperCaseTypeId(book))
                    || "B7".equals(upperCaseTypeId(book))
                    || "NB".equals(upperCaseTypeId(book))
                    || "BP".equals(upperCaseTypeId(book))
                    || "BPC".equals(upperCaseTypeId(book)));
        } else {
            return new Either.Left<>(new SearchFilter.NameFilter("BelneRo object"));
        }
    }

    // Upper-cased id of the book's shipment type, or null when there is none
    private static String upperCaseTypeId(BelneRo book) {
        ShipmentType shipmentType = book.getShipmentType();
        String id = shipmentType != null ? shipmentType.getId() : null;
        return id != null ? id.toUpperCase(Locale.ROOT) : null;
    }
}
