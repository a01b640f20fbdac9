/*
 * Checks that PlayerState and its nested VolumeState survive a Parcel round trip and that equals
 * takes every field into account. roundTrip writes, rewinds and reads back with the type's
 * CREATOR. state() builds a new, fixed state on each call, so a test can change one field and
 * compare it with an untouched copy.
 */
package app.player.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerStateTest {

    static <T extends Parcelable> T roundTrip(T state, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The read must start where writing began, not where it ended.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The parcel goes back to the pool only after the object has been read from it.
        parcel.recycle();
        return read;
    }

    static PlayerState state() {
        PlayerState state = new PlayerState();
        state.positionMs = 1500;
        state.durationMs = 9000;
        state.volume.level = 0.25f;
        state.volume.muted = true;
        state.playing = true;
        return state;
    }

    @Test
    public void parcelRoundTripGivesAnEqualState() {
        PlayerState read = roundTrip(state(), PlayerState.CREATOR);
        assertEquals(state(), read);
        // A delta of 0 demands the exact float back.
        assertEquals(0.25f, read.volume.level, 0f);
        assertEquals(state().volume, roundTrip(state().volume, VolumeState.CREATOR));
    }

    @Test
    public void aChangedFieldGivesAnUnequalState() {
        PlayerState changed = state();
        changed.positionMs = 1501;
        assertNotEquals(state(), changed);
        changed = state();
        changed.durationMs = 0;
        assertNotEquals(state(), changed);
        changed = state();
        changed.volume.muted = false;
        assertNotEquals(state(), changed);
        changed = state();
        changed.volume.level = 1f;
        assertNotEquals(state(), changed);
        changed = state();
        changed.playing = false;
        assertNotEquals(state(), changed);
        // A default VolumeState must differ from level 0.25, muted.
        assertNotEquals(new VolumeState(), state().volume);
    }
}
