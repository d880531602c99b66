/*
 * Converts shipment data from the network response into domain objects, both for shipment lists
 * and for a single shipment's detail. toShipments runs toShipment over each element. toShipment
 * and toShipmentDetail both pass the last delivery state and the shipment type to their own
 * mappers, and toShipmentDetail also maps the sender and receiver through toShipmentUser, which in
 * turn maps the nested address. The state, type, user and address mappers accept null and return
 * an object filled with empty strings, so those parts are never null. The office is mapped only
 * when present and otherwise stays null, type strings go through enum converters, and the delivery
 * date is parsed from text.
 */
package es.mellania.widget.data.network.mapper.shipment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import es.mellania.widget.data.network.model.ApiShipmentResponse;
import es.mellania.widget.domain.model.belnero.DeliveryStatus;
import es.mellania.widget.domain.model.belnero.LastDeliveryState;
import es.mellania.widget.domain.model.belnero.BelneRoAddress;
import es.mellania.widget.domain.model.belnero.BelneRoOffice;
import es.mellania.widget.domain.model.belnero.BelneRoType;
import es.mellania.widget.domain.model.belnero.BelneRoUser;
import es.mellania.widget.domain.model.belnero.ShipmentType;
import es.mellania.widget.domain.model.shipment.Shipment;
import es.mellania.widget.domain.model.shipment.ShipmentDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import core.functional.Outcome;

public final class Api2DomainMapperKt {
    /**
     * Missing coordinates become 0.0 rather than null, so an absent position reads as latitude 0.0
     * and longitude 0.0. A missing office id, postal code or address becomes an empty string.
     */
    public static final BelneRoOffice toOffice(ApiShipmentResponse.ApiBelneroOffice $this$toOffice) {
        Intrinsics.checkNotNullParameter($this$toOffice, "$this$toOffice");
        String officeId = $this$toOffice.getOfficeId();
        if (officeId == null) {
            officeId = "";
        }
        Double latitude = $this$toOffice.getLatitude();
        double lat = latitude != null ? latitude.doubleValue() : 0.0d;
        Double longitude = $this$toOffice.getLongitude();
        double lng = longitude != null ? longitude.doubleValue() : 0.0d;
        String postalCode = $this$toOffice.getPostalCode();
        if (postalCode == null) {
            postalCode = "";
        }
        String address = $this$toOffice.getAddress();
        // The constructor takes the address before the postal code, the reverse of the order in
        // which they are read above.
        return new BelneRoOffice(officeId, lat, lng, address != null ? address : "", postalCode);
    }

    /**
     * A null favourite flag counts as false, and null alias, code and expedition become empty
     * strings. A null last delivery state or shipment type still produces a non-null object,
     * because the mappers below accept null.
     */
    public static final Shipment toShipment(ApiShipmentResponse.ApiShipment $this$toShipment) {
        Intrinsics.checkNotNullParameter($this$toShipment, "$this$toShipment");
        String alias = $this$toShipment.getAlias();
        String safeAlias = alias == null ? "" : alias;
        String code = $this$toShipment.getCode();
        String safeCode = code != null ? code : "";
        String expedition = $this$toShipment.getExpedition();
        String safeExpedition = expedition == null ? "" : expedition;
        Boolean isFavourite = $this$toShipment.isFavourite();
        return new Shipment(safeAlias, safeCode, safeExpedition, isFavourite != null ? isFavourite.booleanValue() : false, toShipmentLastDeliveryState($this$toShipment.getLastDeliveryState()), BelneRoType.Companion.convertStringToEnum($this$toShipment.getType()), toShipmentType($this$toShipment.getShipmentType()));
    }

    /**
     * Accepts null: a missing address gives a BelneRoAddress whose ten fields are all "", never a
     * null address.
     */
    public static final BelneRoAddress toShipmentAddress(ApiShipmentResponse.ApiShipmentAddress $this$toShipmentAddress) {
        String addressLine;
        String number;
        String portal;
        String block;
        String stairway;
        String floor;
        String door;
        String city;
        String province;
        // One test covers both a null address and a null field, so a partly filled address keeps
        // its present fields and only the null ones become empty.
        if ($this$toShipmentAddress == null || (addressLine = $this$toShipmentAddress.getAddress()) == null) {
            addressLine = "";
        }
        if ($this$toShipmentAddress == null || (number = $this$toShipmentAddress.getNumber()) == null) {
            number = "";
        }
        if ($this$toShipmentAddress == null || (portal = $this$toShipmentAddress.getPortal()) == null) {
            portal = "";
        }
        if ($this$toShipmentAddress == null || (block = $this$toShipmentAddress.getBlock()) == null) {
            block = "";
        }
        if ($this$toShipmentAddress == null || (stairway = $this$toShipmentAddress.getStairway()) == null) {
            stairway = "";
        }
        if ($this$toShipmentAddress == null || (floor = $this$toShipmentAddress.getFloor()) == null) {
            floor = "";
        }
        if ($this$toShipmentAddress == null || (door = $this$toShipmentAddress.getDoor()) == null) {
            door = "";
        }
        if ($this$toShipmentAddress == null || (city = $this$toShipmentAddress.getCity()) == null) {
            city = "";
        }
        if ($this$toShipmentAddress == null || (province = $this$toShipmentAddress.getProvince()) == null) {
            province = "";
        }
        // The postal code uses the inverted test but gives the same result: it stays empty unless
        // both the address and its postal code are non-null.
        String postalCode = "";
        String apiPostalCode;
        if ($this$toShipmentAddress != null && (apiPostalCode = $this$toShipmentAddress.getPostalCode()) != null) {
            postalCode = apiPostalCode;
        }
        return new BelneRoAddress(addressLine, number, portal, block, stairway, floor, door, city, province, postalCode);
    }

    public static final ShipmentDetail toShipmentDetail(ApiShipmentResponse.ApiShipmentDetail $this$toShipmentDetail) {
        boolean favourite;
        Intrinsics.checkNotNullParameter($this$toShipmentDetail, "$this$toShipmentDetail");
        String alias = $this$toShipmentDetail.getAlias();
        String safeAlias = alias == null ? "" : alias;
        String code = $this$toShipmentDetail.getCode();
        String safeCode = code != null ? code : "";
        Boolean isFavourite = $this$toShipmentDetail.isFavourite();
        if (isFavourite == null) {
            favourite = false;
        } else {
            favourite = isFavourite.booleanValue();
        }
        LastDeliveryState shipmentLastDeliveryState = toShipmentLastDeliveryState($this$toShipmentDetail.getLastDeliveryState());
        BelneRoType convertStringToEnum = BelneRoType.Companion.convertStringToEnum($this$toShipmentDetail.getType());
        ApiShipmentResponse.ApiShipmentUser sender = $this$toShipmentDetail.getSender();
        BelneRoUser belneRoUser = toShipmentUser(sender);
        // Sender and receiver are mapped independently, so a missing receiver yields a user with
        // all-empty fields while the sender stays intact.
        BelneRoUser belneRoUser2 = toShipmentUser($this$toShipmentDetail.getReceiver());
        ApiShipmentResponse.ApiBelneroOffice office = $this$toShipmentDetail.getOffice();
        // toOffice rejects null, so it is called only when an office is present. Otherwise the
        // detail's office is null, unlike the two users, which are never null.
        BelneRoOffice belneRoOffice = office != null ? toOffice(office) : null;
        return new ShipmentDetail(safeAlias, safeCode, favourite, shipmentLastDeliveryState, convertStringToEnum, belneRoUser, belneRoUser2, toShipmentType($this$toShipmentDetail.getShipmentType()), belneRoOffice);
    }

    /**
     * Accepts null. Each field then falls back on its own: the id and state text are empty, the
     * date is null, and the phase code handed to the status converter is null.
     */
    public static final LastDeliveryState toShipmentLastDeliveryState(ApiShipmentResponse.ApiLastDeliveryState $this$toShipmentLastDeliveryState) {
        Outcome aSuccess;
        DeliveryStatus deliveryStatus;
        String phaseCode;
        Date date;
        String id = $this$toShipmentLastDeliveryState == null ? null : $this$toShipmentLastDeliveryState.getId();
        if (id == null) {
            id = "";
        }
        String stateText = $this$toShipmentLastDeliveryState == null ? null : $this$toShipmentLastDeliveryState.getState();
        if (stateText == null) {
            stateText = "";
        }
        String dateText = $this$toShipmentLastDeliveryState == null ? null : $this$toShipmentLastDeliveryState.getDate();
        // A missing or unparseable date ends up as null.
        try {
            // The pattern expects year-month-day, a space, then 24-hour time with seconds. parse
            // reads from the start of the text, so anything after the seconds is ignored. A null
            // dateText makes parse throw, and the catch turns that into a null date as well.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            aSuccess = new Outcome.ValueOutcome<>(sdf.parse(dateText));
        } catch (Throwable t) {
            aSuccess = new Outcome.ErrorOutcome(t);
        }
        // The Outcome only carries the parse result to this check. An error outcome drops the
        // exception and leaves the date null.
        if (aSuccess instanceof Outcome.ErrorOutcome) {
            date = null;
        } else if (aSuccess instanceof Outcome.ValueOutcome) {
            date = (Date) ((Outcome.ValueOutcome) aSuccess).value;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        if ($this$toShipmentLastDeliveryState == null) {
            phaseCode = null;
        } else {
            phaseCode = $this$toShipmentLastDeliveryState.getPhaseCode();
        }
        deliveryStatus = DeliveryStatus.Companion.convertStringToEnum(phaseCode);
        LastDeliveryState lastDeliveryState = new LastDeliveryState(id, stateText, date, deliveryStatus);
        return lastDeliveryState;
    }

    /**
     * A null input, or a null id or description, falls back to empty strings, so the result is
     * never null. For example, null input gives a ShipmentType whose id and description are both
     * empty.
     */
    public static final ShipmentType toShipmentType(ApiShipmentResponse.ApiShipmentType $this$toShipmentType) {
        String id;
        String description;
        if ($this$toShipmentType == null) {
            id = null;
        } else {
            id = $this$toShipmentType.getId();
        }
        if (id == null) {
            id = "";
        }
        if ($this$toShipmentType == null) {
            description = null;
        } else {
            description = $this$toShipmentType.getDescription();
        }
        return new ShipmentType(id, description != null ? description : "");
    }

    /**
     * Uses the same null handling as the address mapper. A null user gives seven empty strings
     * plus an all-empty address, while a partly filled user keeps its present fields.
     */
    public static final BelneRoUser toShipmentUser(ApiShipmentResponse.ApiShipmentUser $this$toShipmentUser) {
        String name;
        String surname1;
        String surname2;
        String nif;
        String prefix;
        String phoneNumber;
        String email;
        if ($this$toShipmentUser == null || (name = $this$toShipmentUser.getName()) == null) {
            name = "";
        }
        if ($this$toShipmentUser == null || (surname1 = $this$toShipmentUser.getSurname1()) == null) {
            surname1 = "";
        }
        if ($this$toShipmentUser == null || (surname2 = $this$toShipmentUser.getSurname2()) == null) {
            surname2 = "";
        }
        if ($this$toShipmentUser == null || (nif = $this$toShipmentUser.getNif()) == null) {
            nif = "";
        }
        if ($this$toShipmentUser == null || (prefix = $this$toShipmentUser.getPrefix()) == null) {
            prefix = "";
        }
        if ($this$toShipmentUser == null || (phoneNumber = $this$toShipmentUser.getPhoneNumber()) == null) {
            phoneNumber = "";
        }
        String apiEmail;
        // Email uses the inverted test, with the same outcome as the fields above.
        if ($this$toShipmentUser != null && (apiEmail = $this$toShipmentUser.getEmail()) != null) {
            email = apiEmail;
        } else {
            email = "";
        }
        // When the user itself is null, the nested address is passed as null, and
        // toShipmentAddress turns that into an all-empty address.
        return new BelneRoUser(name, surname1, surname2, nif, prefix, phoneNumber, email, toShipmentAddress($this$toShipmentUser == null ? null : $this$toShipmentUser.getAddress()));
    }

    /**
     * Maps each shipment in order through toShipment. Capacity comes from the list size, with 10
     * only for an iterable that is not a Collection, and an empty list gives an empty result.
     */
    public static final List<Shipment> toShipments(List<ApiShipmentResponse.ApiShipment> $this$toShipments) {
        Intrinsics.checkNotNullParameter($this$toShipments, "$this$toShipments");
        Iterable<ApiShipmentResponse.ApiShipment> apiShipments = $this$toShipments;
        ArrayList<Shipment> shipments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(apiShipments, 10));
        Iterator<ApiShipmentResponse.ApiShipment> iterator = apiShipments.iterator();
        while (iterator.hasNext()) {
            ApiShipmentResponse.ApiShipment apiShipment = iterator.next();
            shipments.add(toShipment(apiShipment));
        }
        return shipments;
    }
}
