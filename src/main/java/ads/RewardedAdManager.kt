/*
 * Keeps one RewardedAdData per RewardedAdType in a StateFlow and exposes it read-only. loadAd
 * marks the type with AdStateUpdates.loadStarted and then starts RewardedAd.load with a
 * RewardedLoadCallback that holds this manager. showAd wraps its arguments in a ShowAdCallback and
 * hands it to the consent manager's showPrivacyOptions.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import adservices.CacheStore
import adservices.ConsentAdManager
import ads.model.RewardedAdType
import adshow.ShowAdCallback
import adstate.AdStateUpdates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RewardedAdManager(
    private val context: Context,
    private val consentManager: ConsentAdManager
): CacheStore {
    internal var loadAttempts = 0
    /**
     * Starts with exactly one entry per enum constant, in declaration order, each built from
     * false, its type, 0 and null.
     */
    private val adStates = MutableStateFlow(RewardedAdType.entries.map { RewardedAdData(false, it, 0, null) })
    val adStatesView = adStates.asStateFlow()

    fun loadAd(rewardedAdType: RewardedAdType, error: () -> Unit) {
        updateAdState(rewardedAdType, AdStateUpdates.loadStarted)
        val request = AdRequest.Builder().build()
        RewardedAd.load(context, rewardedAdType.adUnitId, request, RewardedLoadCallback(this, rewardedAdType, error))
    }

    /**
     * A null error callback becomes an empty lambda before it reaches showPrivacyOptions.
     */
    fun showAd(rewardedAdType: RewardedAdType?, activity: Activity, callback: ((RewardedAdData) -> Unit)?, close: () -> Unit, error: (() -> Unit)?) {
        val showAdCallback = ShowAdCallback(this, activity, close, rewardedAdType, callback)
        (consentManager as ConsentManager).showPrivacyOptions(activity, showAdCallback, error ?: {})
    }

    fun updateAdState(
        adType: RewardedAdType,
        update: (RewardedAdData) -> RewardedAdData
    ) {
        // MutableStateFlow.update may rerun this lambda under contention, so update should have no
        // side effects; entries of other types are kept unchanged.
        adStates.update { list ->
            list.map { if (it.type == adType) update(it) else it }
        }
    }

    companion object

}
