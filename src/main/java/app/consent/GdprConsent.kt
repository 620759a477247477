package app.consent

public class GdprConsent(consent: Consent) : ConsentOption() {
    /**
     * Constructs a GDPR consent option to set the consent applied to users.
     *
     * **Attention**: only consents whose value is "0" or "1" are accepted;
     * any other value is reported as an error.
     *
     * @param consent is the consent applied to users
     * */
    init {
        val value = consent.value
        // Only the strings "0" and "1" are accepted; any other value leaves key and value
        // unassigned here and reports the consent's label.
        if (value == "0" || value == "1") {
            key = "gdpr"
            this.value = value
        } else {
            reportError(
                "Invalid GDPR consent values. Use provided values or Custom class. Value: " +
                        consent.getLabel()
            )
        }
    }

    override fun resolve(): String? = value as? String
}
