/*
 * Declares the single format field of a zzlp image format value for the Firebase encoders library.
 * Its builder goes directly to finishWithTag with a zzbf whose a is 1.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzlp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class ImageFormatEncoder implements ObjectEncoder {

  public static final ImageFormatEncoder instance = new ImageFormatEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // The casts reject a value that is not a zzlp before the throw runs.
    zzlp imageFormat = (zzlp) value;
    ObjectEncoderContext imageFormatEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder formatBuilder = FieldDescriptor.builder("format");
    zzbf formatTag = new zzbf();
    formatTag.a = 1;
    DescriptorHelper.finishWithTag(formatTag, formatBuilder);
  }
}
