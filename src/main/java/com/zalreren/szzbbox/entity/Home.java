package com.zalreren.szzbbox.entity;

import java.util.List;

/**
 * The index: the sections and the banners (liveSlider).
 */
public class Home {
    private List<CateApp> cateApp;
    private List<App_> liveSlider;

    public List<CateApp> getCateApp() {
        return cateApp;
    }

    public List<App_> getLiveSlider() {
        return liveSlider;
    }
}
