/*
 * Holds the identity values placed in a request body and gives them value semantics. Equality
 * compares all six fields, the hash folds them in the same order, and the text form shows the
 * tracking state by its name instead of the raw number.
 */
package app.ads2

import app.ads.AdEnumFormatter
import app.support.EnumHashes

/**
 * Identity fields of a request body; [trackingState] is always set, the others may be null.
 */
data class IdentityBodyFields(
    val trackingState: Int,
    val identifiers: String?,
    val uuid: String?,
    val gaid: String?,
    val setId: String?,
    val setIdScope: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentityBodyFields) return false
        if (trackingState != other.trackingState) return false
        if (identifiers != other.identifiers) return false
        if (uuid != other.uuid) return false
        if (gaid != other.gaid) return false
        if (setId != other.setId) return false
        if (setIdScope != other.setIdScope) return false
        return true
    }

    /**
     * Starts from the tracking state's hash. For each of the five nullable fields, in declaration
     * order, it multiplies by 31 and adds that field's hash, with null adding 0. Instances that
     * are equal field by field therefore feed identical inputs into the same sequence.
     */
    override fun hashCode(): Int {
        var result = EnumHashes.hashCodeOf(trackingState)
        result = 31 * result + if (identifiers != null) identifiers!!.hashCode() else 0
        result = 31 * result + if (uuid != null) uuid!!.hashCode() else 0
        result = 31 * result + if (gaid != null) gaid!!.hashCode() else 0
        result = 31 * result + if (setId != null) setId!!.hashCode() else 0
        result = 31 * result + if (setIdScope != null) setIdScope!!.hashCode() else 0
        return result
    }

    override fun toString(): String = "IdentityBodyFields(" +
            "trackingState=${AdEnumFormatter.trackingStatusName(trackingState)}, " +
            "identifiers=$identifiers, " +
            "uuid=$uuid, " +
            "gaid=$gaid, " +
            "setId=$setId, " +
            "setIdScope=$setIdScope)"
}
