/*
 * Parses a string into a JSONObject; malformed text makes the constructor throw JSONException.
 */
package app.ads2

import org.json.JSONObject

object JsonStringParser : (String) -> JSONObject {
    override fun invoke(input: String): JSONObject = JSONObject(input)
}
