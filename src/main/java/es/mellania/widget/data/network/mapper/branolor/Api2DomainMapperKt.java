package es.mellania.widget.data.network.mapper.branolor;

import es.mellania.widget.data.network.model.ApiBranoLorRequest;
import es.mellania.widget.data.network.model.ApiBranoLorResponse;
import es.mellania.widget.domain.model.branoLor.BranoLor;
import es.mellania.widget.domain.model.branoLor.OTPCode;
import es.mellania.widget.domain.model.branoLor.UserPhone;

import java.util.ArrayList;
import java.util.List;

public final class Api2DomainMapperKt {

/**
 * Convert an API closer card model to a domain one.
 * */

public static final BranoLor toBranoLor(ApiBranoLorResponse.ApiBranoLor apiBranoLor) {
        String number = apiBranoLor.getNumber();
        String prefixPhone = apiBranoLor.getPrefixPhone();
        String phone = apiBranoLor.getPhone();
        String cardHolderName = apiBranoLor.getCardHolderName();
        String cardHolderFirstSurname = apiBranoLor.getCardHolderFirstSurname();
        String cardHolderSecondSurname = apiBranoLor.getCardHolderSecondSurname();
        // The constructor order differs from the getter order above: holder name and surnames
        // first, then phone, prefix and number last. All are strings, so a swap still compiles.
        return new BranoLor(cardHolderName, cardHolderFirstSurname, cardHolderSecondSurname, phone, prefixPhone, number);
    }

/**
 * Convert a domain user phone model to an api one-time-password request.
 * */

public static final ApiBranoLorRequest.APIRequestOTPCode toAPIRequestOTPCode(UserPhone userPhone) {
        // Only the phone number goes into the request.
        return new ApiBranoLorRequest.APIRequestOTPCode(userPhone.getPhone());
    }

/**
 * Convert a validate one-time-password model to a api one.
 * */

public static final ApiBranoLorRequest.APIValidateOTPCode toAPIValidateOTPCode(OTPCode otpCode) {
        // The code goes first, then the phone.
        return new ApiBranoLorRequest.APIValidateOTPCode(otpCode.getOtp(), otpCode.getPhone());
    }

/**
 * Convert a list of api closer card models to a list of domain ones.
 * */

public static final List<BranoLor> toBranoLorList(List<ApiBranoLorResponse.ApiBranoLor> apiCloserCards) {
        List<BranoLor> list = new ArrayList<>();
        // A null list throws here, and an empty list gives an empty result. Cards keep their
        // order, one to one.
        for (ApiBranoLorResponse.ApiBranoLor it : apiCloserCards) {
            list.add(toBranoLor(it));
        }
        return list;
    }
}
