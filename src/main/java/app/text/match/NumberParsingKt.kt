/*
 * Parses base-10 strings into Int and Long, returning null instead of throwing for empty input, a
 * lone sign, a non-digit or overflow. Digits are accumulated as a negative number, because the
 * negative range reaches one value further than the positive one, and the sign is flipped at the
 * end. Overflow is checked before each multiply by 10 and again before each digit is subtracted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.text.match

import kotlin.text.checkRadix

/**
 * Declared as Nothing, so a call can stand wherever any value is expected; the message quotes s.
 */
fun throwInvalidNumberFormat(s: String): Nothing =
    throw NumberFormatException("Invalid number format: '$s'")

fun String.toIntOrNull(): Int? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    val start: Int
    val negative: Boolean
    val limit: Int

    val firstChar = this[0]
    if (firstChar < '0') { // Possible sign character
        if (length == 1) return null

        start = 1
        if (firstChar == '-') {
            negative = true
            limit = Int.MIN_VALUE
        } else if (firstChar == '+') {
            negative = false
            limit = -Int.MAX_VALUE
        } else {
            return null
        }
    } else {
        start = 0
        negative = false
        limit = -Int.MAX_VALUE
    }

    // Equals Int.MIN_VALUE / 36; as long as result stays at or above it, the exact bound limit /
    // 10 is never computed.
    val limitForMaxRadix = -59652323

    var limitBeforeMul = limitForMaxRadix
    var result = 0

    for (i in start..<length) {
        // Character.digit also accepts non-ASCII decimal digits, so such characters parse as their
        // values.
        val digit = Character.digit(this[i].code, 10)

        if (digit < 0) {
            return null
        }
        // Parsing "2147483648": after nine digits result is -214748364, equal to limit / 10, so
        // this check passes. Next, -2147483640 is below limit + 8 = -2147483639, so null is
        // returned. With a leading '-', limit + 8 is -2147483640 and the value -2147483648 is
        // kept.
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= 10
        if (result < limit + digit) {
            return null
        }
        result -= digit
    }

    return if (negative) result else -result
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(): Long? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Long

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // A single sign (with no digit) is invalid

        start = 1
        if (firstChar == '-') {
            isNegative = true
            limit = Long.MIN_VALUE
        } else if (firstChar == '+') {
            isNegative = false
            limit = -Long.MAX_VALUE
        } else {
            return null // Invalid character where sign is expected
        }
    } else {
        start = 0
        isNegative = false
        limit = -Long.MAX_VALUE
    }

    // Equals Long.MIN_VALUE / 36, the same pre-check threshold as in the Int version.
    val limitForMaxRadix = -256204778801521550L

    var limitBeforeMul = limitForMaxRadix
    var result = 0L

    for (i in start..<length) {
        val digit = Character.digit(this[i].code, 10)

        // Check for invalid character
        if (digit < 0) {
            return null
        }

        // Check for potential overflow before multiplication
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= 10
        if (result < limit + digit) {
            return null
        }
        result -= digit
    }

    return if (isNegative) result else -result
}
