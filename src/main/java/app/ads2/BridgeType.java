/*
 * Bridge kinds whose toString gives the lowercase value, so string concatenation yields "html",
 * not "HTML".
 */
package app.ads2;

public enum BridgeType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    BridgeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
