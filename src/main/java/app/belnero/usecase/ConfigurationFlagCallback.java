/*
 * Forwards the result of a boolean request to the callback held in the settings' enabled field.
 * The field is read on each call, so a callback assigned later is still used, and when the field
 * is null the result is dropped.
 */
package app.belnero.usecase;

import app.data.remote2.BelneRoInitDataSource;

public final class ConfigurationFlagCallback implements BelneRoInitDataSource.Callback<Boolean> {
    public final BelneroSettings.Settings2 settings;

    public ConfigurationFlagCallback(BelneroSettings.Settings2 settings) {
        this.settings = settings;
    }

    @Override
    public void onFailure() {
        BelneRoInitDataSource.Callback<Boolean> callback = this.settings.enabled;
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onSuccess(Boolean obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BelneRoInitDataSource.Callback<Boolean> callback = this.settings.enabled;
        if (callback != null) {
            callback.onSuccess(Boolean.valueOf(booleanValue));
        }
    }
}
