/*
 * One Parcelable.Creator serves many parcelable types: the kind fixed at construction picks, in
 * both createFromParcel and newArray, which type is built. Most kinds hand the whole Parcel to
 * that type's parcel constructor, and a few read the fields here instead. Kinds 0 to 28 each map
 * to one type, and every other value, negatives included, falls through to the last type. A
 * creator's kind must therefore match the type it serves as CREATOR for, and the reads must follow
 * that type's write order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.fido.fido2.api.common.zzax;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.internal.ads.zzad;
import com.google.android.gms.internal.ads.zzae;
import com.google.android.gms.internal.ads.zzagf;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzagk;
import com.google.android.gms.internal.ads.zzagm;
import com.google.android.gms.internal.ads.zzago;
import com.google.android.gms.internal.ads.zzagq;
import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzagw;
import com.google.android.gms.internal.ads.zzagy;
import com.google.android.gms.internal.ads.zzahf;
import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzahn;
import com.google.android.gms.internal.ads.zzahq;
import com.google.android.gms.internal.ads.zzfzn;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Set once; both methods switch on it with the same table, so arrays from newArray hold the
     * type that createFromParcel returns.
     */
    public final int kind;

    public ParcelCreatorFactory(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new PrivateCommand(parcel);
            case 1:
                return new SpliceInsertCommand(parcel);
            case 2:
                // This kind reads nothing from the parcel and returns a new instance on each call.
                return new SpliceNullCommand();
            case 3:
                return new SpliceScheduleCommand(parcel);
            case 4:
                // Reads two longs in order; the first becomes the first constructor argument, so a
                // writer that swapped them would silently swap the values.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 5:
                return new VorbisComment(parcel);
            case 6:
                return new DownloadRequest(parcel);
            case 7:
                return new StreamKey(parcel);
            case 8:
                // Reads a single int and passes it to the constructor.
                return new Requirements(parcel.readInt());
            case 9:
                return new BinderWrapper(parcel);
            case 10:
                try {
                    // The string read is parsed by zzay.a, and its checked zzax failure is
                    // rethrown inside an unchecked RuntimeException, because createFromParcel
                    // declares no checked exceptions.
                    return zzay.a(parcel.readString());
                } catch (zzax e) {
                    throw new RuntimeException(e);
                }
            case 11:
                // Scans values() in declaration order for the first constant whose b equals the
                // int read, so the first match wins; an int that matches none yields OTHER_ERROR
                // rather than an exception.
                final int readInt = parcel.readInt();
                for (ErrorCode errorCode2 : ErrorCode.values()) {
                    if (readInt == errorCode2.b) {
                        return errorCode2;
                    }
                }
                return ErrorCode.OTHER_ERROR;
            case 12:
                return new zzae(parcel);
            case 13:
                return new zzad(parcel);
            case 14:
                return new zzagf(parcel);
            case 15:
                return new zzagi(parcel);
            case 16:
                return new zzagk(parcel);
            case 17:
                return new zzagm(parcel);
            case 18:
                return new zzago(parcel);
            case 19:
                return new zzagq(parcel);
            case 20:
                return new zzags(parcel);
            case 21:
                return new zzagu(parcel);
            case 22:
                return new zzagw(parcel);
            case 23:
                return new zzagy(parcel);
            case 24:
                return new zzahf(parcel);
            case 25:
                return new zzahh(parcel);
            case 26:
                return new zzahj(parcel);
            case 27:
                // Reads a string, a second string and a string array, in that order; getClass() on
                // the first string and on the array throws NullPointerException if either was
                // written as null, while the second string may be null.
                String readString = parcel.readString();
                readString.getClass();
                String readString2 = parcel.readString();
                String[] createStringArray = parcel.createStringArray();
                createStringArray.getClass();
                return new zzahl(readString, readString2, zzfzn.t(createStringArray));
            case 28:
                return new zzahn(parcel);
            // Takes kind 29 and any value outside 0 to 28, so a wrong kind builds this type
            // instead of failing.
            default:
                return new zzahq(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new PrivateCommand[i];
            case 1:
                return new SpliceInsertCommand[i];
            case 2:
                return new SpliceNullCommand[i];
            case 3:
                return new SpliceScheduleCommand[i];
            case 4:
                return new TimeSignalCommand[i];
            case 5:
                return new VorbisComment[i];
            case 6:
                return new DownloadRequest[i];
            case 7:
                return new StreamKey[i];
            case 8:
                return new Requirements[i];
            case 9:
                return new BinderWrapper[i];
            case 10:
                return new zzay[i];
            case 11:
                return new ErrorCode[i];
            case 12:
                return new zzae[i];
            case 13:
                return new zzad[i];
            case 14:
                return new zzagf[i];
            case 15:
                return new zzagi[i];
            case 16:
                return new zzagk[i];
            case 17:
                return new zzagm[i];
            case 18:
                return new zzago[i];
            case 19:
                return new zzagq[i];
            case 20:
                return new zzags[i];
            case 21:
                return new zzagu[i];
            case 22:
                return new zzagw[i];
            case 23:
                return new zzagy[i];
            case 24:
                return new zzahf[i];
            case 25:
                return new zzahh[i];
            case 26:
                return new zzahj[i];
            case 27:
                return new zzahl[i];
            case 28:
                return new zzahn[i];
            // The same fallback as in createFromParcel: kind 29 and any out-of-range kind allocate
            // this type.
            default:
                return new zzahq[i];
        }
    }
}
