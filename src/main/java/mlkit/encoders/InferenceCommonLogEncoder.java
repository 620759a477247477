/*
 * Declares a zzkr inference log for the Firebase encoders library as three fields. The static
 * initializer starts with inferenceCommonLogEvent, chains imageInfo and then recognizerOptions
 * through DescriptorHelper.tagAndBeginNext, and ends with finishWithTag. Each field's zzbf has a
 * set to 1, 2 and 3 in that order.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzkr;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class InferenceCommonLogEncoder implements ObjectEncoder {

  /**
   * One shared, stateless instance.
   */
  public static final InferenceCommonLogEncoder instance = new InferenceCommonLogEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // A value that is not a zzkr fails here with a ClassCastException.
    zzkr inferenceCommonLogEvent = (zzkr) value;
    ObjectEncoderContext inferenceCommonLogEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder inferenceCommonLogEventBuilder =
        FieldDescriptor.builder("inferenceCommonLogEvent");
    zzbf inferenceCommonLogEventTag = new zzbf();
    inferenceCommonLogEventTag.a = 1;
    // Each tagAndBeginNext call consumes the previous builder and the zzbf filled just above it,
    // then returns the builder for the name it is given. Moving a call therefore shifts which
    // value pairs with which name.
    FieldDescriptor.Builder imageInfoBuilder = DescriptorHelper.tagAndBeginNext(
        inferenceCommonLogEventTag, inferenceCommonLogEventBuilder, "imageInfo");
    zzbf imageInfoTag = new zzbf();
    imageInfoTag.a = 2;
    FieldDescriptor.Builder recognizerOptionsBuilder =
        DescriptorHelper.tagAndBeginNext(imageInfoTag, imageInfoBuilder, "recognizerOptions");
    zzbf recognizerOptionsTag = new zzbf();
    recognizerOptionsTag.a = 3;
    DescriptorHelper.finishWithTag(recognizerOptionsTag, recognizerOptionsBuilder);
  }
}
