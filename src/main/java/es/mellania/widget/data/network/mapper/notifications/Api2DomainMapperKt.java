/*
 * Converts nullable notification response models into Notification and NotificationContent values,
 * replacing each missing field with a fixed default. toNotifications maps every item in order
 * through toNotificationsResponse, which builds the content with toContentResponse.
 */
package es.mellania.widget.data.network.mapper.notifications;

import kotlin.collections.CollectionsKt;
import app.notifications.data.Notification;
import app.notifications.data.NotificationContent;

import es.mellania.widget.data.network.model.ApiNotificationsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Api2DomainMapperKt {
   /**
    * The content must be non-null, since its getters are called directly. A missing id or type
    * becomes an empty string.
    */
   public static final NotificationContent toContentResponse(ApiNotificationsResponse.ApiContent $this$toContentResponse) {
      String id = $this$toContentResponse.getId();
      if (id == null) {
         id = "";
      }

      String type = $this$toContentResponse.getType();
      if (type == null) {
         type = "";
      }

      return new NotificationContent(id, type);
   }

   public static final List<Notification> toNotifications(List<ApiNotificationsResponse.ApiNotification> $this$toNotifications) {
      // Presized to the input's size when it is a Collection, and to 10 otherwise. Items are
      // appended in source order, so a list of two notifications comes back as two mapped
      // notifications in the same order.
      List<Notification> notifications = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$toNotifications, 10));
      Iterator<ApiNotificationsResponse.ApiNotification> iterator = $this$toNotifications.iterator();

      while(iterator.hasNext()) {
         notifications.add(toNotificationsResponse(iterator.next()));
      }

      return notifications;
   }

   /**
    * A missing id becomes 0 and a missing date becomes 0L, so a notification without these values
    * cannot be told apart from one that really has them. A missing text is empty, and a missing
    * read flag is false.
    */
   public static final Notification toNotificationsResponse(ApiNotificationsResponse.ApiNotification $this$toNotificationsResponse) {
      Integer apiId = $this$toNotificationsResponse.getId();
      int id;
      if (apiId != null) {
         id = apiId;
      } else {
         id = 0;
      }

      Long apiDate = $this$toNotificationsResponse.getDate();
      long date;
      if (apiDate != null) {
         date = apiDate;
      } else {
         date = 0L;
      }

      String apiText = $this$toNotificationsResponse.getText();
      String text;
      if (apiText != null) {
         text = apiText;
      } else {
         text = "";
      }

      Boolean apiRead = $this$toNotificationsResponse.isRead();
      boolean read;
      if (apiRead != null) {
         read = apiRead;
      } else {
         read = false;
      }

      // The content goes first, ahead of id, date, text and read, to match the Notification
      // constructor order.
      return new Notification(toContentResponse($this$toNotificationsResponse.getContent()), id, date, text, read);
   }
}
