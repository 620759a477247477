/*
 * Immutable holder pairing a title, a URL and a description, each set once by the constructor.
 */
package app.ads2;

import java.net.URL;

public final class AdAsset {
    public final String description;
    public final String title;
    public final URL url;

    public AdAsset(String title, URL url, String description) {
        this.title = title;
        this.url = url;
        this.description = description;
    }
}
