/*
 * Holds a volume level and a mute flag as a parcelable value with value equality, defaulting to
 * level 1 and unmuted.
 */
package app.player.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class VolumeState implements Parcelable {
    public float level;
    public boolean muted;

    public VolumeState() {
        level = 1f;
        muted = false;
    }

    private VolumeState(Parcel in) {
        // Field order mirrors writeToParcel: the float first, then the mute byte, where any
        // non-zero byte reads as muted.
        level = in.readFloat();
        muted = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing floatToIntBits instead of using == makes NaN equal to NaN and makes 0.0f
        // differ from -0.0f, which keeps equals consistent with hashCode.
        return obj instanceof VolumeState && Float.floatToIntBits(((VolumeState) obj).level) == Float.floatToIntBits(level)
                && ((VolumeState) obj).muted == muted;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        final int P = 31;
        hashCode = P * hashCode + Float.floatToIntBits(level);
        hashCode = P * hashCode + (muted ? 1 : 0);
        return hashCode;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(level);
        dest.writeByte((byte)(muted ? 1 : 0));
    }

    /**
     * Both createFromParcel overloads build the same object. The loader goes unused because both
     * fields are primitives.
     */
    public static final Creator<VolumeState> CREATOR = new ClassLoaderCreator<VolumeState>() {
        @Override
        public VolumeState createFromParcel(Parcel in, ClassLoader loader) {
            return new VolumeState(in);
        }

        @Override
        public VolumeState createFromParcel(Parcel in) {
            return new VolumeState(in);
        }

        @Override
        public VolumeState[] newArray(int size) { return new VolumeState[size]; }
    };
}
