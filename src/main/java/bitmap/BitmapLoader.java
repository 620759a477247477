/*
 * Coroutine body that converts a Compose ImageBitmap to an Android Bitmap and stores it in the
 * controller's backgroundImage state. create copies the two captured values into a fresh instance
 * for each run, and invoke builds that instance and runs invokeSuspend at once. The body has no
 * suspension point, so it finishes in one step and returns Unit.
 */
package bitmap;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Controller whose backgroundImage state holder receives the converted bitmap.
     */
    public final DrawingController imageScale;
    /**
     * Compose image to convert; captured at construction and carried over by create.
     */
    public final ImageBitmap imageName;

    public BitmapLoader(DrawingController controller, ImageBitmap imageBitmap, Continuation continuation) {
        super(2, continuation);
        this.imageScale = controller;
        this.imageName = imageBitmap;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new BitmapLoader(this.imageScale, this.imageName, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BitmapLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; invoke always passes Unit, so on that path
        // this never throws.
        ResultKt.throwOnFailure(obj);
        ImageBitmap readUtf8TypicalJsonString = this.imageName;
        Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(readUtf8TypicalJsonString);
        // Setting the state value is the only output of this body.
        this.imageScale.backgroundImage.setValue(bitmap);
        return Unit.INSTANCE;
    }
}
