package premium

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user has premium. Billing is the only writer (a purchase, a restored purchase, an
 * expired day pass); the default is false. Implemented by config.ConfigProvider.
 */
interface PremiumPref {
    /** What billing last reported in this run; null until it has reported. */
    val premiumState: StateFlow<Boolean?>

    /** Stores the flag (after a purchase) and publishes it. */
    suspend fun setPremium(isPremium: Boolean)

    /** Brings the stored flag in line with what billing found (e.g. false once a pass expired). */
    suspend fun refresh(isPremium: Boolean)

    /** The stored flag now and after every change (false until set). */
    fun observePremium(): Flow<Boolean>
}
