package app.ads2;

public abstract class ViewTags {
    /**
     * Holds TagSourceThree's simple class name as a shared string constant.
     */
    public static final String TAG = TagSourceThree.class.getSimpleName();
}
