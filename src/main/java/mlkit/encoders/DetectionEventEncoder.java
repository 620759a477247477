/*
 * Declares the field layout of a zzhg detection event for the Firebase encoders library. The
 * static initializer chains four named descriptor builders through DescriptorHelper, one per
 * field: durationMs, detectorOptions, eventType and errorCode, with a set to 1 to 4 in that order.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzhg;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class DetectionEventEncoder implements ObjectEncoder {

  /**
   * A single shared instance; the class has no instance fields, so one object serves every caller.
   */
  public static final DetectionEventEncoder instance = new DetectionEventEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // Both casts run before the throw, so a value of another type fails here with a
    // ClassCastException.
    zzhg detectionEvent = (zzhg) value;
    ObjectEncoderContext detectionEventEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
    // Each step hands the helper a filled zzbf and the current builder. The builder it returns
    // carries the next field's name, so the calls must stay in field order.
    zzbf durationMsTag = new zzbf();
    durationMsTag.a = 1;
    FieldDescriptor.Builder detectorOptionsBuilder =
        DescriptorHelper.tagAndBeginNext(durationMsTag, durationMsBuilder, "detectorOptions");
    zzbf detectorOptionsTag = new zzbf();
    detectorOptionsTag.a = 2;
    FieldDescriptor.Builder eventTypeBuilder =
        DescriptorHelper.tagAndBeginNext(detectorOptionsTag, detectorOptionsBuilder, "eventType");
    zzbf eventTypeTag = new zzbf();
    eventTypeTag.a = 3;
    FieldDescriptor.Builder errorCodeBuilder =
        DescriptorHelper.tagAndBeginNext(eventTypeTag, eventTypeBuilder, "errorCode");
    zzbf errorCodeTag = new zzbf();
    errorCodeTag.a = 4;
    DescriptorHelper.finishWithTag(errorCodeTag, errorCodeBuilder);
  }
}
