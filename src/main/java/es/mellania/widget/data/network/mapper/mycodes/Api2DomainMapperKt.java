package es.mellania.widget.data.network.mapper.mycodes;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import es.mellania.widget.data.network.model.ApiMyCodesResponse;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.domain.model.MyCodeDetail;
import es.mellania.widget.domain.model.MyCodeElement;
import es.mellania.widget.domain.model.MyCodesResponse;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.domain.model.SourceLocationType;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u0011\u0010\u0006\u001a\u00020\u0005*\u00020\u0004\u00a2\u0006\u0004\b\u0006\u0010\u0007\u001a\u0011\u0010\n\u001a\u00020\t*\u00020\b\u00a2\u0006\u0004\b\n\u0010\u000b\u001a\u0011\u0010\u000e\u001a\u00020\r*\u00020\f\u00a2\u0006\u0004\b\u000e\u0010\u000f\u001a\u0011\u0010\u0012\u001a\u00020\u0011*\u00020\u0010\u00a2\u0006\u0004\b\u0012\u0010\u0013\u001a\u0011\u0010\u000e\u001a\u00020\r*\u00020\u0014\u00a2\u0006\u0004\b\u000e\u0010\u0015\u001a\u0011\u0010\u0017\u001a\u00020\u0011*\u00020\u0016\u00a2\u0006\u0004\b\u0017\u0010\u0018\u00a8\u0006\u0019", d2 = {"Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiMyCodes;", "Les/mellania/widget/domain/model/MyCodesResponse;", "toMyCodesResponse", "(Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiMyCodes;)Les/mellania/widget/domain/model/MyCodesResponse;", "Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiCode;", "Les/mellania/widget/domain/model/MyCodeElement;", "toMyCodeElement", "(Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiCode;)Les/mellania/widget/domain/model/MyCodeElement;", "Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiDetailCode;", "Les/mellania/widget/domain/model/MyCodeDetail;", "toMyCodeDetailResponse", "(Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiDetailCode;)Les/mellania/widget/domain/model/MyCodeDetail;", "Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiSender;", "Les/mellania/widget/domain/model/ShipmentUserData;", "toShipmentUserData", "(Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiSender;)Les/mellania/widget/domain/model/ShipmentUserData;", "Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiAddressSender;", "Les/mellania/widget/domain/Profile$Address;", "toAddressSender", "(Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiAddressSender;)Les/mellania/widget/domain/Profile$Address;", "Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiReceiver;", "(Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiReceiver;)Les/mellania/widget/domain/model/ShipmentUserData;", "Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiAddressReceiver;", "toAddressReceiver", "(Les/mellania/widget/data/network/model/ApiMyCodesResponse$ApiAddressReceiver;)Les/mellania/widget/domain/Profile$Address;", "data_release"}, mv = {1, 4, 0})
public final class Api2DomainMapperKt {
    public static final Profile.Address toAddressReceiver(ApiMyCodesResponse.ApiAddressReceiver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toAddressReceiver");
        String number = receiver.getNumber();
        if (number == null) {
            number = "";
        }
        String portal = receiver.getPortal();
        if (portal == null) {
            portal = "";
        }
        String block = receiver.getBlock();
        if (block == null) {
            block = "";
        }
        String stairway = receiver.getStairway();
        if (stairway == null) {
            stairway = "";
        }
        String floor = receiver.getFloor();
        if (floor == null) {
            floor = "";
        }
        String door = receiver.getDoor();
        if (door == null) {
            door = "";
        }
        String city = receiver.getCity();
        if (city == null) {
            city = "";
        }
        String province = receiver.getProvince();
        if (province == null) {
            province = "";
        }
        return new Profile.Address(receiver.getAddress(), number, portal, block, stairway, floor, door, city, province, receiver.getPostalCode(), null);
    }

    public static final Profile.Address toAddressSender(ApiMyCodesResponse.ApiAddressSender sender) {
        Intrinsics.checkNotNullParameter(sender, "$this$toAddressSender");
        String address = sender.getAddress();
        String str = "";
        if (address == null) {
            address = str;
        }
        String number = sender.getNumber();
        if (number == null) {
            number = str;
        }
        String portal = sender.getPortal();
        if (portal == null) {
            portal = str;
        }
        String block = sender.getBlock();
        if (block == null) {
            block = str;
        }
        String stairway = sender.getStairway();
        if (stairway == null) {
            stairway = str;
        }
        String floor = sender.getFloor();
        if (floor == null) {
            floor = str;
        }
        String door = sender.getDoor();
        if (door == null) {
            door = str;
        }
        String city = sender.getCity();
        if (city == null) {
            city = str;
        }
        String province = sender.getProvince();
        if (province == null) {
            province = str;
        }
        String postalCode = sender.getPostalCode();
        if (postalCode != null) {
            str = postalCode;
        }
        return new Profile.Address(address, number, portal, block, stairway, floor, door, city, province, str, null);
    }

    public static final MyCodeDetail toMyCodeDetailResponse(ApiMyCodesResponse.ApiDetailCode code) {
        Intrinsics.checkNotNullParameter(code, "$this$toMyCodeDetailResponse");
        String codeValue = code.getCode();
        if (codeValue == null) {
            codeValue = "";
        }
        String alias = code.getAlias();
        if (alias == null) {
            alias = "";
        }
        String expirationDate = code.getExpirationDate();
        if (expirationDate == null) {
            expirationDate = "";
        }
        Boolean isExpired = code.isExpired();
        boolean expired = false;
        if (isExpired != null) {
            expired = isExpired.booleanValue();
        }
        ApiMyCodesResponse.ApiSender sender = code.getSender();
        ShipmentUserData shipmentUserData = sender != null? toShipmentUserData(sender) : null;
        ApiMyCodesResponse.ApiReceiver receiver = code.getReceiver();
        return new MyCodeDetail(codeValue, alias, expirationDate, expired, shipmentUserData, receiver != null? toShipmentUserData(receiver) : null);
    }

    public static final MyCodeElement toMyCodeElement(ApiMyCodesResponse.ApiCode apiCode) {
        Intrinsics.checkNotNullParameter(apiCode, "$this$toMyCodeElement");
        String code = apiCode.getCode();
        if (code == null) {
            code = "";
        }
        String type = apiCode.getType();
        if (type == null) {
            type = "";
        }
        String alias = apiCode.getAlias();
        if (alias == null) {
            alias = "";
        }
        String receiver = apiCode.getReceiver();
        if (receiver == null) {
            receiver = "";
        }
        String address = apiCode.getAddress();
        if (address == null) {
            address = "";
        }
        String info = apiCode.getInfo();
        if (info == null) {
            info = "";
        }
        String date = apiCode.getDate();
        if (date == null) {
            date = "";
        }
        Boolean expired = apiCode.isExpired();
        return new MyCodeElement(code, type, alias, receiver, address, info, date, expired != null ? expired.booleanValue() : false, SourceLocationType.Companion.convertStringToEnum(apiCode.getSourceLocationType()));
    }

    public static final MyCodesResponse toMyCodesResponse(ApiMyCodesResponse.ApiMyCodes apiMyCodes) {
        Intrinsics.checkNotNullParameter(apiMyCodes, "$this$toMyCodesResponse");
        Iterable codes = apiMyCodes.getCodes();
        if (codes == null) {
            codes = EmptyList.INSTANCE;
        }
        ArrayList<MyCodeElement> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
        for (ApiMyCodesResponse.ApiCode code : (Iterable<ApiMyCodesResponse.ApiCode>) codes) {
            arrayList.add(toMyCodeElement(code));
        }
        return new MyCodesResponse(arrayList);
    }

    public static final ShipmentUserData toShipmentUserData(ApiMyCodesResponse.ApiReceiver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toShipmentUserData");
        String str = "";
        String name = receiver.getName();
        String surname1 = receiver.getSurname1();
        if (surname1 == null) {
            surname1 = str;
        }
        String surname2 = receiver.getSurname2();
        if (surname2 == null) {
            surname2 = str;
        }
        Profile.Data data = new Profile.Data(name, surname1, surname2, null);
        Profile.Address addressReceiver = toAddressReceiver(receiver.getAddress());
        String email = receiver.getEmail();
        if (email == null) {
            email = str;
        }
        String phoneNumber = receiver.getPhoneNumber();
        if (phoneNumber == null) {
            phoneNumber = str;
        }
        String prefix = receiver.getPrefix();
        if (prefix == null) {
            prefix = str;
        }
        return new ShipmentUserData(data, null, addressReceiver, new Profile.Contact(email, prefix, phoneNumber));
    }

    public static final ShipmentUserData toShipmentUserData(ApiMyCodesResponse.ApiSender apiSender) {
        Intrinsics.checkNotNullParameter(apiSender, "$this$toShipmentUserData");
        String str = "";
        String name = apiSender.getName();
        if (name == null) {
            name = str;
        }
        String surname1 = apiSender.getSurname1();
        if (surname1 == null) {
                surname1 = str;
        }
        String surname2 = apiSender.getSurname2();
        if (surname2 == null) {
            surname2 = str;
        }
        Profile.Data data = new Profile.Data(name, surname1, surname2, null);
        Profile.Address addressSender = toAddressSender(apiSender.getAddress());
        String email = apiSender.getEmail();
        if (email == null) {
            email = str;
        }
        String phoneNumber = apiSender.getPhoneNumber();
        if (phoneNumber == null) {
            phoneNumber = str;
        }
        String prefix = apiSender.getPrefix();
        if (prefix == null) {
            prefix = str;
        }
        return new ShipmentUserData(data, null, addressSender, new Profile.Contact(email, prefix, phoneNumber));
    }
}
