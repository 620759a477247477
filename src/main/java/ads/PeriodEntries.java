/*
 * Builds a Kotlin EnumEntries list of every RewardedAdType constant once, at class load.
 */
package ads;

import ads.model.RewardedAdType;

public abstract class PeriodEntries {
    public static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(RewardedAdType.values());
}
