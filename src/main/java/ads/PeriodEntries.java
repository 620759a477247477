package ads;

import rewards.RewardedAdType;

public abstract class PeriodEntries {
    public static final bj.b_2 entries = fj.b_2.p0(RewardedAdType.values());
}
