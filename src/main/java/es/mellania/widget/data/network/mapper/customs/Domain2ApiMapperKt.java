/*
 * Converts customs domain models into API request objects. Each mapper replaces null text fields
 * with fixed defaults so the request constructors get non-null strings. The payment confirmation
 * mapper calls the breakdown mapper once per breakdown item. The block mapper fills a missing app,
 * action code and blocking time with constants. The mappers keep no state between calls.
 */
package es.mellania.widget.data.network.mapper.customs;

import es.mellania.widget.data.network.model.ApiCustomsRequest;
import es.mellania.widget.domain.model.BreakdownSimple;
import es.mellania.widget.domain.model.customs.CustomsBlock;
import es.mellania.widget.domain.model.customs.CustomsInfoPayment;
import es.mellania.widget.domain.model.customs.PaymentInfo;

import java.util.ArrayList;
import java.util.Collection;

public final class Domain2ApiMapperKt {

public static final ApiCustomsRequest.ApiPaymentConfirmation toApiPaymentRequest(CustomsInfoPayment customsInfoPayment) {
        String shipCode = customsInfoPayment.getShipmentCode();
        if (shipCode == null) {
            shipCode = "";
        }
        String ticket = customsInfoPayment.getTicketId();
        if (ticket == null) {
            ticket = "";
        }
        String transactionId = customsInfoPayment.getTransactionId();
        String transaction = transactionId != null ? transactionId : "";
        // The breakdown is a raw Iterable, so each item is cast to BreakdownSimple, and an element
        // of another type throws ClassCastException. A null breakdown is passed on as null rather
        // than as an empty list.
        Iterable breakdown = customsInfoPayment.getBreakdown();
        ArrayList<ApiCustomsRequest.ApiBreakdown> apiBreakdown = null;
        if (breakdown != null) {
            // Presize with the collection's size, or 10 when it is not a collection
            ArrayList<ApiCustomsRequest.ApiBreakdown> mapped = new ArrayList<>(
                    breakdown instanceof Collection ? ((Collection<?>) breakdown).size() : 10);
            for (Object item : breakdown) {
                mapped.add(toBreakdownSimple((BreakdownSimple) item));
            }
            apiBreakdown = mapped;
        }
        return new ApiCustomsRequest.ApiPaymentConfirmation(shipCode, ticket, transaction, apiBreakdown);
    }

public static final ApiCustomsRequest.ApiCustomsBlock toApiBlockRequest(CustomsBlock customsBlock) {
        String shipmentCode = customsBlock.getShipmentCode();
        if (shipmentCode == null) {
            shipmentCode = "";
        }
        String app = customsBlock.getApp();
        if (app == null) {
            app = "2";
        }
        String actionCode = customsBlock.getActionCode();
        if (actionCode == null) {
            actionCode = "B";
        }
        Integer blockingMinutes = customsBlock.getBlockingMinutes();
        // A missing blocking time becomes 30 minutes. For example, a block whose app, action code
        // and minutes are all null is sent as app "2", action "B" and 30 minutes.
        return new ApiCustomsRequest.ApiCustomsBlock(shipmentCode, app, actionCode, blockingMinutes != null ? blockingMinutes.intValue() : 30);
    }

public static final ApiCustomsRequest.ApiBreakdown toBreakdownSimple(BreakdownSimple breakdownSimple) {
        String id = breakdownSimple.getId();
        // One empty string is the fallback for both id and name, and str is replaced only when the
        // name is non-null.
        String str = "";
        if (id == null) {
            id = str;
        }
        String name = breakdownSimple.getName();
        if (name != null) {
            str = name;
        }
        return new ApiCustomsRequest.ApiBreakdown(id, str, breakdownSimple.getTotalPrice());
    }

public static final ApiCustomsRequest.ApiCustomsPaymentInformation toApiCustomsPaymentInformation(PaymentInfo paymentInfo) {
        // These fields pass straight through with no null defaults, unlike the other mappers here.
        return new ApiCustomsRequest.ApiCustomsPaymentInformation(paymentInfo.getTotalAmount(), paymentInfo.getTotalPaymentAmount(), paymentInfo.getTotalElements(), paymentInfo.getShipmentCode());
    }
}
