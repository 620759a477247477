/*
 * Serves two unrelated roles through one payload field and an integer kind. As an item source it
 * returns items from a list, a single item or a spec. As an activity result callback it forwards
 * billing dialog results or hands the result to a lazily held function. Kind means different
 * things in each role, so an instance only makes sense for the interface its constructor was
 * chosen for.
 */
package app.net

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.items.ItemBase
import app.items.ItemData
import app.items.ItemSource
import app.items.ItemSpec
import app.runtime.LazyValue
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzb

class BillingResultHandler(activity: Any, val kind: Int) : ActivityResultCallback<Any?>, ItemSource {
    val payload: Any

    init {
        payload = activity
    }

    /**
     * Kind 2: getItem returns this same spec for every index.
     */
    constructor(spec: ItemBase) : this(spec, 2)

    // One item per entry of the spec, all sharing the two given values.
    constructor(dampingRatio: Float, stiffness: Float, spec: ItemSpec) : this(
        (0 until spec.size()).map { ItemData(dampingRatio, stiffness, spec.get(it)) },
        0
    )

    /**
     * Kind 1: one item with a fixed third value of 0.01, returned for every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(ItemData(dampingRatio, stiffness, 0.01f), 1)

    /**
     * With kind 0 an index outside the list throws, while kinds 1 and 2 ignore the index.
     */
    override fun getItem(i: Int): ItemBase {
        return when (kind) {
            0 -> (payload as List<*>)[i] as ItemData
            1 -> payload as ItemData
            else -> payload as ItemBase
        }
    }

    override fun onActivityResult(activityResult: Any?) {
        when (kind) {
            0 -> {
                val activity = payload as ProxyBillingActivityV2
                val result = activityResult as ActivityResult
                val intent = result.data
                // The response code is read from the result intent and sent, with the intent
                // extras, to the activity's receiver if one is set.
                val extractReceiver = zzb.c(intent, "ProxyBillingActivityV2").c
                activity.d?.send(extractReceiver, intent?.extras)
                // -1 is Android's RESULT_OK, so only a successful dialog that also reports
                // response code 0 goes unlogged. The activity finishes in every case.
                if (result.resultCode != -1 || extractReceiver != 0) {
                    zzb.f(
                        "ProxyBillingActivityV2",
                        "Alternative billing only dialog finished with resultCode "
                                + result.resultCode
                                + " and billing's responseCode: "
                                + extractReceiver
                    )
                }
                activity.finish()
            }
            1 -> {
                val activity = payload as ProxyBillingActivityV2
                val result = activityResult as ActivityResult
                val data = result.data
                val billingResponseCode = zzb.c(data, "ProxyBillingActivityV2").c
                activity.f?.send(billingResponseCode, if (data != null) data.extras else null)
                if (result.resultCode != -1 || billingResponseCode != 0) {
                    zzb.f(
                        "ProxyBillingActivityV2",
                        String.format(
                            "External offer dialog finished with resultCode: %s and billing's responseCode: %s",
                            result.resultCode,
                            billingResponseCode
                        )
                    )
                }
                activity.finish()
            }
            else -> ((payload as LazyValue).value as (Any?) -> Unit).invoke(activityResult)
        }
    }
}
