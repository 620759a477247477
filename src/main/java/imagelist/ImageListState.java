/*
 * Pairs a state flow of image lists, which starts as null, with a separate mutable images field.
 */
package imagelist;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ImageListState {
    public final MutableStateFlow<List> state;
    public List images;

    public ImageListState() {
        state = StateFlowKt.MutableStateFlow(null);
    }
}
