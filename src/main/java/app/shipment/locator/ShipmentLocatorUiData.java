/*
 * Immutable Parcelable snapshot of a shipment screen's state: favourite, error, modify, coachmark
 * and customs flags, three strings and a PhaseEvent phase. writeToParcel and the nested creator
 * must handle the fields in the same order, because the parcel stores no keys. Booleans travel as
 * ints and the enum as its name.
 */
package app.shipment.locator;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.commons.PhaseEvent;

public final class ShipmentLocatorUiData implements Parcelable {
  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Creator CREATOR = new ShipmentLocatorUiDataCreator();
  public final boolean coachmarkViewed;
  public final String eventDesc;
  public final String eventTitle;
  public final boolean isCustoms;
  public final boolean isError;
  public final boolean isFavourite;
  public final boolean isModify;
  public final PhaseEvent phase;
  public final String screenTitle;

  /**
   * The three strings and the phase must be non-null, and checkNotNullParameter throws before any
   * field is assigned.
   */
  public ShipmentLocatorUiData(boolean isFavourite, String screenTitle, PhaseEvent phase, boolean isError, String eventTitle, String eventDesc, boolean isModify, boolean coachmarkViewed, boolean isCustoms) {
    Intrinsics.checkNotNullParameter(screenTitle, "screenTitle");
    Intrinsics.checkNotNullParameter(phase, "phase");
    Intrinsics.checkNotNullParameter(eventTitle, "eventTitle");
    Intrinsics.checkNotNullParameter(eventDesc, "eventDesc");
    this.isFavourite = isFavourite;
    this.screenTitle = screenTitle;
    this.phase = phase;
    this.isError = isError;
    this.eventTitle = eventTitle;
    this.eventDesc = eventDesc;
    this.isModify = isModify;
    this.coachmarkViewed = coachmarkViewed;
    this.isCustoms = isCustoms;
  }

  /**
   * Returning 0 declares that the parcel carries no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ShipmentLocatorUiData) {
        ShipmentLocatorUiData shipmentLocatorUiData = (ShipmentLocatorUiData) obj;
        if (this.isFavourite == shipmentLocatorUiData.isFavourite && Intrinsics.areEqual(this.screenTitle, shipmentLocatorUiData.screenTitle) && Intrinsics.areEqual(this.phase, shipmentLocatorUiData.phase) && this.isError == shipmentLocatorUiData.isError && Intrinsics.areEqual(this.eventTitle, shipmentLocatorUiData.eventTitle) && Intrinsics.areEqual(this.eventDesc, shipmentLocatorUiData.eventDesc) && this.isModify == shipmentLocatorUiData.isModify && this.coachmarkViewed == shipmentLocatorUiData.coachmarkViewed && this.isCustoms == shipmentLocatorUiData.isCustoms) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Folds all nine fields in declaration order with multiplier 31; equals compares the same
    // nine, so equal objects hash alike.
    int result = (this.isFavourite ? 1 : 0) * 31;
    String screenTitle = this.screenTitle;
    result = (result + (screenTitle != null ? screenTitle.hashCode() : 0)) * 31;
    PhaseEvent phase = this.phase;
    result = (result + (phase != null ? phase.hashCode() : 0)) * 31;
    result = (result + (this.isError ? 1 : 0)) * 31;
    String eventTitle = this.eventTitle;
    result = (result + (eventTitle != null ? eventTitle.hashCode() : 0)) * 31;
    String eventDesc = this.eventDesc;
    result = (result + (eventDesc != null ? eventDesc.hashCode() : 0)) * 31;
    result = (result + (this.isModify ? 1 : 0)) * 31;
    result = (result + (this.coachmarkViewed ? 1 : 0)) * 31;
    return result + (this.isCustoms ? 1 : 0);
  }

  public String toString() {
    return new StringBuilder("ShipmentLocatorUiData(isFavourite=").append(this.isFavourite).append(", screenTitle=").append(this.screenTitle).append(", phase=").append(this.phase).append(", isError=").append(this.isError).append(", eventTitle=").append(this.eventTitle).append(", eventDesc=").append(this.eventDesc).append(", isModify=").append(this.isModify).append(", coachmarkViewed=").append(this.coachmarkViewed).append(", isCustoms=").append(this.isCustoms).append(")").toString();
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // The write order is isFavourite, screenTitle, phase, isError, eventTitle, eventDesc,
    // isModify, coachmarkViewed, isCustoms; any change here must be matched in createFromParcel.
    parcel.writeInt(this.isFavourite ? 1 : 0);
    parcel.writeString(this.screenTitle);
    // Enum.valueOf in the creator needs this exact name, and a name that PhaseEvent does not
    // define throws IllegalArgumentException when read.
    parcel.writeString(this.phase.name());
    parcel.writeInt(this.isError ? 1 : 0);
    parcel.writeString(this.eventTitle);
    parcel.writeString(this.eventDesc);
    parcel.writeInt(this.isModify ? 1 : 0);
    parcel.writeInt(this.coachmarkViewed ? 1 : 0);
    parcel.writeInt(this.isCustoms ? 1 : 0);
  }

  public static final class ShipmentLocatorUiDataCreator implements Creator {
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "in");
      // Java evaluates the arguments left to right, so the reads follow the write order. Any
      // non-zero int decodes as true, and a string read back as null would fail the constructor's
      // checks.
      return new ShipmentLocatorUiData(parcel.readInt() != 0, parcel.readString(), (PhaseEvent) Enum.valueOf(PhaseEvent.class, parcel.readString()), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
    }

    public final Object[] newArray(int size) {
      // Returns an array typed as ShipmentLocatorUiData, so Parcel can fill arrays of this class.
      return new ShipmentLocatorUiData[size];
    }
  }
}
