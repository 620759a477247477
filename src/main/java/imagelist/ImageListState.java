package imagelist;

import java.util.List;

import db.a_2;
import uj.n1_2;

public final class ImageListState {
    public final n1_2 state;
    /**
     * Stays null until a caller assigns it; readers must handle null.
     */
    public List images;

    public ImageListState() {
        state = a_2.m(null);
    }
}
