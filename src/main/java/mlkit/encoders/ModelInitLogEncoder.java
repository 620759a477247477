/*
 * Declares a zzcp model initialization log for the Firebase encoders library with four fields:
 * remoteModelOptions, localModelOptions, errorCodes and modelInitializationMs. The static
 * initializer builds the first with FieldDescriptor.builder and links each next one through
 * DescriptorHelper.tagAndBeginNext, with a set to 1 through 4. finishWithTag closes the chain.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzcp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class ModelInitLogEncoder implements ObjectEncoder {

  /**
   * A single shared instance; the class keeps no per-call state.
   */
  public static final ModelInitLogEncoder instance = new ModelInitLogEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // A value that is not a zzcp fails at this cast with a ClassCastException.
    zzcp modelInitLogEvent = (zzcp) value;
    ObjectEncoderContext modelInitLogEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder remoteModelOptionsBuilder =
        FieldDescriptor.builder("remoteModelOptions");
    zzbf remoteModelOptionsTag = new zzbf();
    remoteModelOptionsTag.a = 1;
    // Each call pairs the builder just finished with its zzbf, so reordering calls would give
    // fields the wrong values.
    FieldDescriptor.Builder localModelOptionsBuilder = DescriptorHelper.tagAndBeginNext(
        remoteModelOptionsTag, remoteModelOptionsBuilder, "localModelOptions");
    zzbf localModelOptionsTag = new zzbf();
    localModelOptionsTag.a = 2;
    FieldDescriptor.Builder errorCodesBuilder = DescriptorHelper.tagAndBeginNext(
        localModelOptionsTag, localModelOptionsBuilder, "errorCodes");
    zzbf errorCodesTag = new zzbf();
    errorCodesTag.a = 3;
    FieldDescriptor.Builder modelInitializationMsBuilder = DescriptorHelper.tagAndBeginNext(
        errorCodesTag, errorCodesBuilder, "modelInitializationMs");
    zzbf modelInitializationMsTag = new zzbf();
    modelInitializationMsTag.a = 4;
    // modelInitializationMs, with a set to 4, is the final field, so the chain ends here.
    DescriptorHelper.finishWithTag(modelInitializationMsTag, modelInitializationMsBuilder);
  }
}
