package imagegeneration

import apikeys.ApiKeyStore

/**
 * Only the repository is stored; the kind value is dropped.
 */
class ImageGenerationController(
    @JvmField val imageGenerationRepository: ApiKeyStore,
    // Every kind keeps the same repository.
    @Suppress("UNUSED_PARAMETER") kind: Int
)
