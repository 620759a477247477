/*
 * Declares the one field, errorCode, of a zzju error code value for the Firebase encoders library.
 * There is no next field, so the static initializer passes the builder straight to finishWithTag
 * with a zzbf whose a is 1.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzju;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class ErrorCodeEncoder implements ObjectEncoder {

  public static final ErrorCodeEncoder instance = new ErrorCodeEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // A value that is not a zzju fails this cast with a ClassCastException.
    zzju errorCode = (zzju) value;
    ObjectEncoderContext errorCodeEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzbf errorCodeTag = new zzbf();
    errorCodeTag.a = 1;
    DescriptorHelper.finishWithTag(errorCodeTag, errorCodeBuilder);
  }
}
