/*
 * Drives the main screen through its bottom buttons and checks that home and history replace each
 * other, then that the home category list loads and tapping a category swaps in that category's
 * video list.
 */
package com.lyricalvideo.fullscreenvideostatus;

import static app.TestApp.launch;
import static app.TestApp.row;
import static app.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndSwitchesToHistoryAndBack() throws Exception {
        MainActivity activity = launch();
        assertTrue(activity.homeFragment.isVisible());

        activity.findViewById(R.id.btn_history).performClick();
        assertTrue(activity.historyFragment.isVisible());
        // isAdded is checked, not just isVisible, so the home fragment must be removed when
        // history shows, not merely hidden.
        assertFalse(activity.homeFragment.isAdded());

        activity.findViewById(R.id.btn_home).performClick();
        // Read after the click, so the test checks whichever home fragment the activity holds now.
        HomeFragment home = activity.homeFragment;
        assertTrue(home.isVisible());
        assertFalse(activity.historyFragment.isAdded());

        // Back on home, "All" and each category show once, and the last one shows its videos.
        waitFor(() -> home.categoryRecycler.getAdapter() != null && home.videoAdapter != null);
        assertEquals(4, home.categoryRecycler.getAdapter().getItemCount());
        // Only identity matters here, so the wait below ends once the tap installs a new adapter
        // object; the 4 rows are "All" plus three categories, and row 3, the last, lists 2 videos.
        Object all = home.videoAdapter;
        row(home.categoryRecycler, 3).performClick();
        waitFor(() -> home.videoAdapter != all);
        assertEquals(2, home.videoAdapter.getItemCount());
    }
}
