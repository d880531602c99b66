/*
 * Builds and posts a notification from a push message map, using the "message" entry as text and
 * the optional "richPicture" entry as an image source. On Android O and later, showNotification
 * first registers the channel. It then asks NotificationExtras for the activity to open and an
 * optional shipment code for the tap intent. Without a picture, the notification is posted at
 * once. With a picture, Glide loads a bitmap asynchronously, and the callback posts the
 * notification with the picture if the load succeeds, or as text if it fails.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Random;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NotificationPoster {
    public static final void showNotification(final Context context, Map<String, String> messageMap, NotificationExtras extData) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(messageMap, "messageMap");
        Intrinsics.checkNotNullParameter(extData, "extData");

        String messageBody = messageMap.get("message");
        String picture = messageMap.get("richPicture");

        Log.d("NOTIF", "messageBody = " + messageBody);
        Log.d("NOTIF", "picture = " + picture);

        // Without a message body nothing is posted, even if a picture is present.
        if (messageBody != null) {
            final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            final NotificationCompat.Builder builder;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = context.getString(es.mellania.widget.R.string.notification_channel_name);
                String description = context.getString(es.mellania.widget.R.string.notification_channel_description);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // This channel id must match the one given to the builder below.
                NotificationChannel channel = new NotificationChannel("correos_channel", name, importance);
                channel.setDescription(description);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

            // The SHIPMENT_CODE extra is added only when the parser returns a code.
            String shipmentCode = extData.parseShipmentCode(messageBody);
            Intent intent = new Intent(context, extData.getTargetActivity());
            if (shipmentCode != null) {
                intent.putExtra("SHIPMENT_CODE", shipmentCode);
            }
            intent.setClass(context,extData.getTargetActivity());

            // A random request code keeps each PendingIntent distinct, so a later notification's
            // extras do not replace an earlier one's.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, 0);


            builder = new NotificationCompat.Builder(context, "correos_channel");
            builder.setSmallIcon(es.mellania.widget.R.drawable.ic_correos);
            builder.setContentTitle("Parcelpost");
            builder.setContentText(messageBody);
            // 0 is the default priority, which devices before O use instead of channel importance.
            builder.setPriority(0);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageBody);
            builder.setStyle(bigTextStyle);
            // The shared group key lets the system bundle these notifications together.
            builder.setGroup("es.mellania.widget.NOT_GROUP");
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);

            // In this branch the notification is posted from the Glide callback, not on this path.
            if (picture != null) {
                try {
                    // Load the picture as a bitmap; the notification is posted once it is ready
                    RequestManager requestManager = Glide.with(context);
                    RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
                    requestBuilder = requestBuilder.load(picture);
                    // The callbacks capture the final builder and manager, so both can still be
                    // used after showNotification returns.
                    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap bitmap = (Bitmap) resource;
                                    Intrinsics.checkNotNullParameter(bitmap, "resource");
                                    builder.setLargeIcon(bitmap);
                                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                                    bigPictureStyle.bigPicture(bitmap);
                                    // Passing null hides the large icon when the notification is
                                    // expanded, so the picture is not shown twice.
                                    bigPictureStyle.bigLargeIcon(null);
                                    builder.setStyle(bigPictureStyle);
                                    // A new random id for each post makes a new notification
                                    // appear beside earlier ones instead of replacing them.
                                    notificationManager.notify(new Random().nextInt(), builder.build());
                                }

                                @Override
                                public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                                    // A failed download still posts the notification, with the
                                    // big-text style set earlier.
                                    notificationManager.notify(new Random().nextInt(), builder.build());
                                }
                            };
                    requestBuilder.into(target);
                } catch (Exception e) {
                    Log.e("PARCELPOST_APP", "Error al cargar la imagen en la notificacion");
                }
            } else {

                // Text-only case, which is posted immediately with the big-text style.
                notificationManager.notify(new Random().nextInt(), builder.build());
            }
        }
    }

}
