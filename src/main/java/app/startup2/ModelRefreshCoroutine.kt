package app.startup2

import com.lanvivan.artiflow.main.MainActivityViewModel

class ModelRefreshCoroutine(private val model: MainActivityViewModel) {
    /**
     * Suspends for as long as startImageFetching runs and returns nothing.
     */
    suspend operator fun invoke() {
        model.settingsRepository.imageGenerationRepository.startImageFetching()
    }
}
