package ads

/** Companion of LocalStorage (it keeps no shared state). */
class LocalStorageCompanion
