package ads.error

import app.ads.AdEnumFormatter
import androidx.fragment.app.u_2
import app.anim.AnimBackgroundType

class AdError2(val error: Int, val errorDesc: String) {
    init {
        AdEnumFormatter.checkNotNull(error, "error")
    }

    /**
     * Any case index outside one to nine throws, so each new constant needs a table entry.
     */
    fun toErrorType(): AdErrorType {
        // error holds an enum constant as an int; the table maps its ordinal to a case
        return when (AdErrorMappings.caseIndex[AnimBackgroundType.ordinalOf(error)]) {
            // Cases one to five all become INTERNAL and cannot be told apart afterwards.
            1, 2, 3, 4, 5 -> AdErrorType.INTERNAL
            6 -> AdErrorType.INTERNET_UNAVAILABLE
            7 -> AdErrorType.NO_AD_FOUND
            8 -> AdErrorType.INVALID_RESPONSE
            9 -> AdErrorType.NETWORK_FAILURE
            else -> throw u_2()
        }
    }
}
