/*
 * Opens the target of a tapped push notification. It unpacks a marshalled notification from the
 * launching intent, reports the push as viewed to the server, stores the notification details in
 * the kEMMAFilesName preferences and starts the notification's own activity. The activity has no
 * UI and finishes itself at the end of onCreate whatever happened, so it only passes control on. A
 * missing, empty or unreadable extra skips every step except the finish.
 */
package io.emma.android.activities;

import app.emma.features.ConfigStore;
import emma.sdk.core.log.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.model.internal.EMMANotification;

import java.util.HashMap;

import org.json.JSONObject;

public class EMMAInternalPushActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            byte[] marshalledExtra = getIntent().getByteArrayExtra("eMMa_new_notification");
            EMMANotification notification = null;
            if (marshalledExtra != null && marshalledExtra.length > 0) {
                Parcelable.Creator<EMMANotification> creator = EMMANotification.CREATOR;
                try {
                    // The bytes are loaded into a fresh Parcel and the read position is reset to
                    // 0, because unmarshall leaves the position after the data and the creator
                    // would otherwise start reading past it.
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(marshalledExtra, 0, marshalledExtra.length);
                    parcel.setDataPosition(0);
                    notification = creator.createFromParcel(parcel);
                    parcel.recycle();
                } catch (Exception e) {
                    // Any failure while rebuilding the notification is logged and treated as no
                    // notification, so nothing is sent or launched.
                    Logger.exception(e);
                    notification = null;
                }
                if (notification != null) {
                    Context context = getApplicationContext();
                    String lastPushId = notification.getId();
                    try {
                        SharedPreferences prefs = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
                        HashMap<String, String> params = new HashMap<>();
                        // The request body is a one-entry JSON object that maps the server's push
                        // id key to this notification's id. The API credentials come from
                        // ConfigStore.
                        params.put(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.PUSHID), lastPushId);
                        JSONObject body = new JSONObject(params);
                        HashMap<String, String> postParams = new HashMap<>();
                        postParams.put("apiUser", ConfigStore.getInstance(context).getApiUser());
                        postParams.put("apiKey", ConfigStore.getInstance(context).getApiKey());
                        postParams.put("operation", EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.SETVIEWED));
                        postParams.put("json", body.toString());
                        Logger.debug("Setting push viewed (ID=11) withParam:" + params.toString());
                        new EMMAController(context).apiManager.sendRequest(context, postParams, 1, null, 11);

                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("kEMMALastPushId", lastPushId);
                        edit.apply();
                    } catch (Exception e) {
                        Logger.exception(e);
                    }

                    // The activity to open comes from the notification itself and is started in a
                    // new task.
                    Intent newIntent = new Intent(this, notification.getActivityToExecute());
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Context ctx = getApplicationContext();
                    SharedPreferences.Editor editor;
                    SharedPreferences sharedPreferences = ctx.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    } else {
                        SharedPreferences preferences = ctx.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
                        editor = preferences.edit();
                    }
                    // These writes go to the same preferences file as above and flag a pending
                    // push. apply updates the in-memory values at once, so code in this process
                    // that runs after startActivity already sees them.
                    editor.putString("eMMaNotificationMessage", notification.getMessage());
                    editor.putString("eMMaNotificationId", notification.getId());
                    editor.putString("eMMaNotificationProductId", notification.getProductId());
                    editor.putString("eMMaNotificationUrl", notification.getUrl());
                    editor.putString("eMMaNotificationRichPictureUrl", notification.getPicture());
                    editor.putBoolean("eMMaPushPending", true);
                    editor.putString("eMMaPushSound", notification.getSound());
                    editor.putString("EMMAPushParams", notification.getRawParams());
                    editor.apply();

                    startActivity(newIntent);
                }
            }
        }

        // Reached on every path, including a null intent.
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
