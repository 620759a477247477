/*
 * Defines a retouch event fixed to the RETOUCH_IMAGE feature type, with a target action that does
 * nothing and returns Unit.
 */
package app.navigation.events;

import app.feature.FeatureType;

import kotlin.jvm.functions.Function0;

public final class RetouchImageEvent extends RetouchEvent {

    public final FeatureType imageType;

    public final Function0 target;

    public RetouchImageEvent() {
        super();
        this.imageType = FeatureType.RETOUCH_IMAGE;
        this.target = () -> kotlin.Unit.INSTANCE;
    }
}
