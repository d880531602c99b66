package es.mellania.widget.data.network.mapper.zalvivia;

import kotlin.collections.CollectionsKt;
import es.mellania.widget.data.network.model.ApiZalviViaRequest;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.domain.model.Measurements;
import es.mellania.widget.domain.model.ReceiverType;
import es.mellania.widget.domain.model.ShipmentDeliveryAddress;
import es.mellania.widget.domain.model.ShipmentExtra;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.ZalviViaReceiver;
import es.mellania.widget.domain.model.ZalviViaSender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.EmptyList;

@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u0011\u0010\u0005\u001a\u00020\u0004*\u00020\0\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Les/mellania/widget/domain/model/ZalviViaData;", "Les/mellania/widget/data/network/model/ApiZalviViaRequest$RatesRequest;", "toApiRates", "(Les/mellania/widget/domain/model/ZalviViaData;)Les/mellania/widget/data/network/model/ApiZalviViaRequest$RatesRequest;", "Les/mellania/widget/data/network/model/ApiZalviViaRequest$PreRegisterRequest;", "toApiPreRegister", "(Les/mellania/widget/domain/model/ZalviViaData;)Les/mellania/widget/data/network/model/ApiZalviViaRequest$PreRegisterRequest;", "data_release"}, mv = {1, 4, 0})
public final class Domain2ApiMapperKt {

    public static final ApiZalviViaRequest.RatesRequest toApiRates(ZalviViaData shipmentData) {
        List<ApiZalviViaRequest.ExtraValues> list;
        String receiverCode = "OTHER";
        ZalviViaReceiver receiver = shipmentData.getReceiver();
        ReceiverType type = null;
        if (receiver != null) {
            type = receiver.getType();
        }
        if (type != null) {
            int branch = Domain2ApiMapperKt$WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
            if (branch == 1) {
                receiverCode = "LS";
            } else if (branch == 2) {
                receiverCode = "ST";
            }
        }
        ZalviViaReceiver receiverForAddress = shipmentData.getReceiver();
        ShipmentUserData data = null;
        if (receiverForAddress != null) {
            data = receiverForAddress.getData();
        }
        Profile.Address directionData = null;
        if (data != null) {
            directionData = data.getDirectionData();
        }
        Profile.Address address = directionData;
        String code;
        String postalCode = (address == null || (code = address.getPostalCode()) == null) ? "" : code;
        ZalviViaSender sender = shipmentData.getSender();
        ShipmentDeliveryAddress deliveryAddress = null;
        if (sender != null) {
            deliveryAddress = sender.getDeliveryAddress();
        }
        ShipmentDeliveryAddress shipmentDeliveryAddress = deliveryAddress;
        String id;
        String addressId = (shipmentDeliveryAddress == null || (id = shipmentDeliveryAddress.getId()) == null) ? "" : id;
        List shipmentExtras = shipmentData.getShipmentExtras();
        if (shipmentExtras != null) {
            Iterable extraItems = (Iterable) shipmentExtras;
            Collection extraValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(shipmentExtras, 10));
            Iterator it = extraItems.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                ShipmentExtra extra = (ShipmentExtra) item;
                extraValues.add(new ApiZalviViaRequest.ExtraValues(extra.getId(), ""));
            }
            list = (List) extraValues;
        } else {
            list = (List) EmptyList.INSTANCE;
        }
        // Missing measurements are sent as -1.0
        Measurements measurements = shipmentData.getMeasurements();
        Double height = null;
        if (measurements != null) {
            height = measurements.getHeight();
        }
        double tempHeight = (height != null ? height : Double.valueOf(-1.0d)).doubleValue();
        Measurements measurements2 = shipmentData.getMeasurements();
        Double length = null;
        if (measurements2 != null) {
            length = measurements2.getLength();
        }
        double tempLength = (length != null ? length : Double.valueOf(-1.0d)).doubleValue();
        Measurements measurements3 = shipmentData.getMeasurements();
        Double volumetricWeight = null;
        if (measurements3 != null) {
            volumetricWeight = measurements3.getVolumetricWeight();
        }
        double tempVolume = (volumetricWeight != null ? volumetricWeight : Double.valueOf(-1.0d)).doubleValue();
        Measurements measurements4 = shipmentData.getMeasurements();
        Double weight = null;
        if (measurements4 != null) {
            weight = measurements4.getWeight();
        }
        double tempWeight = (weight != null ? weight : Double.valueOf(-1.0d)).doubleValue();
        Measurements measurements5 = shipmentData.getMeasurements();
        Double width = null;
        if (measurements5 != null) {
            width = measurements5.getWidth();
        }
        return new ApiZalviViaRequest.RatesRequest(receiverCode, list, new ApiZalviViaRequest.Measures(tempHeight, tempLength, tempVolume, tempWeight, (width != null ? width : Double.valueOf(-1.0d)).doubleValue()), postalCode, addressId);
    }

    public static final ApiZalviViaRequest.PreRegisterRequest toApiPreRegister(ZalviViaData shipmentData) {
        ZalviViaSender sender = shipmentData.getSender();
        ShipmentDeliveryAddress deliveryAddress;
        String id;
        return new ApiZalviViaRequest.PreRegisterRequest((sender == null || (deliveryAddress = sender.getDeliveryAddress()) == null || (id = deliveryAddress.getId()) == null) ? "" : id);
    }
}
