package app.consent

/**
 * The consent option to handle LGPD (Lei Geral de Proteção de Dados) consent.
 *
 * Use this class to set the LGPD consent that the user is below the age of majority or not.
 * */
public class LgpdConsent(isUserBelowMajorityAge: Boolean) : ConsentOption() {
    init {
        key = "lgpd"
        value = isUserBelowMajorityAge
    }

    /**
     * The cast holds because init stores a Boolean; true means below majority age.
     */
    override fun resolve(): Boolean = (value as Boolean)
}
