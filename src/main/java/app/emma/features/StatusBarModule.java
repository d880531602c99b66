/*
 * Returns the platform status bar height in pixels, read through the resources of the activity
 * stored on the controller; it returns 0 when the dimension resource is not found.
 */
package app.emma.features;

import io.emma.android.controllers.EMMAController;

public class StatusBarModule
extends BaseModule {
    public StatusBarModule(EMMAController eMMAController) {
        super(eMMAController);
    }

    public int getStatusBarHeight() {
        int n2 = this.controller.p.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int n3 = 0;
        if (n2 > 0) {
            n3 = this.controller.p.getResources().getDimensionPixelSize(n2);
        }
        return n3;
    }
}
