/*
 * A snapshot of playback position, duration, volume and playing flag that can be flattened into an
 * Android Parcel and rebuilt from it, with value equality over all four fields.
 */
package app.player.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerState implements Parcelable {
    public long positionMs;
    public long durationMs;
    public VolumeState volume;
    public boolean playing;

    public PlayerState() {
        positionMs = 0;
        durationMs = 0;
        volume = new VolumeState();
        playing = false;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two longs, then the nested VolumeState,
     * then one byte. Reordering either side alone shifts every later field.
     */
    private PlayerState(Parcel in) {
        positionMs = in.readLong();
        durationMs = in.readLong();
        volume = in.readParcelable(VolumeState.class.getClassLoader());
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        playing = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        // volume is compared through VolumeState.equals, so two snapshots holding distinct but
        // equal VolumeState objects are equal.
        return obj instanceof PlayerState && ((PlayerState) obj).positionMs == positionMs
                && ((PlayerState) obj).durationMs == durationMs && ((PlayerState) obj).volume.equals(volume)
                && ((PlayerState) obj).playing == playing;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        final int P = 31;
        // Long.hashCode folds the high and low 32 bits together, so positions that differ only
        // above bit 31 still change the hash.
        hashCode = P * hashCode + Long.valueOf(positionMs).hashCode();
        hashCode = P * hashCode + Long.valueOf(durationMs).hashCode();
        hashCode = P * hashCode + volume.hashCode();
        hashCode = P * hashCode + (playing ? 1 : 0);
        return hashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(positionMs);
        dest.writeLong(durationMs);
        dest.writeParcelable(volume, flags);
        dest.writeByte((byte)(playing ? 1 : 0));
    }

    public static final Creator<PlayerState> CREATOR = new ClassLoaderCreator<PlayerState>() {
        @Override
        public PlayerState createFromParcel(Parcel in, ClassLoader loader) {
            // The class loader argument is ignored; the nested VolumeState is still read with
            // VolumeState's own loader.
            return new PlayerState(in);
        }

        @Override
        public PlayerState createFromParcel(Parcel in) {
            return new PlayerState(in);
        }

        @Override
        public PlayerState[] newArray(int size) { return new PlayerState[size]; }
    };
}
