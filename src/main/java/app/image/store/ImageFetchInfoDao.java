/*
 * Holds the database and the prebuilt statements for fetch-info rows: two inserters and two delete
 * queries, where variant 0 targets the plain image table and 1 the upscaled one. Tasks such as
 * DeleteFetchInfoTask read these fields and __db to run their writes. modelToString maps an
 * ImageModelType to the string stored for it.
 */
package app.image.store;

import app.imagebatch.ImageModelType;
import com.lanvivan.artiflow.core.localstorage.converters.ImageInfoListConverter;

import com.lanvivan.artiflow.core.localstorage.db.AppDatabase;

public final class ImageFetchInfoDao {
  public final AppDatabase __db;

  public final ImageFetchInfoInserter insertImageFetchInfo;

  public final ImageFetchInfoInserter insertUpscaledFetchInfo;

  public final DeleteFetchInfoQuery deleteImageFetchInfo;

  public final DeleteFetchInfoQuery deleteUpscaledFetchInfo;

  public ImageFetchInfoDao(AppDatabase __db_1) {
    this.__db = __db_1;
    // Assigned before the inserters receive this, so it is already set if their constructors read
    // it.
    this.__converters = new ImageInfoListConverter();
    this.insertImageFetchInfo = new ImageFetchInfoInserter(this, __db_1, 0);
    this.insertUpscaledFetchInfo = new ImageFetchInfoInserter(this, __db_1, 1);
    new ImageFetchInfoUpdater(this, __db_1, 0);
    new ImageFetchInfoUpdater(this, __db_1, 1);
    this.deleteImageFetchInfo = new DeleteFetchInfoQuery(__db_1, 0);
    this.deleteUpscaledFetchInfo = new DeleteFetchInfoQuery(__db_1, 1);
  }

  public final ImageInfoListConverter __converters;

  /**
   * Null maps to null. The mapping relies on the declaration order of ImageModelType: ordinal 0
   * gives "BRATEVIO" and 1 gives "STABLE_DIFFUSION". Reordering the constants changes the stored
   * strings.
   */
  public static final String modelToString(ImageFetchInfoDao $this, ImageModelType enumValue) {
    String _result;
    if (enumValue == null) {
      _result = null;
    } else {
      int ordinal = enumValue.ordinal();
      // For example, ordinal 1 skips the first branch and yields STABLE_DIFFUSION, while any
      // ordinal above 1 throws.
      if (ordinal != 0) {
        if (ordinal != 1) {
          throw new IllegalArgumentException(("Can't convert enum to string, unknown enum value: "
              + enumValue));
        }
        _result = "STABLE_DIFFUSION";
      } else {
        _result = "BRATEVIO";
      }
    }
    return _result;
  }
}
