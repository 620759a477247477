/*
 * Reads a profile and a level from a byte array and formats them into a codec string, or returns
 * null for profiles it does not map.
 */
package audio;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CodecConfig {
    public final int levelIdc;
    public final int profileIdc;
    public final String codecString;

    public CodecConfig(int profileIdc, int levelIdc, String codecString) {
        this.profileIdc = profileIdc;
        this.levelIdc = levelIdc;
        this.codecString = codecString;
    }

    public static CodecConfig parse(ParsableByteArray atomParsable) {
        ParsableByteArray parsableBitArray = atomParsable;
        parsableBitArray.skipBytes(2);
        int profileIdc = parsableBitArray.readUnsignedByte();
        // The first byte's low bit becomes bit 5 of the level and its upper seven bits the
        // profile. The next byte's top five bits fill the level's low bits, so the level ranges
        // from 0 to 63.
        int levelIdc = (profileIdc & 1) << 5;
        profileIdc >>= 1;
        levelIdc |= (parsableBitArray.readUnsignedByte() >> 3) & 31;
        String codecString;
        if (profileIdc == 4 || profileIdc == 5 || profileIdc == 7) {
            codecString = "dvhe";
        } else if (profileIdc == 8) {
            codecString = "hev1";
        } else if (profileIdc != 9) {
            return null;
        } else {
            codecString = "avc3";
        }
        StringBuilder codecBuilder = new StringBuilder();
        // Example: bytes 0x10 and 0x30 after the skip give profile 8 and level 6, producing
        // hev1.08.06. Accepted profiles are single digits, so ".0" always yields two profile
        // digits, while levels of 10 or more drop the padding zero.
        codecString = codecBuilder.append(codecString).append(".0").append(profileIdc).append(levelIdc >= 10 ? "." : ".0").append(levelIdc).toString();
        return new CodecConfig(profileIdc, levelIdc, codecString);
    }
}
