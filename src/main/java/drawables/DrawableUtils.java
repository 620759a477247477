/*
 * Holds a lazily created shared value and converts a Drawable's intrinsic size into a packed long.
 */
package drawables;

import android.graphics.drawable.Drawable;

import checks.NullChecks;
import core.Lazy;
import core.LazyThreadSafetyMode;
import geometry.DeleteHistoryEvent;
import app.navigation.events.DependencyProvider;
import sizes.ImageSelectedEvent;

public abstract class DrawableUtils {

    public static final Lazy LazyDefaultSize = NullChecks.lazyOf(LazyThreadSafetyMode.NONE, DependencyProvider.MAIN_HANDLER);

    public static final long getIntrinsicSize(Drawable drawable) {
        long size;
        // A negative width or height, which a Drawable reports when it lacks that dimension,
        // yields UNSPECIFIED instead of a packed size.
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            // no intrinsic dimensions known
            return ImageSelectedEvent.UNSPECIFIED;
        }
        size = DeleteHistoryEvent.packSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        return size;
    }
}
