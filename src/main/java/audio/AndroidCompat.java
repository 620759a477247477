/*
 * Static wrappers, each forwarding to one Android platform call: a typed asset open, a codec
 * performance point, session tickets on an SSL socket and an executor-based service bind; noOp
 * does nothing.
 */
package audio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class AndroidCompat {
    public static AssetFileDescriptor openTypedAssetFile(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void noOp() {
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceCompat(int flags, Context context, Intent serviceIntent, ServiceConnection conn, Executor executor) {
        // flags arrives first but is passed to the platform in the order intent, flags, executor,
        // connection.
        return context.bindService(serviceIntent, flags, executor, conn);
    }
}
