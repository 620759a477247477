package app.image.store;

import app.imagebatch.ImageModelType;
import app.media2.MediaComponentFactory;

import app.database.g0_2;

public final class ImageFetchInfoDao {
  public final g0_2 __db;

  public final ImageFetchInfoInserter insertImageFetchInfo;

  public final ImageFetchInfoInserter insertUpscaledFetchInfo;

  public final DeleteFetchInfoQuery deleteImageFetchInfo;

  public final DeleteFetchInfoQuery deleteUpscaledFetchInfo;

  public ImageFetchInfoDao(g0_2 __db_1) {
    this.__db = __db_1;
    this.__converters = new MediaComponentFactory();
    this.insertImageFetchInfo = new ImageFetchInfoInserter(this, __db_1, 0);
    this.insertUpscaledFetchInfo = new ImageFetchInfoInserter(this, __db_1, 1);
    new ImageFetchInfoUpdater(this, __db_1, 0);
    new ImageFetchInfoUpdater(this, __db_1, 1);
    this.deleteImageFetchInfo = new DeleteFetchInfoQuery(__db_1, 0);
    this.deleteUpscaledFetchInfo = new DeleteFetchInfoQuery(__db_1, 1);
  }

  public final MediaComponentFactory __converters;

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
      if (ordinal != 0) {
        // A third constant added to ImageModelType throws here until it gets a mapping.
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
