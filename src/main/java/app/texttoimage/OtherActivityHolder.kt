/*
 * A second TextToImageAction case, likewise carrying only an Activity.
 */
package app.texttoimage

import android.app.Activity

class OtherActivityHolder(val activity: Activity) : TextToImageAction()
