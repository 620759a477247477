/*
 * Exposes Helper's simple class name as a constant log tag.
 */
package app.ads2;

public abstract class HelperTag {
    public static final String TAG = Helper.class.getSimpleName();
}
