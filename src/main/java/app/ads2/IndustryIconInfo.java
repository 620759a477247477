/*
 * Describes an image view as an industry icon, with a fixed label, type OTHER, a ViewHolder around
 * the view, and the view's class name.
 */
package app.ads2;

import android.widget.ImageView;

public final class IndustryIconInfo {
    public final String label;
    public final ViewHolder viewHolder;
    public final String viewClassName;
    public final ViewType viewType;

    public IndustryIconInfo(ImageView image) {
        this.viewType = ViewType.OTHER;
        this.viewHolder = new ViewHolder(image);
        // getCanonicalName returns null for anonymous or local view classes.
        this.viewClassName = image.getClass().getCanonicalName();
        this.label = "Industry Icon";
    }
}
