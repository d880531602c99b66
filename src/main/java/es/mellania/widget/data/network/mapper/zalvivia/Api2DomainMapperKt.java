package es.mellania.widget.data.network.mapper.zalvivia;

import kotlin.collections.CollectionsKt;
import es.mellania.widget.data.network.model.ApiZalviViaResponse;
import es.mellania.widget.domain.model.shipment.ShipmentRate;
import es.mellania.widget.domain.model.shipment.ShipmentRateExtra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.EmptyList;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"Les/mellania/widget/data/network/model/ApiZalviViaResponse$Rate;", "Les/mellania/widget/domain/model/shipment/ShipmentRate;", "toDomainRates", "(Les/mellania/widget/data/network/model/ApiZalviViaResponse$Rate;)Les/mellania/widget/domain/model/shipment/ShipmentRate;", "data_release"}, mv = {1, 4, 0})
public final class Api2DomainMapperKt {
    public static final ShipmentRate toDomainRates(ApiZalviViaResponse.Rate rate) {
        List<ShipmentRateExtra> list;
        List<ShipmentRateExtra> list2;
        int productCode = rate.getProductCode();
        String productDesc = rate.getProductDesc();
        if (productDesc == null) {
            productDesc = "";
        }
        String type = rate.getType();
        // "PR" and "ST" are matched by hash code first, as the compiled string switch does
        ShipmentRate.Type rateType = type != null ? type.hashCode() == 2562 ? type.equals("PR") ? ShipmentRate.Type.PREMIUM : ShipmentRate.Type.OTHER : (type.hashCode() == 2657 && type.equals("ST")) ? ShipmentRate.Type.STANDARD : ShipmentRate.Type.OTHER : ShipmentRate.Type.OTHER;
        double finalBasePrice = rate.getFinalBasePrice();
        double totalPrice = rate.getTotalPrice();
        List complements = rate.getComplements();
        if (complements != null) {
            Iterable complementItems = (Iterable) complements;
            Collection complementExtras = new ArrayList(CollectionsKt.collectionSizeOrDefault(complements, 10));
            Iterator it = complementItems.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                ApiZalviViaResponse.Complement complement = (ApiZalviViaResponse.Complement) item;
                String complementTariffDesc;
                complementExtras.add(new ShipmentRateExtra(complement != null ? complement.getComplementTariffCode() : -1, (complement == null || (complementTariffDesc = complement.getComplementTariffDesc()) == null) ? "" : complementTariffDesc, complement != null ? complement.getFinalBasePrice() : 0.0d));
            }
            list = (List) complementExtras;
        } else {
            list = (List) EmptyList.INSTANCE;
        }
        List extraValues = rate.getVa();
        if (extraValues != null) {
            Iterable extraValueItems = (Iterable) extraValues;
            Collection valueExtras = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraValues, 10));
            Iterator valueIterator = extraValueItems.iterator();
            while (valueIterator.hasNext()) {
                Object item = valueIterator.next();
                ApiZalviViaResponse.ExtraValue value = (ApiZalviViaResponse.ExtraValue) item;
                String extraValueDesc;
                valueExtras.add(new ShipmentRateExtra(value != null ? value.getExtraValueCod() : -1, (value == null || (extraValueDesc = value.getExtraValueDesc()) == null) ? "" : extraValueDesc, value != null ? value.getTotalPrice() : 0.0d));
            }
            list2 = (List) valueExtras;
        } else {
            list2 = (List) EmptyList.INSTANCE;
        }
        return new ShipmentRate(productCode, productDesc, rateType, finalBasePrice, totalPrice, list, list2);
    }
}
