/*
 * Immutable notification settings for push messages, assembled by the nested builder. The
 * builder's constructor takes the activity to open and the icon resource. Its setters add an
 * optional channel ID, channel name and color, and build copies everything into the final fields
 * of a new options object.
 */
package io.emma.android.model;

import java.io.Serializable;

public final class EMMAPushOptions implements Serializable {

    public static class Builder {

        private Class activityToOpen;
        private String notificationChannelId;
        private String notificationChannelName;
        private int notificationIcon;
        private int notificationColor;

        /**
         * Both arguments are required here. The color starts at -1, and the channel ID and name
         * stay null unless set.
         */
        public Builder(Class activityToOpen, int iconId) {
            this.notificationIcon = -1;
            this.notificationColor = -1;
            this.activityToOpen = activityToOpen;
            this.notificationIcon = iconId;
        }

        public EMMAPushOptions build() {
            return new EMMAPushOptions(this);
        }

        public Builder setNotificationChannelId(String channelId) {
            this.notificationChannelId = channelId;
            return this;
        }

        public Builder setNotificationChannelName(String channelName) {
            this.notificationChannelName = channelName;
            return this;
        }

        public Builder setNotificationColor(int color) {
            this.notificationColor = color;
            return this;
        }
    }

    private final Class activityToOpen;
    private final int notificationIcon;
    private final int notificationColor;
    private final String notificationChannelName;
    private final String notificationChannelId;

    /**
     * Public, so options can also be made from a builder without calling build; both paths copy
     * the same five values.
     */
    public EMMAPushOptions(Builder builder) {
        this.activityToOpen = builder.activityToOpen;

        this.notificationIcon = builder.notificationIcon;

        this.notificationColor = builder.notificationColor;

        this.notificationChannelName = builder.notificationChannelName;
        this.notificationChannelId = builder.notificationChannelId;
    }

    public Class getActivityToOpen() {
        return activityToOpen;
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

    public int getNotificationIcon() {
        return notificationIcon;
    }
}
