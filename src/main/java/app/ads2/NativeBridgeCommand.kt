/*
 * Answers calls that come from JavaScript by function name. handleEvent resolves the name through
 * NativeEvent.byName. It then either builds a JSON reply from the active renderer's unit session
 * (macros, screen areas, safe areas, orientation), or posts a callback to uiPost and returns a
 * fixed success text. The query branches need listener set to an AdUnitRenderer that has an active
 * renderer, and return an empty string otherwise. onJsWarning and logBridgeMessage only log the
 * message read from the JSON arguments, and logBridgeMessage also returns it.
 */
package app.ads2

import android.util.Log
import app.json.ImageApi
import org.json.JSONException
import org.json.JSONObject

/**
 * Executes JS bridge commands that either build a return value or post work to the UI thread.
 */
class NativeBridgeCommand(
    val uiPost: MainThreadRunner,
    val urlParser: UrlParser
) {
    var delegate: NativeBridgeDelegate? = null
    /**
     * Query events cast this to AdUnitRenderer to reach the active renderer. A listener of any
     * other type makes them throw ClassCastException, and a null listener makes them return an
     * empty string.
     */
    var listener: NativeBridgeListener? = null

    var scale = 0f

    /**
     * Handles native related bridge events and callbacks
     * @param reqData arguments sent with the call
     * @param fnName name of the called function
     */
    fun handleEvent(
        reqData: JSONObject?,
        fnName: String
    ): String {
        // A name missing from the map gets an error text back instead of an exception, so
        // JavaScript can tell an unknown call from a successful one.
        val jsEvent = NativeEvent.byName[fnName]
        if (jsEvent == null) {
            Log.w(TAG, "Native event unknown: $fnName")
            return "Function name not recognized."
        }
        val fnLabel = jsEvent.functionName
        // Query events reply synchronously with JSON text. Action events hand their work to uiPost
        // and return the success text right after posting.
        return when (jsEvent) {
            NativeEvent.GET_MACROS -> {
                Log.d(TAG, "JavaScript to native $fnLabel callback triggered.")

                // The mutable property is copied into a local so that the null check and the cast
                // act on the same value, even if listener is reassigned in between.
                val listener = listener
                if (listener != null) {
                    val renderer = (listener as AdUnitRenderer).activeRenderer
                    if (renderer != null) {
                        val unit = renderer.unit

                        // entries built from the macros override the extra macros
                        val k = unit.macroSet
                        val macros = k.macros
                        val returnMacros = JsonResponseReader.jsonObject()
                        val allMacrosList: MutableList<Pair<String, String>> = mutableListOf()
                        for ((key1, encodedMacroName) in macros) {
                            // Each macro value is sent as its prefix and suffix joined by a slash,
                            // for example prefix "a" and suffix "b" give "a/b".
                            val encodedMacroValue: String = encodedMacroName.prefix + "/" + encodedMacroName.suffix
                            allMacrosList.add(Pair(key1, encodedMacroValue))
                        }
                        val additionalMacros: Map<String, String> =
                            k.extraMacros.let { if (it.isEmpty()) allMacrosList.toMap() else LinkedHashMap(it).apply { putAll(allMacrosList) } }
                        for ((key1, encodedMacroValue) in additionalMacros) {
                            try {
                                // A pair that JSONObject rejects is skipped so the remaining
                                // macros still go into the reply.
                                returnMacros.put(key1, encodedMacroValue)
                            } catch (e: JSONException) {
                            }
                        }
                        return returnMacros.toString()
                    }
                }
                ""
            }
            NativeEvent.GET_SEMANTIC_CORNER_AREA -> {
                Log.d(TAG, "JavaScript to native $fnLabel callback triggered.")

                val listener = listener
                if (listener != null) {
                    val renderer = (listener as AdUnitRenderer).activeRenderer
                    if (renderer != null) {
                        val unit = renderer.unit
                        // This branch reports the session's available size, while the tab bar
                        // branch below reports the screen size.
                        val w = unit.session.availableWidth
                        val h = unit.session.availableHeight
                        return JsonResponseReader.jsonObject(
                            ImageApi("width", w),
                            ImageApi("height", h)
                        ).toString()
                    }
                }
                ""
            }
            NativeEvent.GET_SEMANTIC_TAB_BAR_AREA -> {
                Log.d(TAG, "JavaScript to native $fnLabel callback triggered.")

                val listener = listener
                if (listener != null) {
                    val renderer = (listener as AdUnitRenderer).activeRenderer
                    if (renderer != null) {
                        val unit = renderer.unit
                        val w = unit.session.screenWidth
                        val h = unit.session.screenHeight
                        return JsonResponseReader.jsonObject(
                            ImageApi("width", w),
                            ImageApi("height", h)
                        ).toString()
                    }
                }
                ""
            }
            NativeEvent.GET_SEMANTIC_TAB_BAR_DYNAMIC_SAFE_AREA -> {
                Log.d(TAG, "JavaScript to native $fnLabel callback triggered.")

                val listener = listener
                if (listener != null) {
                    val renderer = (listener as AdUnitRenderer).activeRenderer
                    if (renderer != null) {
                        val unit = renderer.unit
                        // Positions are refreshed before the four values are read, so the reply
                        // uses values from this refresh rather than from an earlier one.
                        unit.session.refreshPositions()
                        val w = unit.session.fixedX
                        val h = unit.session.fixedY
                        val litLeft = unit.session.fixedWidth
                        val litRight = unit.session.fixedHeight
                        return AppSession.positionJson(w, h, litLeft, litRight)
                    }
                }
                ""
            }
            NativeEvent.GET_SEMANTIC_SCREEN_DYNAMIC_SAFE_AREA -> {
                Log.d(TAG, "JavaScript to native $fnLabel callback triggered.")

                val listener = listener
                if (listener != null) {
                    val renderer = (listener as AdUnitRenderer).activeRenderer
                    if (renderer != null) {
                        val unit = renderer.unit
                        // Same refresh-then-read order as the tab bar safe area, but it reads the
                        // current* values instead of the fixed* ones.
                        unit.session.refreshPositions()
                        val w = unit.session.currentX
                        val h = unit.session.currentY
                        val litLeft = unit.session.currentWidth
                        val litRight = unit.session.currentHeight
                        return AppSession.positionJson(w, h, litLeft, litRight)
                    }
                }
                ""
            }
            NativeEvent.GET_SEMANTIC_SCREEN_OR_FORMAT_ORIENTATION_DATA -> {
                Log.d(TAG, "JavaScript to native $fnLabel callback triggered.")

                val listener = listener
                if (listener != null) {
                    val renderer = (listener as AdUnitRenderer).activeRenderer
                    if (renderer != null) {
                        val unit = renderer.unit
                        val aorc = unit.session.allowOrientationChange
                        // Converts the numeric setting to text: -1 gives "none", 0 gives
                        // "landscape", 1 gives "portrait", and any other value, for example 2,
                        // gives "error".
                        val afo: String = when (unit.session.forceOrientation) {
                            -1 -> {
                                "none"
                            }

                            0 -> {
                                "landscape"
                            }

                            1 -> {
                                "portrait"
                            }

                            else -> {
                                "error"
                            }
                        }
                        // The reply has the form {"allowOrientationChange": ...,
                        // "forceOrientation": "portrait"}, with the session's flag as the first
                        // value.
                        return JsonResponseReader.jsonObject(
                            ImageApi("allowOrientationChange", aorc),
                            ImageApi("forceOrientation", afo)
                        ).toString()
                    }
                }
                ""
            }
            NativeEvent.ENTER_FULLSCREEN_HTML -> {
                // BridgeCallback receives reqData along with its number, so the JavaScript
                // arguments reach the posted work. Events posted as UiCallback carry only this
                // instance and a number.
                uiPost.post(BridgeCallback(this, reqData, 8))
                "Native function successfully called."
            }
            NativeEvent.REPLAY_IN -> {
                uiPost.post(UiCallback(this, 11))
                "Native function successfully called."
            }
            NativeEvent.REPLAY_OUT -> {
                uiPost.post(UiCallback(this, 12))
                "Native function successfully called."
            }
            NativeEvent.REPLAY_CLICKED -> {
                uiPost.post(UiCallback(this, 13))
                "Native function successfully called."
            }
            NativeEvent.FOLLOW_URL -> {
                uiPost.post(UiCallback(this, 14))
                "Native function successfully called."
            }
            NativeEvent.GET_SEMANTIC_AD_ICON_AREA -> {
                uiPost.post(UiCallback(this, 15))
                "Native function successfully called."
            }
            NativeEvent.SLIDESHOW_TOUCH_EVENT -> {
                // Unlike the other action events, this one posts a single shared UiCallbacks
                // instance that gets neither this command nor reqData.
                uiPost.post(UiCallbacks.INSTANCE)
                "Native function successfully called."
            }
            NativeEvent.EXPAND_AD -> {
                uiPost.post(BridgeCallback(this, reqData, 0))
                "Native function successfully called."
            }
            NativeEvent.COLLAPSE_AD -> {
                uiPost.post(BridgeCallback(this, reqData, 1))
                "Native function successfully called."
            }
            NativeEvent.NEAR_PLAY_CLICKED -> {
                uiPost.post(UiCallback(this, 0))
                "Native function successfully called."
            }
            NativeEvent.PING -> {
                uiPost.post(BridgeCallback(this, reqData, 2))
                "Native function successfully called."
            }
            NativeEvent.TRACK -> {
                uiPost.post(BridgeCallback(this, reqData, 3))
                "Native function successfully called."
            }
            NativeEvent.USER_INTERACTION_TRACK -> {
                uiPost.post(BridgeCallback(this, reqData, 4))
                "Native function successfully called."
            }
            NativeEvent.TRACK_AND_FIRE_EVENT -> {
                uiPost.post(BridgeCallback(this, reqData, 5))
                "Native function successfully called."
            }
            NativeEvent.SHOULD_OPEN_URL_IN_BROWSER -> {
                uiPost.post(BridgeCallback(this, reqData, 6))
                "Native function successfully called."
            }
            NativeEvent.REPORT_DUPE_URL_STATUS -> {
                uiPost.post(BridgeCallback(this, reqData, 7))
                "Native function successfully called."
            }
            NativeEvent.AD_REPORT_INFO_CLICKED -> {
                uiPost.post(UiCallback(this, 1))
                "Native function successfully called."
            }
            NativeEvent.NEAR_AD_REPORT_INFO_CLICKED -> {
                uiPost.post(UiCallback(this, 2))
                "Native function successfully called."
            }
            NativeEvent.MUSIC_INFO_CLICKED -> {
                uiPost.post(UiCallback(this, 3))
                "Native function successfully called."
            }
            NativeEvent.TITLE_CLICKED -> {
                uiPost.post(UiCallback(this, 4))
                "Native function successfully called."
            }
            NativeEvent.NEAR_TITLE_CLICKED -> {
                uiPost.post(UiCallback(this, 5))
                "Native function successfully called."
            }
            NativeEvent.ARTIST_CLICKED -> {
                uiPost.post(UiCallback(this, 6))
                "Native function successfully called."
            }
            NativeEvent.NEAR_ARTIST_CLICKED -> {
                uiPost.post(UiCallback(this, 7))
                "Native function successfully called."
            }
            NativeEvent.TOUCH_AND_HOLD -> {
                uiPost.post(BridgeCallback(this, reqData, 9))
                "Native function successfully called."
            }
            NativeEvent.TOUCH_AND_HOLD_ENDED -> {
                uiPost.post(BridgeCallback(this, reqData, 10))
                "Native function successfully called."
            }
            NativeEvent.TILE_CLICKED -> {
                uiPost.post(UiCallback(this, 8))
                "Native function successfully called."
            }
            NativeEvent.NEAR_TILE_CLICKED -> {
                uiPost.post(UiCallback(this, 9))
                "Native function successfully called."
            }
            // Any event not matched by a branch falls to the else branch, which returns the
            // success text without posting anything.
            NativeEvent.VIDEO_CLICK -> {
                uiPost.post(UiCallback(this, 10))
                "Native function successfully called."
            }
            else -> {
                "Native function successfully called."
            }
        }
    }

    /**
     * Handles JavaScript warning events
     * @param reqData arguments sent with the warning
     */
    fun onJsWarning(reqData: JSONObject?) {
        Log.d(TAG, "Javascript warning occurred")

        // getString throws when reqData has no "message" key, and the catch absorbs that. So the
        // fallback text is logged only when reqData itself is null.
        try {
            // Extract the message from the request data JSON
            val msg = if (reqData != null) reqData.getString("message") else null

            // Log the warning message
            val msgOrError = msg ?: "Missing message argument"
            Log.d(TAG, "JS->Native Warning message: $msgOrError")
        } catch (e: Exception) {
            // a warning without a readable message is ignored
        }
    }

    /**
     * TAG is shared by every log call in the class, including the static helper.
     */
    companion object {
        private const val TAG = "NativeBridgeCommand"

        /**
         * Logs and retrieves the "message" field from the JSONObject
         * @param msg The JSONObject containing the message field
         * @param messagePrefix The prefix to add to the log message
         * @return The message from the JSONObject
         */
        @JvmStatic
        fun logBridgeMessage(msg: JSONObject?, messagePrefix: String): String {
            // Unlike onJsWarning, nothing here catches getString, so a JSONObject without
            // "message" makes this method throw. A null msg logs only the prefix and returns an
            // empty string. For example, prefix "x: " with message "hi" logs "x: hi" and returns
            // "hi".
            val message = if (msg != null) msg.getString("message") else null

            // Log the message
            val msgOrEmpty = message ?: ""
            Log.d(TAG, "$messagePrefix$msgOrEmpty")

            return msgOrEmpty
        }
    }
}
