package app.consent

/**
 * The consent option to handle COPPA (Children's Online Privacy Protection Act) consent.
 *
 * Use this class to set the consent that the user is under 13 years of age or not.
 * */
public class CoppaConsent(isUserUnder13YearsOld: Boolean) : ConsentOption() {
    init {
        key = "coppa"
        value = isUserUnder13YearsOld
    }

    /**
     * The cast holds because init stores a Boolean; true means under 13.
     */
    override fun resolve(): Boolean = (value as Boolean)

}
