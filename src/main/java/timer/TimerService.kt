package timer

/**
 * The "AdMob type" preference (key AD_MOB_TYPE_KEY); implemented by ads.prefs.AdMobPreferences.
 */
interface TimerService
