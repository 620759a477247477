package repository

/**
 * The "need show ad" flag (key NEED_SHOW_AD_KEY); implemented by ads.prefs.NeedShowAdPreferences.
 */
interface NeedShowAdSource
