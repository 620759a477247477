/*
 * A TextToImageAction case that only carries an Activity.
 */
package app.texttoimage

import android.app.Activity

class ActivityHolder(val activity: Activity) : TextToImageAction()
