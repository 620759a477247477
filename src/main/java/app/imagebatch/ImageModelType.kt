package app.imagebatch

/**
 * Stored form of the generation model. The order is fixed: ImageFetchInfoDao.modelToString maps
 * ordinal 0 to "BRATEVIO" and 1 to "STABLE_DIFFUSION".
 */
enum class ImageModelType {
    BRATEVIO,
    STABLE_DIFFUSION,
}
