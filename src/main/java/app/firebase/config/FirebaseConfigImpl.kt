package app.firebase.config

import android.content.res.Resources
import ads.AdType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.lanvivan.artiflow.shared.firebase.models.FirebaseBannedWordTypes
import com.lanvivan.artiflow.shared.firebase.models.FirebasePrivacyPolicyModel
import config.FirebaseConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Firebase Remote Config behind [FirebaseConfig], set up by app.startup2.FirebaseConfigLoader.
 * FetchCompleteListener copies the fetched values into the holders below; ConfigUpdateHandler
 * refetches on realtime updates.
 */
class FirebaseConfigImpl(
    @Suppress("unused") private val resources: Resources,
) : FirebaseConfig {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /** A zero interval lets every fetch reach the server (see MinFetchIntervalSetter). */
    val settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
        .also { MinFetchIntervalSetter(it) }
        .build()
    val gson = Gson()

    /**
     * The client counts as initialized once a fetch has loaded the config: until then
     * FirebaseConfigLoader sets it up again each time it runs (each connected state at start,
     * app.startup2.InternetConnectionCoroutine), and not after.
     */
    val initialized: Boolean get() = configLoaded
    @Volatile
    override var configLoaded: Boolean = false

    override val gptMaxTokens = MutableStateFlow<Int?>(null)
    override val forceUpdateVersion = MutableStateFlow<Int?>(null)
    override val midActionsCloseDays = MutableStateFlow<Int?>(null)
    override val midGenData = MutableStateFlow<String?>(null)
    override val premiumRemote = MutableStateFlow<Boolean?>(null)
    override val gptSystemContent = MutableStateFlow<String?>(null)
    override val gptModel = MutableStateFlow<String?>(null)
    override val termOfUseText = MutableStateFlow<String?>(null)
    override val randomPromptList = MutableStateFlow<List<String>>(emptyList())
    override val bannedWordTypes = MutableStateFlow<FirebaseBannedWordTypes?>(null)
    override val privacyPolicy = MutableStateFlow<FirebasePrivacyPolicyModel?>(null)
    override val imagesGenAdType = MutableStateFlow(AdType.INTERSTITIAL)

    override fun isAdEnabled(): Boolean = imagesGenAdType.value == AdType.INTERSTITIAL
}

/** Stores a fetched value in its holder. */
internal fun <T> MutableStateFlow<T>.set(value: T) {
    this.value = value
}
