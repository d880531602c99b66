package app.emma.features;

import app.ui.BannerView;

import io.emma.android.controllers.EMMAController;

/**
 * Module holding a BannerView in bannerView, which is null until assigned.
 */
public class BannerController
extends BaseModule {
    public BannerView bannerView;

    public BannerController(EMMAController eMMAController) {
        super(eMMAController);
    }
}
