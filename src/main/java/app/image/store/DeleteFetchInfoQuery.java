package app.image.store;

import app.database.g0_2;
import app.database.o0_2;

public final class DeleteFetchInfoQuery extends o0_2 {
  public DeleteFetchInfoQuery(g0_2 __RoomDatabase, int __dbConverter) {
    super(__RoomDatabase);
    this.variant = __dbConverter;
  }

  public final int variant;

  @Override
  public final String b() {
    String _temp;
    // Variant 0 targets ImageFetchInfo and every other value targets UpscaledImageFetchInfo. The
    // single ? is bound at index 1.
    switch (variant) {
      case 0:
        _temp = "DELETE FROM ImageFetchInfo WHERE id = ?";

        break;
      default:
        _temp = "DELETE FROM UpscaledImageFetchInfo WHERE id = ?";

        break;
    }
    return _temp;
  }
}
