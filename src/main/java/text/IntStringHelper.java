package text;

/**
 * Ends a generated toString with an int field and the closing text.
 */
public final class IntStringHelper {
    private IntStringHelper() {
    }

    public static String appendAndClose(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
