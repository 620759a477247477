/*
 * Seven days in seconds, 604800, which fits in an int.
 */
package app.ads2;

import java.util.concurrent.TimeUnit;

public interface Timeouts {
    int WEEK_IN_SECONDS = (int) TimeUnit.DAYS.toSeconds(7L);
}
