/*
 * Implements the zzbj annotation interface as a plain object holding a tag number and a zzbi
 * encoding. Equality, hashing and toString are all built from those two values.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbi;
import com.google.android.gms.internal.mlkit_common.zzbj;

public final class ProtobufTagImpl implements zzbj {

  public final int tag;
  public final zzbi intEncoding;

  public ProtobufTagImpl(int tag, zzbi intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public final Class annotationType() {
    return zzbj.class;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof zzbj)) {
      return false;
    }
    // Two instances are equal only when both tag and intEncoding match. intEncoding must be
    // non-null, or the equals call throws.
    zzbj other = (zzbj) obj;
    return this.tag == ((ProtobufTagImpl) other).tag
        && this.intEncoding.equals(((ProtobufTagImpl) other).intEncoding);
  }

  @Override
  public final int hashCode() {
    // Each member value is XORed with its own constant and the two results are added, wrapping on
    // int overflow. For example, tag 1 makes the first term 0xde0d67.
    return (0xde0d66 ^ this.tag) + (0x79ad669e ^ this.intEncoding.hashCode());
  }

  @Override
  public final String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this
        .intEncoding + ")";
  }
}
