package app.emma.features;

import app.ui.BannerView;

import io.emma.android.controllers.EMMAController;

/**
 * Module holding a BannerView in store, which is null until assigned.
 */
public class BannerController
extends BaseModule {
    public BannerView store;

    public BannerController(EMMAController eMMAController) {
        super(eMMAController);
    }
}
