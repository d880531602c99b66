/*
 * Module that only holds a StripView reference for other code; it stays null until something
 * assigns it.
 */
package app.emma.features;

import app.ui.StripView;
import io.emma.android.controllers.EMMAController;

public class ComponentHolder extends BaseModule{

    public StripView stripView;

    public ComponentHolder(EMMAController controller) {
        super(controller);
    }
}
