/*
 * AppException subclass with a ready-made shared instance in INSTANCE.
 */
package app.ads2;

public final class NullAdSink extends AppException {
    public static final NullAdSink INSTANCE = new NullAdSink();
}
