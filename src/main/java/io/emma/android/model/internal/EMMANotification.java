/*
 * Immutable notification data made by a Builder and passed between Android components as a
 * Parcelable. The builder's constructor fixes id, url, message, product id, picture and sound;
 * optional setters add raw params, channel, color, icon and the activity class to open, and build
 * copies everything into a new instance. A parcel round trip writes and reads id, url, message,
 * productId, picture, sound, the activity class and rawParams in one fixed order.
 */
package io.emma.android.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class EMMANotification implements Parcelable {

    private String id;
    private String productId;
    private String url;
    private String message;
    private String picture;
    private String sound;
    private String rawParams;

    private String notificationChannelId;
    private String notificationChannelName;

    private int notificationColor;
    private int iconResource;
    private Class<?> clazzToIntent;

    /**
     * Returns the class given to setActivityForOpen, or null when the builder never set one.
     */
    public Class<?> getActivityToExecute() {
        return clazzToIntent;
    }
    public int getIconResource() {
        return iconResource;
    }
    public String getId() {
        return id;
    }
    public String getMessage() {
        return message;
    }
    public String getNotificationChannelId() {
        return notificationChannelId;
    }
    public String getNotificationChannelName() {
        return notificationChannelName;
    }
    public int getNotificationColor() {
        return notificationColor;
    }
    public String getPicture() {
        return picture;
    }
    public String getProductId() {
        return productId;
    }
    public String getRawParams() {
        return rawParams;
    }
    public String getSound() {
        return sound;
    }
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no special objects such as file descriptors.
        return 0;
    }

    /**
     * Six constructor values are final and required up front; the remaining fields stay null or 0
     * until a setter runs, and each setter returns this for chaining.
     */
    public static class Builder {

        private final String id;
        private final String productId;
        private final String url;
        private final String message;
        private final String picture;
        private final String sound;
        private String rawParams;

        private String notificationChannelId;
        private String notificationChannelName;

        private int notificationColor;
        private int iconResource;
        private Class<?> clazzToIntent;

        /**
         * Note the argument order: url comes second and productId fourth, unlike the order of the
         * fields above.
         */
        public Builder(String id, String url, String message, String productId, String picture, String sound) {
            this.id = id;
            this.url = url;
            this.message = message;
            this.productId = productId;
            this.picture = picture;
            this.sound = sound;
        }

        public EMMANotification build() {
            return new EMMANotification(this);
        }

        public Builder setActivityForOpen(Class<?> clazzToIntent) {
            this.clazzToIntent = clazzToIntent;
            return this;
        }

        public Builder setIconResource(int iconResource) {
            this.iconResource = iconResource;
            return this;
        }

        public Builder setNotificationChannelId(String notificationChannelId) {
            this.notificationChannelId = notificationChannelId;
            return this;
        }

        public Builder setNotificationChannelName(String notificationChannelName) {
            this.notificationChannelName = notificationChannelName;
            return this;
        }

        public Builder setNotificationColor(int notificationColor) {
            this.notificationColor = notificationColor;
            return this;
        }

        public Builder setRawParams(String rawParams) {
            this.rawParams = rawParams;
            return this;
        }
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<EMMANotification> CREATOR = new Creator<EMMANotification>() {

        @Override
        public EMMANotification createFromParcel(Parcel parcel) {
            return new EMMANotification(parcel);
        }

        @Override
        public EMMANotification[] newArray(int length) {
            return new EMMANotification[length];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order matters: the private Parcel constructor reads the same values in this exact
        // sequence, so adding or moving a write needs the same change there.
        parcel.writeString(id);
        parcel.writeString(url);
        parcel.writeString(message);
        parcel.writeString(productId);
        parcel.writeString(picture);
        parcel.writeString(sound);
        // Class is Serializable, so the activity class travels through writeSerializable; a null
        // class is written as null and reads back as null.
        parcel.writeSerializable(clazzToIntent);
        parcel.writeString(rawParams);
    }

    private EMMANotification(Parcel parcel) {
        id = parcel.readString();
        url = parcel.readString();
        message = parcel.readString();
        productId = parcel.readString();
        picture = parcel.readString();
        sound = parcel.readString();
        // readSerializable returns Object, so the result is cast back to Class.
        clazzToIntent = (Class<?>) parcel.readSerializable();
        rawParams = parcel.readString();
    }

    /**
     * Copies every builder field, so later setter calls on the same builder do not change this
     * instance.
     */
    private EMMANotification(Builder builder) {
        id = builder.id;
        url = builder.url;
        message = builder.message;
        productId = builder.productId;
        picture = builder.picture;
        sound = builder.sound;
        rawParams = builder.rawParams;
        clazzToIntent = builder.clazzToIntent;

        iconResource = builder.iconResource;
        notificationColor = builder.notificationColor;

        notificationChannelId = builder.notificationChannelId;
        notificationChannelName = builder.notificationChannelName;
    }
}
