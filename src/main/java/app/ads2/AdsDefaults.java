/*
 * Singleton holding a Lazy built by sg.a_2.j0 from DefaultsLambdas.defaults.
 */
package app.ads2;

import kotlin.Lazy;

public final class AdsDefaults {
    public static final AdsDefaults INSTANCE = new AdsDefaults();
    public static final Lazy lazyDefaults = sg.a_2.j0(DefaultsLambdas.defaults);
}
