/*
 * UiEvent carrying an Activity; the view model uses it to attempt an interstitial ad.
 */
package prompt

import android.app.Activity

class ActivityEvent(
    val activity: Activity
) : UiEvent()
