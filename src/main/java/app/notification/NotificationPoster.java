package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import c0.t.b.n;

import java.util.Map;
import java.util.Random;

import v.j.b.j;
import v.j.b.k;
import v.j.b.l;
import v.j.b.p;

import y.c.a.e;
import y.c.a.f;
import y.c.a.n.f.g;

public final class NotificationPoster {
    /**
     * Posts nothing when the map has no "message" entry. With a "richPicture" entry, posting waits
     * for the image to load.
     */
    public static final void showNotification(final Context context, Map<String, String> messageMap, NotificationExtras extData) {

        n.e(context, "context");
        n.e(messageMap, "messageMap");
        n.e(extData, "extData");

        String messageBody = messageMap.get("message");
        String picture = messageMap.get("richPicture");

        Log.d("NOTIF", "messageBody = " + messageBody);
        Log.d("NOTIF", "picture = " + picture);

        if (messageBody != null) {
            final p notificationManager = new p(context);
            final l builder;

            // Channels exist only from Android O on. The id here must match the one passed to the
            // builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = context.getString(es.mellania.widget.R.string.notification_channel_name);
                String description = context.getString(es.mellania.widget.R.string.notification_channel_description);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel("correos_channel", name, importance);
                channel.setDescription(description);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.b.createNotificationChannel(channel);
                }
            }

            String shipmentCode = extData.parseShipmentCode(messageBody);
            Intent intent = new Intent(context, extData.getTargetActivity());
            // A null code leaves the extra off, so the target activity must cope with its absence.
            if (shipmentCode != null) {
                intent.putExtra("SHIPMENT_CODE", shipmentCode);
            }
            intent.setClass(context,extData.getTargetActivity());

            // A random request code keeps each PendingIntent distinct. With flags 0, reusing a
            // code for an equal intent returns the earlier one, whose SHIPMENT_CODE extra may be
            // stale.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, 0);


            builder = new l(context, "correos_channel");
            builder.s.icon = es.mellania.widget.R.drawable.ic_correos;
            builder.e("Parcelpost");
            builder.d(messageBody);
            builder.i = 0;
            k bigTextStyle = new k();
            bigTextStyle.b(messageBody);
            builder.g(bigTextStyle);
            builder.l = "es.mellania.widget.NOT_GROUP";
            builder.f = pendingIntent;
            builder.c(true);

            // With a picture, the notification is posted from the load callback rather than here.
            if (picture != null) {
                try {
                    // Load the picture as a bitmap; the notification is posted once it is ready
                    f requestManager = y.c.a.b.d(context);
                    e requestBuilder = new e(requestManager.a, requestManager, Bitmap.class, requestManager.b).a(f.l);
                    requestBuilder.N = picture;
                    requestBuilder.Q = true;
                    g target = new g() {
                                @Override
                                public void c(Object resource, y.c.a.n.g.b transition) {
                                    Bitmap bitmap = (Bitmap) resource;
                                    n.e(bitmap, "resource");
                                    builder.f(bitmap);
                                    j bigPictureStyle = new j();
                                    bigPictureStyle.b = bitmap;
                                    bigPictureStyle.c = null;
                                    bigPictureStyle.d = true;
                                    builder.g(bigPictureStyle);
                                    // A random id posts each message as a separate notification
                                    // instead of replacing the previous one.
                                    notificationManager.a(new Random().nextInt(), builder.a());
                                }
                            };
                    requestBuilder.x(target, null, requestBuilder, y.c.a.p.e.a);
                } catch (Exception e) {
                    Log.e("PARCELPOST_APP", "Error al cargar la imagen en la notificacion");
                }
            } else {

                notificationManager.a(new Random().nextInt(), builder.a());
            }
        }
    }

}
