/*
 * A settings hook that sets the minimum fetch interval to zero, so fetches are never throttled.
 */
package app.firebase.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object MinFetchIntervalSetter : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(0L)
    }
}
