/*
 * Declares a zzku error space value for the Firebase encoders library with two fields: errorSpace
 * with a set to 1, and errorCode with a set to 2. Their builders are joined by
 * DescriptorHelper.tagAndBeginNext and closed by finishWithTag in the static initializer.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzku;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class ErrorSpaceEncoder implements ObjectEncoder {

  public static final ErrorSpaceEncoder instance = new ErrorSpaceEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // A mismatched value type fails at this cast with a ClassCastException.
    zzku errorSpace = (zzku) value;
    ObjectEncoderContext errorSpaceEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder errorSpaceBuilder = FieldDescriptor.builder("errorSpace");
    zzbf errorSpaceTag = new zzbf();
    errorSpaceTag.a = 1;
    // The builder returned here is named errorCode and receives the second zzbf.
    FieldDescriptor.Builder errorCodeBuilder =
        DescriptorHelper.tagAndBeginNext(errorSpaceTag, errorSpaceBuilder, "errorCode");
    zzbf errorCodeTag = new zzbf();
    errorCodeTag.a = 2;
    DescriptorHelper.finishWithTag(errorCodeTag, errorCodeBuilder);
  }
}
