/*
 * Holds a tag string equal to AdsLoader's simple class name.
 */
package app.ads2;

public abstract class ClassNameTag {
    public static final String TAG = AdsLoader.class.getSimpleName();
}
