/*
 * Four network failure categories that expose string codes through getValue.
 */
package app.ads2;

public enum NetworkErrorType implements NamedValue {
    REQUEST_JSON_SERIALIZATION_ERROR("request_json_serialization_error"),
    RESPONSE_JSON_SERIALIZATION_ERROR("response_json_serialization_error"),
    RESPONSE_DATA_WRITE_ERROR("response_data_write_error"),
    /**
     * Its code adds a network_failure prefix, so it differs from the constant's lowercased name;
     * use getValue, not name().
     */
    DISPATCHER_EXCEPTION("network_failure_dispatcher_exception");

    public final String value;

    NetworkErrorType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
