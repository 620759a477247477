/*
 * Holds TagSourceTwo's simple class name as a shared string constant.
 */
package app.ads2;

public abstract class FragmentTags {
    public static final String TAG = TagSourceTwo.class.getSimpleName();
}
