package app.images

import app.image.domain.BratevioIntermediateImageDomain
import app.image.model.BratevioIntermediateImagePresentationModel
import com.lanvivan.artiflow.R
import ads.RewardedAdData

/** Kind 0 handles an ad load result; other kinds show an intermediate upscale image. */
class UpscaleResultHandler(
    private val interactor: ImagesInteractor,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Boolean, and null or any other type throws on the cast. Only
                // false shows a toast.
                if ((data as? RewardedAdData)?.rewardedAd == null) {
                    interactor.messenger.showToastResource(R.string.failed_to_load_advertisement)
                }
            }
            else -> {
                // Other kinds expect BratevioIntermediateImageDomain. Its bitmap and progress
                // are copied into the dialog model.
                val image = data as BratevioIntermediateImageDomain
                interactor.setDialog(
                    BratevioIntermediateImagePresentationModel(
                        image.bitmap,
                        image.progress
                    )
                )
            }
        }
    }
}
