package com.galmevo.example;

import com.galmevo.api.screen.progressbar.ProgressBar;
import com.galmevo.api.trackers.experience.XPTracker;
import com.galmevo.api.trackers.xpdrops.XPDropsListener;
import com.galmevo.api.ui.component.minimap.xpcounter.XPDropsComponent;
import com.galmevo.api.ui.component.tabs.skill.SkillType;
import com.galmevo.stubs.GameClientStandIn;

import javax.imageio.ImageIO;
import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Tracks Mining XP from the XP drops shown on the stand-in game client, then draws the progress
 * panel and writes the screen to the PNG file named by the first argument.
 */
public class XPDropsExample {

    public static void main(String[] args) throws IOException {
        GameClientStandIn core = new GameClientStandIn();
        // The XP drops button, switched on; the listener reads the area to its left.
        core.showSprite(1197, 600, 40);
        // Same layout as XPDropsListenerTest: icon at (470, 45), counter text anchored at (500,
        // 50).
        core.showSprite(SkillType.MINING.getSpriteId(), 470, 45);
        core.showText("12,345", 500, 50);

        XPDropsListener listener = new XPDropsListener(core, new XPDropsComponent(core));
        // The first check starts the Mining tracker at 12,345. The second counts the rise to
        // 12,845 as 500 XP gained.
        listener.checkXP();
        core.showText("12,845", 500, 50);
        listener.checkXP();

        for (Map.Entry<SkillType, XPTracker> entry : listener.getXPTrackers().entrySet()) {
            XPTracker tracker = entry.getValue();
            // XP/h is 0 when no millisecond has passed since the tracker was made, and the TTL
            // then shows --:--:--.
            System.out.printf("%s: gained %d XP, %d XP/h, %d%% of the level, TTL %s%n", entry.getKey(),
                    (int) tracker.getXpGained(), tracker.getXpPerHour(), tracker.getLevelProgressPercentage(),
                    tracker.timeToNextLevelString(tracker.getXpPerHour()));
            ProgressBar.drawProgressBar(core.getDrawableCanvas(), 10, 10, entry.getKey(), tracker);
        }
        // This is written after drawing so the image has the panel. With no argument, args[0]
        // throws after the output is printed.
        ImageIO.write(core.screenshot(), "png", new File(args[0]));
    }
}
