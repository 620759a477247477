/*
 * Declares a zzks language option value for the Firebase encoders library. The static initializer
 * chains languageOption, isUsingLegacyApi and sdkVersion through DescriptorHelper.
 */
package mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbf;
import com.google.android.gms.internal.mlkit_common.zzks;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import util.DescriptorHelper;

public final class LanguageOptionEncoder implements ObjectEncoder {

  public static final LanguageOptionEncoder instance = new LanguageOptionEncoder();

  @Override
  public final void encode(Object value, Object context) {
    // Both casts run before the throw, so a value of another type fails with a ClassCastException.
    zzks languageOptionEvent = (zzks) value;
    ObjectEncoderContext languageOptionEncoder = (ObjectEncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }

  static {
    FieldDescriptor.Builder languageOptionBuilder = FieldDescriptor.builder("languageOption");
    zzbf languageOptionTag = new zzbf();
    // Numbering starts at 3 rather than 1, so the three fields get 3, 4 and 5. Each later value is
    // one more than the one before it.
    languageOptionTag.a = 3;
    FieldDescriptor.Builder isUsingLegacyApiBuilder = DescriptorHelper.tagAndBeginNext(
        languageOptionTag, languageOptionBuilder, "isUsingLegacyApi");
    zzbf isUsingLegacyApiTag = new zzbf();
    isUsingLegacyApiTag.a = 4;
    FieldDescriptor.Builder sdkVersionBuilder = DescriptorHelper.tagAndBeginNext(
        isUsingLegacyApiTag, isUsingLegacyApiBuilder, "sdkVersion");
    zzbf sdkVersionTag = new zzbf();
    sdkVersionTag.a = 5;
    // sdkVersion is the last field, so its builder goes to finishWithTag and no next name is
    // started.
    DescriptorHelper.finishWithTag(sdkVersionTag, sdkVersionBuilder);
  }
}
