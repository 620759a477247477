package app.navigation.events;

import app.feature.FeatureType;

import gj.Function0;

public final class RetouchImageEvent extends AnimBackgroundType {

    public final FeatureType imageType;

    public final Function0 target;

    /**
     * Takes no arguments, so the feature type is always RETOUCH_IMAGE.
     */
    public RetouchImageEvent() {
        super();
        this.imageType = FeatureType.RETOUCH_IMAGE;
        this.target = DependencyProvider.ZERO;
    }
}
