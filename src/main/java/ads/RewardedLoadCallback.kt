/*
 * Reports rewarded ad load results to one of two receivers, chosen by which constructor built the
 * callback. The RewardedAdManager constructor sets kind 0: failures mark the type FAILED and retry
 * through loadAd, and successes store the ad through AdStateUpdates.loaded. The zzdyc constructor
 * sets kind 1 and passes every result, with the stored strings, to that object. The fields are
 * typed Any and cast back in each branch, so what they hold depends on kind.
 */
package ads

import ads.model.RewardedAdType
import android.util.Log
import app.ads.state.AdLoadState
import adstate.AdStateUpdates
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.internal.ads.zzdyc

class RewardedLoadCallback : RewardedAdLoadCallback {
    /**
     * kind decides which casts below hold: with 0, owner is the manager and callback a () -> Unit;
     * with 1, owner is the ad unit id string and callback the zzdyc.
     */
    private val kind: Int
    private val owner: Any
    private val type: Any
    private val callback: Any

    constructor(
        adManager: RewardedAdManager,
        adType: RewardedAdType,
        callback: () -> Unit
    ) : super() {
        this.kind = 0
        this.owner = adManager
        this.type = adType
        this.callback = callback
    }

    /**
     * The zzdyc argument goes into callback and the ad unit id into owner, not into fields
     * matching their names.
     */
    constructor(kind: zzdyc, adUnitId: String, type: String) : super() {
        this.kind = 1
        this.owner = adUnitId
        this.type = type
        this.callback = kind
    }

    /**
     * For kind 1 the base class is not called, and the zzdyc gets the error after it passes
     * through C2, along with the type string; owner is not used.
     */
    override fun onAdFailedToLoad(loadError: LoadAdError) {
        when (kind) {
            // Marks the type FAILED, then retries.
            0 -> {
                (super.onAdFailedToLoad(loadError))
                Log.d("RewardedAdImpl", "onAdFailedToLoad: $loadError")
                (owner as RewardedAdManager).updateAdState(
                    this.type as RewardedAdType,
                    AdLoadState.FAILED
                )

                (owner as RewardedAdManager).apply {
                    // The count goes up before the comparison. Values up to 3 request another load
                    // of the same type; the next failure resets the count to 0 and invokes
                    // callback.
                    if (++loadAttempts <= 3)
                        // loadAttempts lives on the manager, so failures of different types add to
                        // one count; starting from 0, the first load plus three retries make four
                        // attempts.
                        loadAd(this@RewardedLoadCallback.type as RewardedAdType, callback as () -> Unit)
                    else {
                        loadAttempts = 0
                        (callback as () -> Unit).invoke()

                    }
                }
            }

            else -> {
                (callback as zzdyc).D2(
                    zzdyc.C2(loadError),
                    this.type as String
                )
            }
        }
    }

    /**
     * For kind 1 the zzdyc gets the ad with the ad unit id and the type string; for kind 0 the
     * base call and log come first, then the counter reset and state update.
     */
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        when (kind) {
            0 -> {
                (super.onAdLoaded(rewardedAd))
                Log.d("RewardedAdImpl", "onAdLoaded: $rewardedAd")
                val rewardedManager = (owner as RewardedAdManager)
                // A success ends the retries.
                rewardedManager.loadAttempts = 0

                // The loaded ad goes into the type's state.
                rewardedManager.run {
                    // On success the constructor's callback is not invoked; only the failure path,
                    // after its retries run out, calls it.
                    updateAdState(
                        this@RewardedLoadCallback.type as RewardedAdType,
                        AdStateUpdates.loaded(
                            rewardedAd
                        )
                    )
                }
            }

            else -> {
                (callback as zzdyc).z2(
                    rewardedAd,
                    owner as String,
                    (this.type as String)
                )
            }
        }
    }
}
