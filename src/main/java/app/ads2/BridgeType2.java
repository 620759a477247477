/*
 * Bridge kinds, each carrying the lowercase string that toString returns; for example, JAVASCRIPT
 * prints "javascript".
 */
package app.ads2;

public enum BridgeType2 {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");
    
    public final String value;

    private BridgeType2(String value2) {
        this.value = value2;
    }

    public final String toString() {
        return this.value;
    }
}
