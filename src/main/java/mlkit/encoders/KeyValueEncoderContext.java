/*
 * Holds two shared field descriptors, key with a set to 1 and value with a set to 2, for contexts
 * that write key and value pairs. The class itself adds no methods to ObjectEncoderContext.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzbk;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.nio.charset.Charset;

import util.DescriptorHelper;

public abstract class KeyValueEncoderContext implements ObjectEncoderContext {

  public static final FieldDescriptor key;
  public static final FieldDescriptor value;

  static {
    Charset.forName("UTF-8");
    FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder("key");
    zzbf keyTag = new zzbf();
    keyTag.a = 1;
    // Unlike the chained encoders, each descriptor is built and kept in its own static field.
    key = DescriptorHelper.tagAndBuild(keyTag, keyBuilder);
    FieldDescriptor.Builder valueBuilder = FieldDescriptor.builder("value");
    zzbf valueTag = new zzbf();
    valueTag.a = 2;
    value = DescriptorHelper.tagAndBuild(valueTag, valueBuilder);
    // Reading a static field of type zzbk forces that class to initialize together with this one.
    zzbk protoEncoding = zzbk.a;
  }
}
