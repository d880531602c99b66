package es.mellania.widget.data.network.mapper.paymentgateway;

import kotlin.Metadata;

import kotlin.collections.CollectionsKt;

import es.mellania.widget.data.network.model.ApiPaymentGatewayRequest;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.domain.model.BreakdownSimple;
import es.mellania.widget.domain.model.ShipmentPaymentData;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.domain.model.customs.CustomsPayment;
import es.mellania.widget.domain.model.customs.ReceiverData;
import es.mellania.widget.domain.model.customs.ReceiverName;

import java.util.ArrayList;

import kotlin.text.StringsKt;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u0011\u0010\u0006\u001a\u00020\u0005*\u00020\u0004\u00a2\u0006\u0004\b\u0006\u0010\u0007\u001a\u0011\u0010\n\u001a\u00020\t*\u00020\b\u00a2\u0006\u0004\b\n\u0010\u000b\u001a\u0011\u0010\u000e\u001a\u00020\r*\u00020\f\u00a2\u0006\u0004\b\u000e\u0010\u000f\u001a\u0011\u0010\u0012\u001a\u00020\u0011*\u00020\u0010\u00a2\u0006\u0004\b\u0012\u0010\u0013\u001a\u0011\u0010\u0016\u001a\u00020\u0015*\u00020\u0014\u00a2\u0006\u0004\b\u0016\u0010\u0017\u00a8\u0006\u0018", d2 = {"Les/mellania/widget/domain/model/ShipmentPaymentData;", "Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentGateway;", "toApiPaymentGateway", "(Les/mellania/widget/domain/model/ShipmentPaymentData;)Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentGateway;", "Les/mellania/widget/domain/model/ShipmentUserData;", "Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentCompleteUser;", "toApiPaymentGatewayCompleteUser", "(Les/mellania/widget/domain/model/ShipmentUserData;)Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentCompleteUser;", "Les/mellania/widget/domain/Profile$Address;", "Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentAddress;", "toApiPaymentAddress", "(Les/mellania/widget/domain/Profile$Address;)Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentAddress;", "Les/mellania/widget/domain/model/customs/ReceiverData;", "Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentSimpleUser;", "toApiPaymentGatewaySimpleUser", "(Les/mellania/widget/domain/model/customs/ReceiverData;)Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPaymentSimpleUser;", "Les/mellania/widget/domain/model/customs/CustomsPayment;", "Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPayment;", "toApiPaymentGatewayRequest", "(Les/mellania/widget/domain/model/customs/CustomsPayment;)Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiPayment;", "Les/mellania/widget/domain/model/BreakdownSimple;", "Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiBreakdown;", "toApiPaymentGatewayBreakdownRequest", "(Les/mellania/widget/domain/model/BreakdownSimple;)Les/mellania/widget/data/network/model/ApiPaymentGatewayRequest$ApiBreakdown;", "data_release"}, mv = {1, 4, 0})
public final class Domain2ApiMapperKt {
    public static final ApiPaymentGatewayRequest.ApiPaymentAddress toApiPaymentAddress(Profile.Address toApiPaymentAddress) {
        // A part of the address left empty (portal, block and so on are optional) goes as "".
        return new ApiPaymentGatewayRequest.ApiPaymentAddress(cut(toApiPaymentAddress.getAddress(), 100), cut(toApiPaymentAddress.getNumber(), 5), cut(toApiPaymentAddress.getPortal(), 5), cut(toApiPaymentAddress.getBlock(), 5), cut(toApiPaymentAddress.getStaircase(), 5), cut(toApiPaymentAddress.getFloor(), 5), cut(toApiPaymentAddress.getDoor(), 5), cut(toApiPaymentAddress.getCity(), 50), cut(toApiPaymentAddress.getProvince(), 40), cut(toApiPaymentAddress.getPostalCode(), 5));
    }

    private static String cut(String value, int length) {
        return StringsKt.take(value == null ? "" : value, length);
    }

    public static final ApiPaymentGatewayRequest.ApiPaymentCompleteUser toApiPaymentGatewayCompleteUser(ShipmentUserData toApiPaymentGatewayCompleteUser) {
        String name;
        String surname1;
        String surname2;
        String phoneNumber;
        String email;
        ApiPaymentGatewayRequest.ApiPaymentAddress apiPaymentAddress;
        Profile.Data personalData = toApiPaymentGatewayCompleteUser.getPersonalData();
        String contactEmail = "";
        if (personalData == null || (name = personalData.getName()) == null) {
            name = "";
        }
        String apiName = StringsKt.take(name, 50);
        Profile.Data personalData2 = toApiPaymentGatewayCompleteUser.getPersonalData();
        if (personalData2 == null || (surname1 = personalData2.getSurname1()) == null) {
            surname1 = "";
        }
        String apiSurname1 = StringsKt.take(surname1, 50);
        Profile.Data personalData3 = toApiPaymentGatewayCompleteUser.getPersonalData();
        if (personalData3 == null || (surname2 = personalData3.getSurname2()) == null) {
            surname2 = "";
        }
        String apiSurname2 = StringsKt.take(surname2, 50);
        String apiEmptyField = StringsKt.take("", 15);
        Profile.Contact privacyData = toApiPaymentGatewayCompleteUser.getPrivacyData();
        if (privacyData == null || (phoneNumber = privacyData.getPhoneNumber()) == null) {
            phoneNumber = "";
        }
        String apiPhoneNumber = StringsKt.take(phoneNumber, 16);
        Profile.Contact privacyData2 = toApiPaymentGatewayCompleteUser.getPrivacyData();
        if (privacyData2 != null && (email = privacyData2.getEmail()) != null) {
            contactEmail = email;
        }
        String apiEmail = StringsKt.take(contactEmail, 50);
        Profile.Address directionData = toApiPaymentGatewayCompleteUser.getDirectionData();
        if (directionData != null) {
            apiPaymentAddress = toApiPaymentAddress(directionData);
        } else {
            apiPaymentAddress = null;
        }
        return new ApiPaymentGatewayRequest.ApiPaymentCompleteUser(apiName, apiSurname1, apiSurname2, apiEmptyField, apiPhoneNumber, apiEmail, apiPaymentAddress);
    }

    public static final ApiPaymentGatewayRequest.ApiPayment toApiPaymentGatewayRequest(CustomsPayment toApiPaymentGatewayRequest) {
        Float amount;
        Double totalAmount = toApiPaymentGatewayRequest.getTotalAmount();
        ArrayList arrayList = null;
        if (totalAmount != null) {
            amount = Float.valueOf((float) totalAmount.doubleValue());
        } else {
            amount = null;
        }
        Iterable<BreakdownSimple> breakdown = toApiPaymentGatewayRequest.getBreakdown();
        if (breakdown != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(breakdown, 10));
            for (BreakdownSimple breakdownSimple : breakdown) {
                arrayList.add(toApiPaymentGatewayBreakdownRequest(breakdownSimple));
            }
        }
        return new ApiPaymentGatewayRequest.ApiPayment(amount, arrayList);
    }

    public static final ApiPaymentGatewayRequest.ApiPaymentSimpleUser toApiPaymentGatewaySimpleUser(ReceiverData toApiPaymentGatewaySimpleUser) {
        String name;
        String surname;
        String idCardNumberValue;
        String phoneValue;
        String emailValue;
        String addressValue;
        String cityValue;
        String postalCodeValue;
        ReceiverName nameObject = toApiPaymentGatewaySimpleUser.getNameObject();
        if (nameObject == null || (name = nameObject.getName()) == null) {
            name = "";
        }
        String apiName = StringsKt.take(name, 20);
        ReceiverName nameObject2 = toApiPaymentGatewaySimpleUser.getNameObject();
        if (nameObject2 == null || (surname = nameObject2.getSurname()) == null) {
            surname = "";
        }
        String apiSurname = StringsKt.take(surname, 60);
        String idCardNumber = toApiPaymentGatewaySimpleUser.getIdCardNumber();
        if (idCardNumber == null) {
            idCardNumberValue = "";
        } else {
            idCardNumberValue = idCardNumber;
        }
        String apiIdCardNumber = StringsKt.take(idCardNumberValue, 20);
        String phone = toApiPaymentGatewaySimpleUser.getPhone();
        if (phone == null) {
            phoneValue = "";
        } else {
            phoneValue = phone;
        }
        String apiPhone = StringsKt.take(phoneValue, 16);
        String email = toApiPaymentGatewaySimpleUser.getEmail();
        if (email == null) {
            emailValue = "";
        } else {
            emailValue = email;
        }
        String apiEmail = StringsKt.take(emailValue, 50);
        // Address, city and postal code are passed on without a length limit
        String address = toApiPaymentGatewaySimpleUser.getAddress();
        if (address == null) {
            addressValue = "";
        } else {
            addressValue = address;
        }
        String city = toApiPaymentGatewaySimpleUser.getCity();
        if (city == null) {
            cityValue = "";
        } else {
            cityValue = city;
        }
        String postalCode = toApiPaymentGatewaySimpleUser.getPostalCode();
        if (postalCode == null) {
            postalCodeValue = "";
        } else {
            postalCodeValue = postalCode;
        }
        return new ApiPaymentGatewayRequest.ApiPaymentSimpleUser(apiName, apiSurname, apiIdCardNumber, apiPhone, apiEmail, addressValue, cityValue, postalCodeValue);
    }

    public static final ApiPaymentGatewayRequest.ApiBreakdown toApiPaymentGatewayBreakdownRequest(BreakdownSimple toApiPaymentGatewayBreakdownRequest) {
        return new ApiPaymentGatewayRequest.ApiBreakdown(toApiPaymentGatewayBreakdownRequest.getId(), toApiPaymentGatewayBreakdownRequest.getName(), toApiPaymentGatewayBreakdownRequest.getTotalPrice());
    }

    public static final ApiPaymentGatewayRequest.ApiPaymentGateway toApiPaymentGateway(ShipmentPaymentData toApiPaymentGateway) {
        ApiPaymentGatewayRequest.ApiPaymentCompleteUser apiPaymentCompleteUser;
        ApiPaymentGatewayRequest.ApiPaymentSimpleUser apiPaymentSimpleUser;
        ApiPaymentGatewayRequest.ApiPayment apiPayment;
        String shipmentCode = toApiPaymentGateway.getShipmentCode();
        String transactionId = toApiPaymentGateway.getTransactionId();
        String type = toApiPaymentGateway.getType();
        ShipmentUserData sender = toApiPaymentGateway.getSender();
        if (sender != null) {
            apiPaymentCompleteUser = toApiPaymentGatewayCompleteUser(sender);
        } else {
            apiPaymentCompleteUser = null;
        }
        ReceiverData receiver = toApiPaymentGateway.getReceiver();
        if (receiver != null) {
            apiPaymentSimpleUser = toApiPaymentGatewaySimpleUser(receiver);
        } else {
            apiPaymentSimpleUser = null;
        }
        CustomsPayment paymentData = toApiPaymentGateway.getPaymentData();
        if (paymentData != null) {
            apiPayment = toApiPaymentGatewayRequest(paymentData);
        } else {
            apiPayment = null;
        }
        return new ApiPaymentGatewayRequest.ApiPaymentGateway(shipmentCode, transactionId, type, apiPaymentCompleteUser, apiPaymentSimpleUser, apiPayment);
    }
}
