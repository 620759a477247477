package adshow

import ads.RewardedAdCallback
import ads.RewardedAdData
import ads.RewardedAdManager
import ads.model.RewardedAdType
import android.app.Activity

/**
 * Shows the loaded rewarded ad of type. The reward goes to callback with the ad's state; close
 * runs when the ad is dismissed or fails to show. With no ad loaded, close runs at once and a new
 * load is requested.
 */
class ShowAdCallback(
    private val manager: RewardedAdManager,
    private val activity: Activity,
    private val close: () -> Unit,
    private val type: RewardedAdType?,
    private val callback: ((RewardedAdData) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val data = manager.adStatesView.value.firstOrNull { it.type == type }
        val ad = data?.rewardedAd
        if (data == null || ad == null) {
            close()
            if (data != null && !data.isLoading) manager.loadAd(data.type) {}
            return
        }
        ad.fullScreenContentCallback = RewardedAdCallback(manager, data, close, close, {})
        ad.show(activity) { callback?.invoke(data) }
    }
}
