/*
 * Holds an optional ad source and a video progress, with a dispatcher set at construction and a
 * scope that starts null.
 */
package app.ads2

class VideoProgressController(
    val source: AdSource?,
    val videoProgress: VideoProgress
) {
    val dispatcher: rj.y_2
    var scope: rj.x1_2? = null

    init {
        this.dispatcher = wj.p_2.a
    }
}
