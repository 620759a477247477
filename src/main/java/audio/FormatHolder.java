/*
 * Immutable wrapper around one AudioOutput, set in the constructor.
 */
package audio;

public final class FormatHolder {
    public final AudioOutput formatInfo;

    public FormatHolder(AudioOutput audioFormatInfo) {
        this.formatInfo = audioFormatInfo;
    }
}
