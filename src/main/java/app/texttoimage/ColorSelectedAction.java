/*
 * Action that carries one selected color value, held as a long.
 */
package app.texttoimage;

public final class ColorSelectedAction extends TextToImageAction {
    public final long color;

    public ColorSelectedAction(long color) {
        this.color = color;
    }
}
