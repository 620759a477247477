/*
 * Declares the six fields of a zzlq detector options value for the Firebase encoders library:
 * mode, landmark, classification, prominentFaceOnly, tracking and minFaceSize. Each name goes to
 * FieldDescriptor.builder or DescriptorHelper.tagAndBeginNext, and each step sets a on a new zzbf
 * to the next value, from 1 to 6.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzlq;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class DetectorOptionsEncoder implements ObjectEncoder {

  /**
   * One stateless instance is shared by every caller.
   */
  public static final DetectorOptionsEncoder instance = new DetectorOptionsEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // The casts check the value and context types before the throw is reached.
    zzlq detectorOptions = (zzlq) value;
    ObjectEncoderContext detectorOptionsEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder modeBuilder = FieldDescriptor.builder("mode");
    // Every builder needs its own zzbf. The helper receives that zzbf together with the builder,
    // then starts the builder named by its last argument.
    zzbf modeTag = new zzbf();
    modeTag.a = 1;
    FieldDescriptor.Builder landmarkBuilder =
        DescriptorHelper.tagAndBeginNext(modeTag, modeBuilder, "landmark");
    zzbf landmarkTag = new zzbf();
    landmarkTag.a = 2;
    FieldDescriptor.Builder classificationBuilder =
        DescriptorHelper.tagAndBeginNext(landmarkTag, landmarkBuilder, "classification");
    zzbf classificationTag = new zzbf();
    classificationTag.a = 3;
    FieldDescriptor.Builder prominentFaceOnlyBuilder = DescriptorHelper.tagAndBeginNext(
        classificationTag, classificationBuilder, "prominentFaceOnly");
    zzbf prominentFaceOnlyTag = new zzbf();
    prominentFaceOnlyTag.a = 4;
    FieldDescriptor.Builder trackingBuilder =
        DescriptorHelper.tagAndBeginNext(prominentFaceOnlyTag, prominentFaceOnlyBuilder, "tracking");
    zzbf trackingTag = new zzbf();
    trackingTag.a = 5;
    FieldDescriptor.Builder minFaceSizeBuilder =
        DescriptorHelper.tagAndBeginNext(trackingTag, trackingBuilder, "minFaceSize");
    zzbf minFaceSizeTag = new zzbf();
    minFaceSizeTag.a = 6;
    // finishWithTag takes no further name, so minFaceSize closes the chain. Adding a field after
    // it means turning this call into another tagAndBeginNext.
    DescriptorHelper.finishWithTag(minFaceSizeTag, minFaceSizeBuilder);
  }
}
