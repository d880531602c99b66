package es.mellania.widget.data.network.mapper.belnero;

import kotlin.Metadata;

import kotlin.collections.CollectionsKt;

import es.mellania.widget.data.network.model.ApiBelneRoRequest;
import es.mellania.widget.domain.model.belnero.LastDeliveryState;
import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.ShipmentType;
import es.mellania.widget.domain.model.shipment.Shipment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u0017\u0010\u0007\u001a\u00020\u0006*\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\u0004\b\u0007\u0010\b\u001a\u0011\u0010\n\u001a\u00020\t*\u00020\u0005\u00a2\u0006\u0004\b\n\u0010\u000b\u001a\u0013\u0010\u000e\u001a\u00020\r*\u0004\u0018\u00010\f\u00a2\u0006\u0004\b\u000e\u0010\u000f\u001a\u0013\u0010\u0012\u001a\u00020\u0011*\u0004\u0018\u00010\u0010\u00a2\u0006\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0014", d2 = {"Les/mellania/widget/domain/model/belnero/BelneRo;", "Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiModifyBelnero;", "toApiModifyBelnero", "(Les/mellania/widget/domain/model/belnero/BelneRo;)Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiModifyBelnero;", "", "Les/mellania/widget/domain/model/shipment/Shipment;", "Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiRegisterPaqbooks;", "toApiRegisterPaqBooks", "(Ljava/util/List;)Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiRegisterPaqbooks;", "Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiRegisterBelnero;", "toApiRegisterBelnero", "(Les/mellania/widget/domain/model/shipment/Shipment;)Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiRegisterBelnero;", "Les/mellania/widget/domain/model/belnero/LastDeliveryState;", "Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiLastDeliveryState;", "toApiBelneroLastDeliveryState", "(Les/mellania/widget/domain/model/belnero/LastDeliveryState;)Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiLastDeliveryState;", "Les/mellania/widget/domain/model/belnero/ShipmentType;", "Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiShipmentType;", "toApiShipmentType", "(Les/mellania/widget/domain/model/belnero/ShipmentType;)Les/mellania/widget/data/network/model/ApiBelneRoRequest$ApiShipmentType;", "data_release"}, mv = {1, 4, 0})
public final class Domain2ApiMapperKt {
    public static final ApiBelneRoRequest.ApiModifyBelnero toApiModifyBelnero(BelneRo toApiModifyBelnero) {
        return new ApiBelneRoRequest.ApiModifyBelnero(toApiModifyBelnero.getCode(), toApiModifyBelnero.getAlias(), toApiModifyBelnero.getFollow(), toApiModifyBelnero.getBelneroWithStar(), toApiModifyBelnero.getShowInHome());
    }

    public static final ApiBelneRoRequest.ApiRegisterPaqbooks toApiRegisterPaqBooks(List<Shipment> toApiRegisterPaqBooks) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(toApiRegisterPaqBooks, 10));
        for (Shipment shipment : toApiRegisterPaqBooks) {
            arrayList.add(toApiRegisterBelnero(shipment));
        }
        return new ApiBelneRoRequest.ApiRegisterPaqbooks(arrayList);
    }

    public static final ApiBelneRoRequest.ApiRegisterBelnero toApiRegisterBelnero(Shipment shipment) {
        String alias = shipment.getAlias();
        String code = shipment.getCode();
        String expedition = shipment.getExpedition();
        Boolean isFavourite = shipment.isFavourite();
        ApiBelneRoRequest.ApiLastDeliveryState apiBelneroLastDeliveryState = toApiBelneroLastDeliveryState(shipment.getLastDeliveryState());
        String type = shipment.getType().getType();
        ShipmentType shipmentType = shipment.getShipmentType();
        return new ApiBelneRoRequest.ApiRegisterBelnero(code, alias, isFavourite, expedition, apiBelneroLastDeliveryState, type, toApiShipmentType(shipmentType));
    }

    public static final ApiBelneRoRequest.ApiLastDeliveryState toApiBelneroLastDeliveryState(LastDeliveryState toApiBelneroLastDeliveryState) {
        String str;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        String id = toApiBelneroLastDeliveryState != null ? toApiBelneroLastDeliveryState.getId() : null;
        String state = toApiBelneroLastDeliveryState != null ? toApiBelneroLastDeliveryState.getState() : null;
        Object phaseCode = toApiBelneroLastDeliveryState != null ? toApiBelneroLastDeliveryState.getPhaseCode() : null;
        String valueOf = phaseCode != null ? String.valueOf(phaseCode) : "";
        if (toApiBelneroLastDeliveryState != null) {
            date = toApiBelneroLastDeliveryState.getDate();
        }
        if (date == null || (str = simpleDateFormat.format(date)) == null) {
            str = "";
        }
        return new ApiBelneRoRequest.ApiLastDeliveryState(id, state, str, valueOf);
    }

    public static final ApiBelneRoRequest.ApiShipmentType toApiShipmentType(ShipmentType shipmentType) {
        return new ApiBelneRoRequest.ApiShipmentType(shipmentType != null ? shipmentType.getId() : null, shipmentType != null ? shipmentType.getDescription() : null);
    }
}
