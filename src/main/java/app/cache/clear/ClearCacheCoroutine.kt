/*
 * Hands the held flow and a new ClearCacheBlock(null) to fj.b_2.e0.
 */
package app.cache.clear

import uj.h_2

class ClearCacheCoroutine(
    val flow: h_2<*>
) {
    suspend fun invoke() {
        fj.b_2.e0(flow, ClearCacheBlock(null))
    }
}
