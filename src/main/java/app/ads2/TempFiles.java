/*
 * Names a sibling ".tmp" file in dir, so "a" gives "a.tmp"; null input gives null.
 */
package app.ads2;

import java.io.File;

public final class TempFiles {
    public static File tempFileFor(File dir, String fileName) {
        if (dir == null || fileName == null) return null;
        return new File(dir, fileName + ".tmp");
    }
}
