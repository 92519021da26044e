/*
 * Drives an XP drops listener against a GameClientStandIn, painting the drops button and a fishing
 * icon and placing counter text, then checks which skills get trackers and how XP gained follows
 * the counter. It covers a rise, a fall, a missing counter and the button switched off.
 */
package com.galmevo.api.trackers.xpdrops;

import com.galmevo.api.trackers.experience.XPTracker;
import com.galmevo.api.ui.component.minimap.xpcounter.XPDropsComponent;
import com.galmevo.api.ui.component.tabs.skill.SkillType;
import com.galmevo.stubs.GameClientStandIn;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class XPDropsListenerTest {

    private final GameClientStandIn core = new GameClientStandIn();

    private XPDropsListener showDrops(int buttonSprite, String counter) {
        // Sprite 1197 is the button shown on and 1196 off, matching the sprite ids in
        // XPDropsComponent.
        core.showSprite(buttonSprite, 600, 40);
        // The icon at (470, 45) and the counter anchored at (500, 50) both sit left of the button
        // at (600, 40).
        core.showSprite(SkillType.FISHING.getSpriteId(), 470, 45);
        if (counter != null) {
            core.showText(counter, 500, 50);
        }
        return new XPDropsListener(core, new XPDropsComponent(core));
    }

    @Test
    void tracksTheShownSkillsRises() {
        XPDropsListener listener = showDrops(1197, "12,345");
        listener.checkXP();
        XPTracker tracker = listener.getXPTrackers().get(SkillType.FISHING);
        // The first reading only sets the tracker's starting XP, so nothing is gained yet.
        assertEquals(0, tracker.getXpGained());

        core.showText("12,845", 500, 50);
        listener.checkXP();
        // 12,845 minus 12,345 gives 500 gained.
        assertEquals(500, tracker.getXpGained());

        core.showText("12,000", 500, 50);
        listener.checkXP();
        // A lower counter is ignored: gained stays 500 and no second tracker appears.
        assertEquals(500, tracker.getXpGained());
        assertEquals(1, listener.getXPTrackers().size());
        // Checking also fills the shared icon map; sprites from GameClientStandIn are 20 px wide.
        assertEquals(20, SkillType.SKILL_SPRITES.get(SkillType.FISHING).width);
    }

    @Test
    void noTrackerWithoutCounterTextOrWithDropsOff() {
        XPDropsListener listener = showDrops(1197, null);
        listener.checkXP();
        assertTrue(listener.getXPTrackers().isEmpty());

        // Painting sprite 1196 over the same spot shows drops switched off, so even with a counter
        // shown no tracker is made.
        core.showSprite(1196, 600, 40);
        core.showText("12,345", 500, 50);
        listener.checkXP();
        assertTrue(listener.getXPTrackers().isEmpty());
    }
}
