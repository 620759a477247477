/*
 * Forwards full-screen rewarded ad events to the caller's lambdas. On dismissal or a failed show,
 * it first passes the manager and this ad's type to AdReloads.rewarded and then notifies the
 * caller. A successful show only notifies the caller.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdCallback(
    private val manager: RewardedAdManager,
    private val adState: RewardedAdData,
    private val onDismissed: () -> Unit,
    private val onFailed: () -> Unit,
    private val onShown: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AdReloads.rewarded(manager, adState.type)
        onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        AdReloads.rewarded(manager, adState.type)
        onFailed()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        onShown()
    }
}
