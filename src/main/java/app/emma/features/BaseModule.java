/*
 * Base for feature modules. The one-argument constructor stores the controller in both fields,
 * while the no-argument constructor leaves both fields null.
 */
package app.emma.features;

import io.emma.android.controllers.EMMAController;

public class BaseModule {
    public EMMAController controller;
    public EMMAController emmaController;

    public BaseModule() {
    }

    public BaseModule(EMMAController eMMAController) {
        this.controller = this.emmaController = eMMAController;
    }
}
