/*
 * Copies activated Remote Config values into the shared holders of a FirebaseConfigImpl once a
 * fetchAndActivate task finishes. A failed task changes nothing. A successful one marks the config
 * loaded, then reads each key and stores it with set on the matching owner field. JSON-valued keys
 * are parsed with the owner's Gson, and bad JSON falls back to an empty list, null or a default ad
 * type instead of throwing.
 */
package app.firebase.config

import android.util.Log
import ads.AdType
import com.lanvivan.artiflow.shared.firebase.models.FirebaseBannedWordTypes
import com.lanvivan.artiflow.shared.firebase.models.FirebasePrivacyPolicyModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FetchCompleteListener(private val owner: FirebaseConfigImpl) : OnCompleteListener<Boolean?> {
    override fun onComplete(task: Task<Boolean?>) {
        // A failed fetch leaves configLoaded and every stored value as they were.
        if (!task.isSuccessful()) {
            return
        }

        owner.configLoaded = true
        Log.d(TAG, "getValuesFromConfig: successful")
        val remoteConfig: FirebaseRemoteConfig = owner.remoteConfig

        // toInt keeps only the low 32 bits, so a remote value above Int.MAX_VALUE wraps around.
        val gptMaxTokens: Int = remoteConfig.getLong("gpt_max_tokens").toInt()
        owner.gptMaxTokens.set(gptMaxTokens)

        val forseUpVer: Int = remoteConfig.getLong("forse_up_ver_app").toInt()
        owner.forceUpdateVersion.set(forseUpVer)

        val midActionsCloseDays: Int = remoteConfig.getLong("mid_actions_close_days").toInt()
        owner.midActionsCloseDays.set(midActionsCloseDays)

        val midGenData: String = remoteConfig.getString("mid_gen_data")
        owner.midGenData.set(midGenData)

        val premiumRemote = remoteConfig.getBoolean("premium_remote")
        owner.premiumRemote.set(premiumRemote)

        val gptSystemContent: String? = remoteConfig.getString("gpt_system_content")
        owner.gptSystemContent.set(gptSystemContent)

        val gptModel = remoteConfig.getString("gpt_model")
        owner.gptModel.set(gptModel)

        val termOfUseText: String = remoteConfig.getString("term_of_use_text")
        owner.termOfUseText.set(termOfUseText)

        val randomPromptListString: String = remoteConfig.getString("random_prompt_list")
        // Gson needs a type token to keep the list's element type.
        val type: Type = object : TypeToken<List<String>>() {}.type
        // Malformed JSON throws and is mapped to null here, and a JSON null also parses to null;
        // both end up as an empty list below.
        var randomPromptList: List<String>? = try {
            owner.gson.fromJson<List<String>?>(randomPromptListString, type)
        } catch (e: Exception) {
            null
        }
        if (randomPromptList == null) {
            randomPromptList = emptyList()
        }
        owner.randomPromptList.set(randomPromptList)

        val bannedWordTypesString: String = remoteConfig.getString("banned_word_types")
        var bannedWordTypes: FirebaseBannedWordTypes?

        try {
            // Unlike the prompt list, a parse failure here stores null, so readers of
            // bannedWordTypes must handle a missing value.
            bannedWordTypes = owner.gson.fromJson<FirebaseBannedWordTypes?>(
                bannedWordTypesString,
                FirebaseBannedWordTypes::class.java
            )
        } catch (e: Exception) {
            bannedWordTypes = null
        }

        owner.bannedWordTypes.set(bannedWordTypes)

        val privacyPolicyString: String = remoteConfig.getString("privacy_policy_text")
        var privacyPolicy: FirebasePrivacyPolicyModel?

        try {
            // The same rule as for banned word types applies: bad JSON stores null.
            privacyPolicy = owner.gson.fromJson<FirebasePrivacyPolicyModel?>(
                privacyPolicyString,
                FirebasePrivacyPolicyModel::class.java
            )
        } catch (e: Exception) {
            privacyPolicy = null
        }

        owner.privacyPolicy.set(privacyPolicy)

        // Matches the string against each AdType key, so an empty or unknown value such as
        // "rewarded_x" finds nothing and falls back to INTERSTITIAL.
        val imagesGenAdTypeString: String = remoteConfig.getString("images_gen_ad_type")
        val imagesGenAdType: AdType = AdType.all.find { it.key == imagesGenAdTypeString } ?: AdType.INTERSTITIAL

        owner.imagesGenAdType.set(imagesGenAdType)
    }

    companion object {
        private const val TAG: String = "FirebaseConfigImpl"
    }
}
