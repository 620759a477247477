/*
 * Copies each field of an ImpressionDependency one to one into a new ImpressionDetails, renaming
 * id, type, format and placement to impressionId, impressionType, impressionFormat and
 * locationName; nothing is computed.
 */
package app.ads2

object ImpressionMapper : (ImpressionDependency) -> ImpressionDetails {
    override fun invoke(impressionDependency: ImpressionDependency) = ImpressionDetails(
        impressionId = impressionDependency.id,
        impressionType = impressionDependency.type,
        impressionFormat = impressionDependency.format,
        locationName = impressionDependency.placement,
        size = impressionDependency.size,
        network = impressionDependency.network,
        price = impressionDependency.price,
        currency = impressionDependency.currency,
        sessionId = impressionDependency.sessionId,
    )
}
