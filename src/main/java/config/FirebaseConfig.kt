package config

import ads.AdType
import com.lanvivan.artiflow.shared.firebase.models.FirebaseBannedWordTypes
import com.lanvivan.artiflow.shared.firebase.models.FirebasePrivacyPolicyModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's remote configuration (Firebase Remote Config). Each value is held under the name it
 * is stored under (app/firebase/config/FetchCompleteListener); null until the first successful
 * fetch. Implemented by app.firebase.config.FirebaseConfigImpl.
 */
interface FirebaseConfig {
    /** gpt_max_tokens */
    val gptMaxTokens: StateFlow<Int?>
    /** forse_up_ver_app: the version code above which an in-app update is requested. */
    val forceUpdateVersion: StateFlow<Int?>
    /** mid_actions_close_days */
    val midActionsCloseDays: StateFlow<Int?>
    /** mid_gen_data: parameters appended to every image-generation prompt. */
    val midGenData: StateFlow<String?>
    /** premium_remote */
    val premiumRemote: StateFlow<Boolean?>
    /** gpt_system_content */
    val gptSystemContent: StateFlow<String?>
    /** gpt_model */
    val gptModel: StateFlow<String?>
    /** term_of_use_text */
    val termOfUseText: StateFlow<String?>
    /** random_prompt_list; empty until fetched. */
    val randomPromptList: StateFlow<List<String>>
    /** banned_word_types */
    val bannedWordTypes: StateFlow<FirebaseBannedWordTypes?>
    /** privacy_policy_text */
    val privacyPolicy: StateFlow<FirebasePrivacyPolicyModel?>
    /** images_gen_ad_type; INTERSTITIAL unless the config names another type. */
    val imagesGenAdType: StateFlow<AdType>

    /** True once a fetch has succeeded. */
    val configLoaded: Boolean

    /** Whether the interstitial is the ad configured before image generation. */
    fun isAdEnabled(): Boolean
}
