package com.lyricalvideo.fullscreenvideostatus;

import static app.TestApp.launch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        assertFalse(activity.homeFragment.isAdded());

        activity.findViewById(R.id.btn_home).performClick();
        assertTrue(activity.homeFragment.isVisible());
        assertFalse(activity.historyFragment.isAdded());
    }
}
