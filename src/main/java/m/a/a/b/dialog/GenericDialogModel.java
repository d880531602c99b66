package m.a.a.b.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import c0.t.b.n;

import app.ui.helpers.UiHelpers;

/**
 * Parcelable value object for a generic dialog. Equality, hashing and parcelling all cover the
 * same twelve fields, so a new field must be added to each of them.
 */
public final class GenericDialogModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    public final Integer imageSource;
    public final String lottieSource;
    public final String title;
    public final String description;
    public final String acceptText;
    public final String cancelText;
    public final boolean acceptEnabled;
    public final boolean cancelEnabled;
    public final boolean cancelPositive;
    public final Boolean cancelable;

    public final boolean closeable;
    public final boolean disposable;

    public GenericDialogModel(Integer imageSource, String lottieSource, String title, String description, String acceptText, String cancelText, boolean acceptEnabled, boolean cancelEnabled, boolean cancelPositive, Boolean cancelable, boolean closeable, boolean disposable) {
        this.imageSource = imageSource;
        this.lottieSource = lottieSource;
        this.title = title;
        this.description = description;
        this.acceptText = acceptText;
        this.cancelText = cancelText;
        this.acceptEnabled = acceptEnabled;
        this.cancelEnabled = cancelEnabled;
        this.cancelPositive = cancelPositive;
        this.cancelable = cancelable;
        this.closeable = closeable;
        this.disposable = disposable;
    }

    // Applies the default value of every parameter whose bit is set in mask; imageSource is always null.
    public GenericDialogModel(Integer imageSource, String lottieSource, String title, String description, String acceptText, String cancelText, boolean acceptEnabled, boolean cancelEnabled, boolean cancelPositive, Boolean cancelable, boolean closeable, boolean disposable, int mask) {
        // Mask bits map to parameters in order: 2 lottieSource, 8 description, 16 acceptText, 32
        // cancelText, 64 acceptEnabled, 128 cancelEnabled, 256 cancelPositive, 512 cancelable,
        // 1024 closeable, 2048 disposable. For example, mask 48 clears both button texts. Title is
        // always taken as passed.
        this(null, (mask & 2) != 0 ? null : lottieSource, title, (mask & 8) != 0 ? null : description, (mask & 16) != 0 ? null : acceptText, (mask & 32) != 0 ? null : cancelText, (mask & 64) != 0 ? true : acceptEnabled, (mask & 128) != 0 ? true : cancelEnabled, (mask & 256) != 0 ? false : cancelPositive, (mask & 512) != 0 ? Boolean.FALSE : cancelable, (mask & 1024) != 0 ? false : closeable, (mask & 2048) == 0 ? disposable : false);
        int imageSourceDefault = mask & 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GenericDialogModel) {
                GenericDialogModel genericDialogModel = (GenericDialogModel) other;
                if (n.a(this.imageSource, genericDialogModel.imageSource) && n.a(this.lottieSource, genericDialogModel.lottieSource) && n.a(this.title, genericDialogModel.title) && n.a(this.description, genericDialogModel.description) && n.a(this.acceptText, genericDialogModel.acceptText) && n.a(this.cancelText, genericDialogModel.cancelText) && this.acceptEnabled == genericDialogModel.acceptEnabled && this.cancelEnabled == genericDialogModel.cancelEnabled && this.cancelPositive == genericDialogModel.cancelPositive && n.a(this.cancelable, genericDialogModel.cancelable) && this.closeable == genericDialogModel.closeable && this.disposable == genericDialogModel.disposable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold in field order. Null fields add 0 and booleans add 1
        // or 0, so equal models give equal hashes.
        Integer imageSource = this.imageSource;
        int result = (imageSource != null ? imageSource.hashCode() : 0) * 31;
        String lottieSource = this.lottieSource;
        result = (result + (lottieSource != null ? lottieSource.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String acceptText = this.acceptText;
        result = (result + (acceptText != null ? acceptText.hashCode() : 0)) * 31;
        String cancelText = this.cancelText;
        result = (result + (cancelText != null ? cancelText.hashCode() : 0)) * 31;
        result = (result + (this.acceptEnabled ? 1 : 0)) * 31;
        result = (result + (this.cancelEnabled ? 1 : 0)) * 31;
        result = (result + (this.cancelPositive ? 1 : 0)) * 31;
        Boolean cancelable = this.cancelable;
        result = (result + (cancelable != null ? cancelable.hashCode() : 0)) * 31;
        result = (result + (this.closeable ? 1 : 0)) * 31;
        return result + (this.disposable ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.startBuilder("GenericDialogModel(imageSource=");
        builder.append(this.imageSource);
        builder.append(", lottieSource=");
        builder.append(this.lottieSource);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", acceptText=");
        builder.append(this.acceptText);
        builder.append(", cancelText=");
        builder.append(this.cancelText);
        builder.append(", acceptEnabled=");
        builder.append(this.acceptEnabled);
        builder.append(", cancelEnabled=");
        builder.append(this.cancelEnabled);
        builder.append(", cancelPositive=");
        builder.append(this.cancelPositive);
        builder.append(", cancelable=");
        builder.append(this.cancelable);
        builder.append(", closeable=");
        builder.append(this.closeable);
        builder.append(", disposable=");
        return UiHelpers.appendAndBuild(builder, this.disposable, ")");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order in createFromParcel. Reordering or adding a field
        // on only one side shifts every later read.
        n.e(parcel, "parcel");
        Integer imageSource = this.imageSource;
        // A nullable Integer is written as a presence flag, 1 or 0. The value follows only when
        // the flag is 1.
        if (imageSource != null) {
            parcel.writeInt(1);
            parcel.writeInt(imageSource.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.lottieSource);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.acceptText);
        parcel.writeString(this.cancelText);
        parcel.writeInt(this.acceptEnabled ? 1 : 0);
        parcel.writeInt(this.cancelEnabled ? 1 : 0);
        parcel.writeInt(this.cancelPositive ? 1 : 0);
        Boolean cancelable = this.cancelable;
        // Same flag scheme for the nullable Boolean. FALSE writes 1 then 0, while null writes only
        // 0, so null and FALSE stay distinct after a round trip.
        if (cancelable != null) {
            parcel.writeInt(1);
            parcel.writeInt(cancelable.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.closeable ? 1 : 0);
        parcel.writeInt(this.disposable ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel in) {
            n.e(in, "in");
            // Arguments are evaluated left to right, which reproduces the write order exactly.
            // Each flag is read before its optional value.
            return new GenericDialogModel(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readInt() != 0, in.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Needed by Parcelable.Creator to build typed arrays of this model.
            return new GenericDialogModel[i];
        }
    }
}
