/*
 * Holds an immutable set of eleven boolean switches for an address form: four mark inputs as
 * mandatory and seven choose which optional inputs are shown. It implements value equality,
 * hashing and a readable dump over all eleven flags. It can cross Android process or state
 * boundaries as a Parcel, written as eleven ints and rebuilt by the nested creator. The Parcel
 * writer and reader must keep the same field order, or the flags would come back shuffled.
 */
package app.shipment.form.watchers;

import android.os.Parcel;
import android.os.Parcelable;

public final class FormDirectionDataModel implements Parcelable {

  /**
   * These four flags mark inputs as mandatory; the code here only stores them.
   */
  public final boolean directionMandatory;
  public final boolean postalCodeMandatory;
  public final boolean cityMandatory;
  public final boolean provinceMandatory;
  /**
   * These seven flags choose which optional address inputs are shown.
   */
  public final boolean showNumberField;
  public final boolean showPortalField;
  public final boolean showBlockField;
  public final boolean showStairField;
  public final boolean showDoorField;
  public final boolean showFloorField;
  public final boolean showCountryField;

  /**
   * The parameter order here is the order the Parcel creator reads its ints in, so reordering the
   * parameters silently swaps flags on restore.
   */
  public FormDirectionDataModel(boolean directionMandatory, boolean postalCodeMandatory,
      boolean cityMandatory, boolean provinceMandatory, boolean showNumberField, boolean showPortalField,
      boolean showBlockField, boolean showStairField, boolean showDoorField, boolean showFloorField,
      boolean showCountryField) {
    this.directionMandatory = directionMandatory;
    this.postalCodeMandatory = postalCodeMandatory;
    this.cityMandatory = cityMandatory;
    this.provinceMandatory = provinceMandatory;
    this.showNumberField = showNumberField;
    this.showPortalField = showPortalField;
    this.showBlockField = showBlockField;
    this.showStairField = showStairField;
    this.showDoorField = showDoorField;
    this.showFloorField = showFloorField;
    this.showCountryField = showCountryField;
  }

  /**
   * Returning 0 declares that no file descriptors or other special objects are in the Parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof FormDirectionDataModel)) return false;
    FormDirectionDataModel that = (FormDirectionDataModel) obj;
    // Two models are equal only when all eleven flags match; a non-model or null argument gives
    // false.
    return directionMandatory == that.directionMandatory && postalCodeMandatory == that.postalCodeMandatory && cityMandatory == that.cityMandatory && provinceMandatory == that.provinceMandatory && showNumberField == that.showNumberField && showPortalField == that.showPortalField && showBlockField == that.showBlockField && showStairField == that.showStairField && showDoorField == that.showDoorField && showFloorField == that.showFloorField && showCountryField == that.showCountryField;
  }

  @Override
  public int hashCode() {
    // Each flag adds 0 or 1 after the running total is multiplied by 31. For example, only
    // showCountryField true gives 1, and only showFloorField true gives 31. Large totals wrap on
    // int overflow, which only affects how hashes spread, and equal models still hash alike.
    int result = directionMandatory ? 1 : 0;
    result = 31 * result + (postalCodeMandatory ? 1 : 0);
    result = 31 * result + (cityMandatory ? 1 : 0);
    result = 31 * result + (provinceMandatory ? 1 : 0);
    result = 31 * result + (showNumberField ? 1 : 0);
    result = 31 * result + (showPortalField ? 1 : 0);
    result = 31 * result + (showBlockField ? 1 : 0);
    result = 31 * result + (showStairField ? 1 : 0);
    result = 31 * result + (showDoorField ? 1 : 0);
    result = 31 * result + (showFloorField ? 1 : 0);
    result = 31 * result + (showCountryField ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Yields text such as "FormDirectionDataModel(directionMandatory=true,
    // postalCodeMandatory=false, ...)" with every flag listed in declaration order.
    return new StringBuilder("FormDirectionDataModel(")
        .append("directionMandatory=").append(directionMandatory)
        .append(", postalCodeMandatory=").append(postalCodeMandatory)
        .append(", cityMandatory=").append(cityMandatory)
        .append(", provinceMandatory=").append(provinceMandatory)
        .append(", showNumberField=").append(showNumberField)
        .append(", showPortalField=").append(showPortalField)
        .append(", showBlockField=").append(showBlockField)
        .append(", showStairField=").append(showStairField)
        .append(", showDoorField=").append(showDoorField)
        .append(", showFloorField=").append(showFloorField)
        .append(", showCountryField=").append(showCountryField)
        .append(')')
        .toString();
  }

  /**
   * Android finds this static field by the name CREATOR when it unparcels the class, so the name
   * must stay as it is.
   */
  public static final Creator CREATOR = new ParcelCreator();

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each boolean is written as 1 or 0, one int per flag, in declaration order.
    parcel.writeInt(directionMandatory ? 1 : 0);
    parcel.writeInt(postalCodeMandatory ? 1 : 0);
    parcel.writeInt(cityMandatory ? 1 : 0);
    parcel.writeInt(provinceMandatory ? 1 : 0);
    parcel.writeInt(showNumberField ? 1 : 0);
    parcel.writeInt(showPortalField ? 1 : 0);
    parcel.writeInt(showBlockField ? 1 : 0);
    parcel.writeInt(showStairField ? 1 : 0);
    parcel.writeInt(showDoorField ? 1 : 0);
    parcel.writeInt(showFloorField ? 1 : 0);
    parcel.writeInt(showCountryField ? 1 : 0);
  }

  public static final class ParcelCreator implements Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the eleven reads line up with the eleven writes
      // in writeToParcel. Any non-zero int reads back as true.
      return new FormDirectionDataModel(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
      // Gives an array of the given size whose slots are all null, for the Parcel framework to
      // fill.
      return new FormDirectionDataModel[size];
    }
  }
}
