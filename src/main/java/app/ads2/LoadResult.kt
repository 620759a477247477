/*
 * Pairs an AppRequest with optional AdUnit and error values; both Ns timings default to 0.
 */
package app.ads2

import ads.error.AdError2

data class LoadResult(
    val appRequest: AppRequest,
    val adUnit: AdUnit? = null,
    val error: AdError2? = null,
    val requestResponseCodeNs: Long = 0,
    val readDataNs: Long = 0,
)
