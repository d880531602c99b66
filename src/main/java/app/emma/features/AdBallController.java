/*
 * A feature module that holds an ad ball view field, which stays null until some caller assigns
 * it.
 */
package app.emma.features;

import io.emma.android.controllers.EMMAController;
import io.emma.android.messaging.EMMAAdBallView;

public class AdBallController
extends BaseModule {
    public EMMAAdBallView adBallView;

    public AdBallController(EMMAController eMMAController) {
        super(eMMAController);
    }
}
