/*
 * Two navigation outcomes, each exposing a lowercase string key through NamedValue.getValue.
 */
package app.ads2;

public enum NavigationResult implements NamedValue {
    SUCCESS("navigation_success"),
    FAILURE("navigation_failure");

    public final String value;

    NavigationResult(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
