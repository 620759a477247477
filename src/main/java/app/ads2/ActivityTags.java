/*
 * Holds TagSourceOne's simple class name as a shared string constant.
 */
package app.ads2;

public abstract class ActivityTags {
    public static final String TAG = TagSourceOne.class.getSimpleName();
}
