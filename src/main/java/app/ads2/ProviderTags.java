/*
 * Holds TagSourceFour's simple class name as a shared string constant.
 */
package app.ads2;

public abstract class ProviderTags {
    public static final String TAG = TagSourceFour.class.getSimpleName();
}
