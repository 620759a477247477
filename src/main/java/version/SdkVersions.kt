package version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/** SDK version utilities. */
object SdkVersions {
  /**
   * Runs once, when SdkVersions is first accessed. Each extension read sits behind an API 30
   * check, so older devices never make these calls.
   */
  init {
    // Reads the SDK extension versions on devices running API 30 or later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // Extension versions are read for 30, 31, 33 and 1000000, in that order.
      SdkExtensions.getExtensionVersion(30)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensions.getExtensionVersion(31)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensions.getExtensionVersion(33)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensions.getExtensionVersion(1000000)
    }
  }

  /**
   * Returns true if the codename of the SDK [codename] is equal to or after the codename
   * [targetCodename].
   *
   * This assumes it's given one of Android's active development codenames rather than a real
   * release, like S. Returns false if it's given “REL“.
   */
  fun isCodenameAtLeast(targetCodename: String, codename: String?): Boolean =
    if ("REL" == codename) false else codename!!.uppercase(Locale.ROOT).compareTo(targetCodename.uppercase(Locale.ROOT)) >= 0

  /** Returns true if the device is running Android 12 or later. */
  val isAtLeastAndroid12: Boolean
    get() =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
          isCodenameAtLeast("S", Build.VERSION.CODENAME))

  /** Returns true if the device is running Android 13 or later. */
  val isAtLeastAndroid13: Boolean
    get() =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) &&
          isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME)

}
