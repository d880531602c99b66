package io.emma.android.model;

import app.sdk.core.logging.Logger2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Date;

/**
 * This class can show a rate dialog
 */
public class EMMARate implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Keys for the state kept in the "kEMMAFilesName" preferences. Renaming one loses what earlier
     * runs stored under the old key.
     */
    private static final String   FIRST_TIME_DIALOG  = "first_time_dialog";
    private static final String   REMIND_ME_LATER    = "remind_me_later";

    private static final String   LAST_FREQUENCY_SHOW   = "last_frequency_show";
    private static final String   LAST_VERSION_KEY   = "last_version_rate";
    private              String   applicationId;
    private              Activity context;
    private DialogInterface.OnCancelListener      cancelListener;
    private DialogInterface.OnClickListener       clickListener;
    private AlertDialog.Builder                   dialogBuilder              = null;
    private String                                dismiss;
    private int                                   rateFrequency              = 0;
    private boolean                               customMessage              = false;
    private Integer                               REQUEST_CODE               = null;
    private String                                later;
    private NotShowCallback                       notShowCallback            = null;
    private String                                message;
    private SharedPreferences                     preferences;
    private String                                rate;
    private boolean                               afterUpdateVersion         = false;
    private String                                title;


    /**
     * Callback invoked when the dialog is not shown
     */
    public interface NotShowCallback {
        void then();
    }

    /**
     * Constructor method
     * @param context the activity that shows the dialog
     */
    public EMMARate(Activity context) {
        this.context = context;
        // All rate state lives in this private preferences file, so it persists across launches
        // and activities.
        this.preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
    }

    /**
     * Method that decides if the dialog will be show or not
     * @return True or false if dialog will be shown
     */
    private boolean checkIfAlertWillBeShown() {
        // A missing key counts as the first time. The very first init shows the dialog no matter
        // what frequency or update settings say.
        if (preferences.getBoolean(FIRST_TIME_DIALOG, true)) {
            preferences.edit().putBoolean(FIRST_TIME_DIALOG, false).apply();
            return true;
        } else {
            // A frequency of 0 turns the time rule off. Otherwise the dialog shows once the
            // configured hours have passed since the last show.
            if (rateFrequency != 0 && inTime()) {
                return true;
            }
            else if (preferences.getBoolean(REMIND_ME_LATER, false)) {
                // Remind-me-later is one-shot. The flag is cleared as it is used, so "Later"
                // brings the dialog back only once.
                preferences.edit().putBoolean(REMIND_ME_LATER, false).apply();
                return true;
            } else if (afterUpdateVersion) {
                // Checked only when the earlier rules fail. It shows when the current version name
                // differs from the one stored at the last show.
                return !getAppVersion().equals(preferences.getString(LAST_VERSION_KEY, ""));
            }
        }
        return false;
    }

    /**
     * Helper method for get the version name from of the host application
     * @return the app version
     */
    private String getAppVersion() {
        // Stays empty when the package lookup fails.
        String onlyVersionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            onlyVersionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException nfe) {
            Logger2.log("App version not found for rate");
        }
        return onlyVersionName;
    }

    /**
     * Helper method for get a host application name
     * @param context the context passed on to this EMMARate object
     * @return the application name
     */
    private String getApplicationName(Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        // Falls back to "(unknown)" when the package info cannot be found.
        return (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
    }

    /**
     * Helper method for convert the frequency show dialog from hours to milliseconds
     * @param hours Frequency show dialog in hours
     * @return Frequency show dialog in milliseconds
     */
    private long hoursToMiliSeconds(int hours) {
        // The 60L makes the product a long. In int arithmetic, 600 hours would be 2,160,000,000 ms
        // and overflow; 24 hours gives 86,400,000 ms.
        return hours * 60L * 60 * 1000;
    }

    /**
     * Helper method for verifies if should display the rate app dialog
     * @return True or false if should display the rate app dialog
     */
    private boolean inTime() {
        // With no stored time the last show is taken as 0, so the rule is due at once. Shown at T
        // with a 24-hour frequency, it is due again at T + 86,400,000 ms.
        return (preferences.getLong(LAST_FREQUENCY_SHOW, 0) +
                hoursToMiliSeconds(rateFrequency)) <= new Date().getTime();
    }

    /**
     * Helper method that shows the default dialog
     */
    private void showDefaultDialog() {
        // The built-in texts are used only when whitCustomMessage was not called. Otherwise the
        // texts stored there are used as they are.
        if (!customMessage) {
            title = new StringBuilder("Rate ").append(getApplicationName(context.getApplicationContext())).toString();
            message = new StringBuilder("If you enjoy using ")
                    .append(getApplicationName(context.getApplicationContext()))
                    .append(", please take a moment to rate it. Thanks for your support!")
                    .toString();

            rate = "Rate!";
            later = "Later";
            dismiss = "No thanks";
        }

        // All three buttons and the cancel event report back to this object, so onClick and
        // onCancel handle them.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(rate, this)
                .setNegativeButton(dismiss, this)
                .setNeutralButton(later, this)
                .setOnCancelListener(this)
                .create()
                .show();
    }

    /**
     * Helper method that will manage all of the callbacks of the show dialog process
     * @param builder AlertDialog.Builder
     */
    private void showDialog(AlertDialog.Builder builder) {
        // Buttons exist only after show(). Their labels are read back and each button is re-bound
        // to this object, keeping the caller's texts while routing clicks through onClick.
        AlertDialog dialog = builder.create();
        dialog.show();

        String rate = (String) dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText();
        String later = (String) dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText();
        String dismiss = (String) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText();

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, rate, this);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, later, this);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dismiss, this);
        dialog.setOnCancelListener(this);
    }

    /**
     * Method for process a dialog and checks if should show a custom dialog or a default dialog
     */
    private void showRateDialog() {
        // Version, first-time flag and timestamp are saved before the dialog appears. The next
        // init then counts this show whatever the user clicks or if the dialog is cancelled.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(LAST_VERSION_KEY , getAppVersion());
        editor.putBoolean(FIRST_TIME_DIALOG, false);
        editor.putLong(LAST_FREQUENCY_SHOW, (new Date()).getTime());
        editor.apply();

        // A custom builder overrides both the default texts and any whitCustomMessage texts.
        if (dialogBuilder != null) showDialog(dialogBuilder);
        else showDefaultDialog();
    }

    /**
     * Method for initialize the rate app
     * @return EMMARate object
     */
    public EMMARate init() {
        // The not-shown callback runs only when the rules decide against showing.
        if (checkIfAlertWillBeShown()) showRateDialog();
        else if (notShowCallback  != null) notShowCallback.then();

        return this;
    }

    /**
     * It is called when the dialog is dismissed without a button click.
     * @param dialog the dialog that was canceled will be passed into the method
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling writes no preference, so it does not set remind-me-later. Only the cancel
        // listener is told.
        if (cancelListener != null) cancelListener.onCancel(dialog);
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     * @param dialog the DialogInterface that received the click
     * @param which the button that was clicked (ex. DialogInterface.BUTTON_POSITIVE) or the position
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = preferences.edit();

        switch(which) {
            // "Later" sets the flag that makes the next init show the dialog again.
            case DialogInterface.BUTTON_NEUTRAL:
                editor.putBoolean(REMIND_ME_LATER, true);
                if (clickListener != null) clickListener.onClick(dialog, which);

                break;
            case DialogInterface.BUTTON_POSITIVE:
                // With a request code the store opens through startActivityForResult and the click
                // listener is not called here. If no store app handles the intent, only a log line
                // is written.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + applicationId));

                    Logger2.log("market://details?id=" + getApplicationName(context.getApplicationContext()));
                    if (REQUEST_CODE != null) context.startActivityForResult(intent, REQUEST_CODE);
                    else {
                        context.startActivity(intent);
                        if (clickListener != null) clickListener.onClick(dialog, which);
                    }
                } catch (ActivityNotFoundException e) {
                    Logger2.log("No Play Store installed");
                }
                break;
            // "No thanks" stores nothing extra. Later shows then depend only on the frequency and
            // update rules.
            case DialogInterface.BUTTON_NEGATIVE:
                if (clickListener != null) clickListener.onClick(dialog, which);
                break;
        }

        // Runs for every button, and the dialog is always dismissed, even when opening the store
        // failed.
        editor.apply();
        dialog.dismiss();
    }

    /**
     * Method for set the code of the request
     * @param requestCode The code of the request
     * @return EMMARate object
     */
    public EMMARate setActivityOnResultCode(int requestCode) {
        // When set, the store is opened for a result and the click listener is skipped for the
        // rate button.
        this.REQUEST_CODE = requestCode;
        return this;
    }

    /**
     * Method for set application id
     * @param applicationId The application id
     * @return EMMARate object
     */
    public EMMARate setApplicationId(String applicationId) {
        // Package id placed after "id=" in the store URI.
        this.applicationId = applicationId;
        return this;
    }

    /**
     * Method that takes an instance of the AlertDialog.Builder object for custom the dialog
     * @param dialogBuilder The custom parameters for show dialog
     * @return EMMARate object
     */
    public EMMARate setCustomDialog(AlertDialog.Builder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
        return this;
    }

    /**
     * Method for set a callback executed when the dialog is not shown
     * @param notShowCallback A class that implements the callback
     * @return EMMARate object
     */
    public EMMARate setNotShowCallback(NotShowCallback notShowCallback) {
        this.notShowCallback = notShowCallback;
        return this;
    }

    /**
     * Method for add an action when the EMMARate AlertDialog is dismissed
     * @param onCancelListener A class that implements the DialogInterface.OnCancelListener interface
     * @return EMMARate object
     */
    public EMMARate setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
        return this;
    }

    /**
     * Method for add an action when the user press a button of the EMMARate AlertDialog
     * @param onClickListener A class that implements the DialogInterface.OnClickListener interface
     * @return EMMARate object
     */
    public EMMARate setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        return this;
    }

    /**
     * Method for set frequency show dialog in hours of the EMMARate AlertDialog
     * @param hours Frequency show dialog
     * @return EMMARate object
     */
    public EMMARate setRateFrequency(int hours) {
        // Hours between shows; 0 disables the time rule.
        this.rateFrequency = hours;
        return this;
    }

    /**
     * Method for set if the dialog will be show after app update
     * @param update Boolean
     * @return EMMARate object
     */
    public EMMARate setShowAfterUpdateVersion(boolean update) {
        // When true, a change in the app version name is enough to show the dialog again.
        this.afterUpdateVersion = update;
        return this;
    }

    /**
     * Method for show a custom AlertDialog
     * @param title The title of the EMMARate AlertDialog
     * @param message The message of the EMMARate AlertDialog
     * @param rate The text showed in the button for rate of the EMMARate AlertDialog
     * @param later The text showed in the button for rate later of the EMMARate AlertDialog
     * @param dismiss The text showed in the button for dismiss of the EMMARate AlertDialog
     * @return EMMARate object
     */
    public EMMARate whitCustomMessage(String title,
                                      String message,
                                      String rate,
                                      String later,
                                      String dismiss) {
        // These texts replace the defaults but are ignored when a custom builder is set.
        this.title = title;
        this.message = message;
        this.rate = rate;
        this.later = later;
        this.dismiss = dismiss;
        customMessage = true;

        return this;
    }
}
