/*
 * Parcelable model for one row of the profile screen. It holds a position, an option type and a
 * count, plus two LiveData holders that views can observe: one for a list of favourites and one
 * for a count. Only position, type and number take part in equality, hashing, toString and
 * parceling. Every instance, including one rebuilt from a Parcel, gets its own new, empty
 * LiveData. The nested Favourite is a parcelable value made of a saved value, a description and an
 * optional id.
 */
package app.profile.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import es.mellania.widget.presentation.commons.ProfileItemOption;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileElement implements Parcelable {
    /**
     * Observable list of favourites for this row. It is not parceled, so its content does not
     * survive a round trip through a Parcel.
     */
    public MutableLiveData<List<Favourite>> favourites;
    /**
     * Observable count for this row. It is separate from the plain number field, and setting one
     * does not update the other.
     */
    public MutableLiveData<Integer> numberLiveData;
    public int position;
    public final ProfileItemOption type;
    public int number;
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ProfileElementCreator();

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public ProfileElement(int position, ProfileItemOption type, int number) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.position = position;
        this.type = type;
        this.number = number;
        this.favourites = new MutableLiveData<>();
        this.numberLiveData = new MutableLiveData<>();
    }

    // Bit 4 of mask sets number to 0.
    public ProfileElement(int position, ProfileItemOption type, int number, int mask) {
        // Example: mask 4 with number 7 builds the element with number 0; mask 0 keeps 7.
        this(position, type, (mask & 4) != 0 ? 0 : number);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileElement)) {
            return false;
        }
        ProfileElement profileElement = (ProfileElement) other;
        // The LiveData fields are left out, so two rows with the same position, type and number
        // are equal whatever they hold.
        return this.position == profileElement.position && Intrinsics.areEqual(this.type, profileElement.type) && this.number == profileElement.number;
    }

    public final int hashCode() {
        int i = this.position * 31;
        ProfileItemOption profileItemOption = this.type;
        // Example: position 2 and number 5 give (2*31 + type hash)*31 + 5. A null type would add
        // 0, although the constructor already rejects null.
        return ((i + (profileItemOption != null ? profileItemOption.hashCode() : 0)) * 31) + this.number;
    }

    public final String toString() {
        return "ProfileElement(position=" + this.position + ", type=" + this.type + ", number=" + this.number + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.position);
        // The type is written by its name, so it can only be read back while ProfileItemOption
        // still has a constant with that name.
        parcel.writeString(this.type.name());
        parcel.writeInt(this.number);
    }

    public static final class ProfileElementCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads must follow the write order exactly: int position, string type name, int
            // number.
            return new ProfileElement(in.readInt(), ProfileItemOption.valueOf(in.readString()), in.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new ProfileElement[size];
        }
    }

    public static final class Favourite implements Parcelable {
        public final String description;
        public final String id;
        /**
         * value is mutable but takes part in equals and hashCode. Changing it while the Favourite
         * sits in a hash-based collection makes that entry hard to find.
         */
        public String value;
        public static final Parcelable.Creator CREATOR = new FavouriteCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public Favourite(String value, String description, String id) {
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(description, "description");
            this.value = value;
            this.description = description;
            // id is not checked and may be null. The adapter's diffing then treats all id-less
            // favourites as the same item.
            this.id = id;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Favourite)) {
                return false;
            }
            Favourite favourite = (Favourite) other;
            return Intrinsics.areEqual(this.value, favourite.value) && Intrinsics.areEqual(this.description, favourite.description) && Intrinsics.areEqual(this.id, favourite.id);
        }

        public final int hashCode() {
            String str = this.value;
            int i = 0;
            // Null fields hash as 0, and each earlier field is multiplied by 31 before the next is
            // added.
            int hashCode = (((str != null ? str.hashCode() : 0) * 31) + (this.description != null ? this.description.hashCode() : 0)) * 31;
            String str2 = this.id;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        public final String toString() {
            return "Favourite(value=" + this.value + ", description=" + this.description + ", id=" + this.id + ")";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.value);
            parcel.writeString(this.description);
            parcel.writeString(this.id);
        }

        public static final class FavouriteCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Reads value, description and id in write order. A null value or description read
                // back makes the constructor throw.
                return new Favourite(in.readString(), in.readString(), in.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new Favourite[size];
            }
        }
    }
}
