/*
 * Bridges full-screen ad events to three caller lambdas and, when the ad is dismissed or fails to
 * show, first hands the owner to AdReloads. Kind 0 expects owner to be an InterRewardAd and calls
 * AdReloads.interRewarded; any other kind expects an InterstitialAd2 and calls
 * AdReloads.interstitial.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(
    private val owner: Any,
    private val onDismissed: () -> Unit,
    private val onFailed: () -> Unit,
    private val onShowed: () -> Unit,
    private val kind: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                (super.onAdDismissedFullScreenContent())
                // AdReloads is called before onDismissed, so whatever it starts is under way when
                // the caller's code runs.
                AdReloads.interRewarded(owner as InterRewardAd)
                onDismissed()
            }

            else -> {
                (super.onAdDismissedFullScreenContent())
                AdReloads.interstitial(owner as InterstitialAd2)
                onDismissed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                (super.onAdFailedToShowFullScreenContent(adError))
                AdReloads.interRewarded(owner as InterRewardAd)
                onFailed()
            }

            else -> {
                (super.onAdFailedToShowFullScreenContent(adError))
                AdReloads.interstitial(owner as InterstitialAd2)
                onFailed()
            }
        }
    }

    /**
     * A successful show calls only onShowed; AdReloads is not involved until the ad closes or
     * fails.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                (super.onAdShowedFullScreenContent())
                onShowed()
            }

            else -> {
                (super.onAdShowedFullScreenContent())
                onShowed()
            }
        }
    }
}
