/*
 * Declares a zzjs error event for the Firebase encoders library as two fields: errorCode, then
 * durationMs. The static initializer sets a to 1 and 2 on their zzbf objects. tagAndBeginNext
 * links the first builder to the second, and finishWithTag ends the chain.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzjs;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class ErrorEventEncoder implements ObjectEncoder {

  public static final ErrorEventEncoder instance = new ErrorEventEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // The casts happen before the throw, so wrong types surface as a ClassCastException.
    zzjs errorEvent = (zzjs) value;
    ObjectEncoderContext errorEventEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    // The order here fixes the sequence: errorCode gets 1 and durationMs gets 2.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzbf errorCodeTag = new zzbf();
    errorCodeTag.a = 1;
    FieldDescriptor.Builder durationMsBuilder =
        DescriptorHelper.tagAndBeginNext(errorCodeTag, errorCodeBuilder, "durationMs");
    zzbf durationMsTag = new zzbf();
    durationMsTag.a = 2;
    DescriptorHelper.finishWithTag(durationMsTag, durationMsBuilder);
  }
}
