/*
 * Converts nullable BelneRo response models (items, details, users, addresses, delivery states,
 * shipment types and item lists) into domain objects whose fields are never null, using a fixed
 * default for each missing value. toBelneRo and toBelneRoDetail read the same fields and both pass
 * the last delivery state to toBelneRoLastDeliveryState. toBelneRoDetail also builds its sender
 * and receiver through toBelneRoUser, which builds each address through toBelneRoAddress. Both
 * toPaqBooks overloads map every item through toBelneRo in the source order. The methods are
 * static and keep no fields, so they can be called in any order.
 */
package es.mellania.widget.data.network.mapper.belnero;

import kotlin.collections.CollectionsKt;

import core.functional.Outcome;

import es.mellania.widget.data.network.model.ApiBelneRoResponse;
import es.mellania.widget.domain.model.belnero.DeliveryStatus;
import es.mellania.widget.domain.model.belnero.LastDeliveryState;
import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.BelneRoAddress;
import es.mellania.widget.domain.model.belnero.BelneRoDetail;
import es.mellania.widget.domain.model.belnero.BelneRoType;
import es.mellania.widget.domain.model.belnero.BelneRoUser;
import es.mellania.widget.domain.model.belnero.PaqBooks;
import es.mellania.widget.domain.model.belnero.ShipmentType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

/**
 * Maps BelneRo API models to domain objects. Missing strings become empty and missing flags become
 * false, except showInHome and disassociate, which default to true.
 */
public final class Api2DomainMapperKt {
   /**
    * The receiver must be non-null, since its getters are called directly. Only the nested
    * delivery state and shipment type may be absent, because their mappers check for null
    * themselves.
    */
   public static final BelneRo toBelneRo(ApiBelneRoResponse.ApiBelneRo $this$toBelneRo) {
      String apiAlias = $this$toBelneRo.getAlias();
      String alias;
      if (apiAlias != null) {
         alias = apiAlias;
      } else {
         alias = "";
      }

      String code = $this$toBelneRo.getCode();
      if (code == null) {
         code = "";
      }

      String expedition = $this$toBelneRo.getExpedition();
      if (expedition == null) {
         expedition = "";
      }

      Boolean flag = $this$toBelneRo.getFollow();
      boolean follow;
      if (flag != null) {
         follow = flag;
      } else {
         follow = false;
      }

      flag = $this$toBelneRo.isFavourite();
      boolean favourite;
      if (flag != null) {
         favourite = flag;
      } else {
         favourite = false;
      }

      LastDeliveryState lastDeliveryState = toBelneRoLastDeliveryState($this$toBelneRo.getLastDeliveryState());
      flag = $this$toBelneRo.getBelneroWithStar();
      boolean belneroWithStar;
      if (flag != null) {
         belneroWithStar = flag;
      } else {
         belneroWithStar = false;
      }

      flag = $this$toBelneRo.getShowInHome();
      boolean showInHome;
      if (flag != null) {
         showInHome = flag;
      } else {
         showInHome = true;
      }

      // The raw type string, which may be null, is passed through unchanged; turning it into an
      // enum value is left to BelneRoType.
      BelneRoType type = BelneRoType.Companion.convertStringToEnum($this$toBelneRo.getType());
      // Argument order must match the BelneRo constructor. The shipment type comes last and is
      // built by toShipmentType, which gives an empty id and description when the response omits
      // it.
      return new BelneRo(alias, code, expedition, follow, favourite, lastDeliveryState, belneroWithStar, showInHome, type, toShipmentType($this$toBelneRo.getShipmentType()));
   }

   /**
    * The address itself may be null. Each field checks the address before its getter, so a null
    * address and an address whose fields are all null both give ten empty strings.
    */
   public static final BelneRoAddress toBelneRoAddress(ApiBelneRoResponse.ApiBelneRoAddress address) {
      String street;
      if (address == null || (street = address.getAddress()) == null) {
         street = "";
      }

      String number;
      if (address == null || (number = address.getNumber()) == null) {
         number = "";
      }

      String portal;
      if (address == null || (portal = address.getPortal()) == null) {
         portal = "";
      }

      String block;
      if (address == null || (block = address.getBlock()) == null) {
         block = "";
      }

      String stairway;
      if (address == null || (stairway = address.getStairway()) == null) {
         stairway = "";
      }

      String floor;
      if (address == null || (floor = address.getFloor()) == null) {
         floor = "";
      }

      String door;
      if (address == null || (door = address.getDoor()) == null) {
         door = "";
      }

      String city;
      if (address == null || (city = address.getCity()) == null) {
         city = "";
      }

      String province;
      if (address == null || (province = address.getProvince()) == null) {
         province = "";
      }

      String postalCode;
      if (address == null || (postalCode = address.getPostalCode()) == null) {
         postalCode = "";
      }

      return new BelneRoAddress(street, number, portal, block, stairway, floor, door, city, province, postalCode);
   }

   /**
    * Uses the same defaults as toBelneRo. Sender and receiver may be null and then yield users
    * whose fields are all empty.
    */
   public static final BelneRoDetail toBelneRoDetail(ApiBelneRoResponse.ApiBelneRoDetail $this$toBelneRoDetail) {
      String value = $this$toBelneRoDetail.getAlias();
      String alias = value;
      if (value == null) {
         alias = "";
      }

      value = $this$toBelneRoDetail.getCode();
      String code = value;
      if (value == null) {
         code = "";
      }

      value = $this$toBelneRoDetail.getExpedition();
      String expedition = value;
      if (value == null) {
         expedition = "";
      }

      Boolean flag = $this$toBelneRoDetail.getFollow();
      boolean follow;
      if (flag != null) {
         follow = flag;
      } else {
         follow = false;
      }

      flag = $this$toBelneRoDetail.isFavourite();
      boolean favourite;
      if (flag != null) {
         favourite = flag;
      } else {
         favourite = false;
      }

      Boolean starFlag = $this$toBelneRoDetail.getBelneroWithStar();
      boolean belneroWithStar;
      if (starFlag != null) {
         belneroWithStar = starFlag;
      } else {
         belneroWithStar = false;
      }

      // Defaults to true, the same as in toBelneRo.
      starFlag = $this$toBelneRoDetail.getShowInHome();
      boolean showInHome;
      if (starFlag != null) {
         showInHome = starFlag;
      } else {
         showInHome = true;
      }

      // Unlike toBelneRo, no shipment type is read here, and the last two constructor arguments
      // are always passed as null.
      return new BelneRoDetail(alias, code, expedition, follow, favourite, toBelneRoLastDeliveryState($this$toBelneRoDetail.getLastDeliveryState()), belneroWithStar, showInHome, BelneRoType.Companion.convertStringToEnum($this$toBelneRoDetail.getType()), toBelneRoUser($this$toBelneRoDetail.getSender()), toBelneRoUser($this$toBelneRoDetail.getReceiver()), null, null);
   }

   /**
    * A null state is allowed. The id and state name become empty, the date becomes null, and a
    * null phase code goes on to the DeliveryStatus conversion.
    */
   public static final LastDeliveryState toBelneRoLastDeliveryState(ApiBelneRoResponse.ApiLastDeliveryState state) {
      String stateName = "";
      String id;
      if (state == null || (id = state.getId()) == null) {
         id = "";
      }

      if (state != null) {
         String apiState = state.getState();
         if (apiState != null) {
            stateName = apiState;
         }
      }

      String rawDate = state != null ? state.getDate() : null;
      Outcome outcome;
      // Parsing uses the pattern yyyy-MM-dd HH:mm:ss with the JVM default locale and time zone. A
      // null rawDate, or text that does not start with that pattern, makes parse throw. Catching
      // Throwable turns either case into an error outcome, so the rest of the state is still
      // mapped.
      try {
         Locale locale = Locale.getDefault();
         // A new formatter is built on every call, so concurrent calls never share one
         // SimpleDateFormat, which is not thread-safe. DateFormat.parse can stop before the end of
         // the text, so characters after the seconds are ignored.
         Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(rawDate);
         outcome = new Outcome.ValueOutcome<>(parsed);
      } catch (Throwable e) {
         outcome = new Outcome.ErrorOutcome(e);
      }

      // A missing or unparsable date leaves the date empty
      Date date;
      if (outcome instanceof Outcome.ErrorOutcome) {
         date = null;
      } else {
         if (!(outcome instanceof Outcome.ValueOutcome)) {
            // outcome is only ever assigned one of the two kinds above, so this branch cannot be
            // reached from this method.
            throw new NoWhenBranchMatchedException();
         }

         date = (Date) ((Outcome.ValueOutcome) outcome).value;
      }

      DeliveryStatus status = DeliveryStatus.Companion.convertStringToEnum(state != null ? state.getPhaseCode() : null);
      return new LastDeliveryState(id, stateName, date, status);
   }

   /**
    * Like toBelneRoAddress, each field checks the user for null first. A null user, for example a
    * missing sender or receiver in toBelneRoDetail, gives seven empty strings plus an empty
    * address.
    */
   public static final BelneRoUser toBelneRoUser(ApiBelneRoResponse.ApiBelneRoUser user) {
      String name;
      if (user == null || (name = user.getName()) == null) {
         name = "";
      }

      String surname1;
      if (user == null || (surname1 = user.getSurname1()) == null) {
         surname1 = "";
      }

      String surname2;
      if (user == null || (surname2 = user.getSurname2()) == null) {
         surname2 = "";
      }

      String nif;
      if (user == null || (nif = user.getNif()) == null) {
         nif = "";
      }

      String prefix;
      if (user == null || (prefix = user.getPrefix()) == null) {
         prefix = "";
      }

      String phoneNumber;
      if (user == null || (phoneNumber = user.getPhoneNumber()) == null) {
         phoneNumber = "";
      }

      String email;
      if (user == null || (email = user.getEmail()) == null) {
         email = "";
      }

      // Passes a null through, so toBelneRoAddress supplies an all-empty address.
      BelneRoAddress address = toBelneRoAddress(user != null ? user.getAddress() : null);
      return new BelneRoUser(name, surname1, surname2, nif, prefix, phoneNumber, email, address);
   }

   public static final PaqBooks toPaqBooks(ApiBelneRoResponse.ApiPaqBooks $this$toPaqBooks) {
      Boolean apiDisassociate = $this$toPaqBooks.getDisassociate();
      boolean disassociate;
      if (apiDisassociate != null) {
         disassociate = apiDisassociate;
      } else {
         disassociate = true;
      }

      // A null item list is allowed here, unlike in the list overload of toPaqBooks below.
      Iterable<ApiBelneRoResponse.ApiBelneRo> items = $this$toPaqBooks.getItems();
      List books;
      if (items != null) {
         // collectionSizeOrDefault sizes the list to the source's size when the source is a
         // Collection, and to 10 otherwise, so a typical response list needs no regrowth.
         books = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
         Iterator<ApiBelneRoResponse.ApiBelneRo> iterator = items.iterator();

         // Items are mapped one by one through toBelneRo, so the output keeps the response order.
         // For example, three API items give three BelneRo values in the same positions.
         while(iterator.hasNext()) {
            books.add(toBelneRo(iterator.next()));
         }
      } else {
         // A missing list gives Kotlin's shared read-only empty list. When items are present the
         // result is a mutable ArrayList, so callers should not rely on being able to modify it.
         books = EmptyList.INSTANCE;
      }

      return new PaqBooks(disassociate, books);
   }

   /**
    * A null type, or a type with a missing id or description, gives empty strings for those parts.
    */
   public static final ShipmentType toShipmentType(ApiBelneRoResponse.ApiShipmentType type) {
      String description = "";
      String id;
      if (type == null || (id = type.getId()) == null) {
         id = "";
      }

      if (type != null) {
         String apiDescription = type.getDescription();
         if (apiDescription != null) {
            description = apiDescription;
         }
      }

      return new ShipmentType(id, description);
   }

   /**
    * Overload for a bare item list: it expects a non-null list and returns only the mapped items,
    * with no disassociate flag. Order and initial capacity follow the same rules as the PaqBooks
    * version.
    */
   public static final List<BelneRo> toPaqBooks(List<ApiBelneRoResponse.ApiBelneRo> $this$toPaqBooks) {
      List<BelneRo> books = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$toPaqBooks, 10));
      Iterator<ApiBelneRoResponse.ApiBelneRo> iterator = $this$toPaqBooks.iterator();

      while(iterator.hasNext()) {
         books.add(toBelneRo(iterator.next()));
      }

      return books;
   }
}
