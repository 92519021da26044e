package com.galmevo.api.trackers.experience;

import com.galmevo.api.ScriptCore;

/**
 * Tracks one skill's XP from the total it had when the tracker was created.
 */
public class XPTracker {

    private static final int MAX_LEVEL = 99;
    /**
     * The XP at which each level starts, from the game's table: level 2 at 83, level 99 at
     * 13,034,431.
     */
    private static final int[] XP_FOR_LEVEL = new int[MAX_LEVEL + 1];

    static {
        double points = 0;
        // This fills levels 2 to 99; entries 0 and 1 stay 0. Level 1 adds floor(1 + 300 * 2^(1/7))
        // = 332, and 332 / 4 gives 83 for level 2.
        for (int level = 1; level < MAX_LEVEL; level++) {
            points += Math.floor(level + 300 * Math.pow(2, level / 7.0));
            XP_FOR_LEVEL[level + 1] = (int) Math.floor(points / 4);
        }
    }

    private final double startXp;
    /**
     * Rates count from construction, not from the first gain.
     */
    private final long startTime = System.currentTimeMillis();
    private double xp;

    public XPTracker(ScriptCore core, int xp) {
        this.startXp = xp;
        this.xp = xp;
    }

    public double getXp() {
        return xp;
    }

    public void incrementXp(double amount) {
        xp += amount;
    }

    public double getXpGained() {
        return xp - startXp;
    }

    public int getXpPerHour() {
        long elapsed = System.currentTimeMillis() - startTime;
        // 500 XP over 30 minutes (1,800,000 ms) gives 1,000 XP/h. Zero elapsed time gives 0.
        return elapsed <= 0 ? 0 : (int) (getXpGained() * 3_600_000 / elapsed);
    }

    /**
     * @return how far the XP is from the current level's start to the next level's, 0 to 100; 100
     * at level 99
     */
    public int getLevelProgressPercentage() {
        int level = getLevel();
        if (level == MAX_LEVEL) {
            return 100;
        }
        // At 128 XP: (128 - 83) * 100 / (174 - 83) = 49, truncated.
        return (int) ((xp - XP_FOR_LEVEL[level]) * 100 / (XP_FOR_LEVEL[level + 1] - XP_FOR_LEVEL[level]));
    }

    /**
     * @return the time to the next level at the given rate, as HH:MM:SS
     */
    public String timeToNextLevelString(int xpPerHour) {
        int level = getLevel();
        if (level == MAX_LEVEL) {
            return "00:00:00";
        }
        if (xpPerHour <= 0) {
            return "--:--:--";
        }
        // Partial seconds round up: 60 XP left at 60 XP/h is 3,600 s, shown as 01:00:00. Hours are
        // not wrapped at 24.
        long seconds = (long) Math.ceil((XP_FOR_LEVEL[level + 1] - xp) * 3600 / xpPerHour);
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private int getLevel() {
        int level = 1;
        // The level is capped at 99; 13,034,431 XP or more is level 99.
        while (level < MAX_LEVEL && xp >= XP_FOR_LEVEL[level + 1]) {
            level++;
        }
        return level;
    }
}
