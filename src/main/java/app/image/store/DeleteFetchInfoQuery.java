/*
 * Supplies Room with a reusable delete-by-id statement whose table is fixed by the variant given
 * at construction: 0 targets ImageFetchInfo, and any other value targets UpscaledImageFetchInfo.
 */
package app.image.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFetchInfoQuery extends SharedSQLiteStatement {
  public DeleteFetchInfoQuery(RoomDatabase __RoomDatabase, int __dbConverter) {
    super(__RoomDatabase);
    this.variant = __dbConverter;
  }

  public final int variant;

  @Override
  public final String createQuery() {
    String _temp;
    // The single ? placeholder is bound at index 1 by the task that acquires this statement.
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
