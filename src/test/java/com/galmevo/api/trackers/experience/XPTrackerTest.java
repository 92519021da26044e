/*
 * Checks level progress on both sides of the level 2 and level 99 thresholds, the XP gained, and
 * the time-to-level text for a positive, a zero and a maxed rate.
 */
package com.galmevo.api.trackers.experience;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class XPTrackerTest {

    @Test
    void levelProgress() {
        assertEquals(0, new XPTracker(null, 83).getLevelProgressPercentage());
        // 82 XP is still level 1, 82 of the 83 needed for level 2, and 8200 / 83 = 98.8 truncates
        // to 98.
        assertEquals(98, new XPTracker(null, 82).getLevelProgressPercentage());
        // One XP short of level 99 still reads level 98, and its 99.99% truncates to 99.
        assertEquals(99, new XPTracker(null, 13_034_430).getLevelProgressPercentage());
        assertEquals(100, new XPTracker(null, 13_034_431).getLevelProgressPercentage());
    }

    @Test
    void gainedAndTimeToLevel() {
        XPTracker tracker = new XPTracker(null, 0);
        tracker.incrementXp(23);
        assertEquals(23, tracker.getXpGained());
        // 60 XP to level 2 at 60 XP an hour.
        assertEquals("01:00:00", tracker.timeToNextLevelString(60));
        assertEquals("--:--:--", tracker.timeToNextLevelString(0));
        assertEquals("00:00:00", new XPTracker(null, 13_034_431).timeToNextLevelString(1000));
    }
}
