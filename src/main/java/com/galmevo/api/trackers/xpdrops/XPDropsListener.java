/*
 * Tracks experience per skill by reading the on-screen XP drops counter each time checkXP is
 * called. The constructor prepares one sprite per skill. checkXP then derives a screen region
 * beside the XP drops component, matches a skill sprite in it, reads the counter digits by OCR and
 * feeds the number into that skill's XPTracker. Trackers are created on a skill's first reading
 * and kept in a map that getXPTrackers exposes.
 */
package com.galmevo.api.trackers.xpdrops;

import com.galmevo.api.ScriptCore;
import com.galmevo.api.shape.Rectangle;
import com.galmevo.api.trackers.experience.XPTracker;
import com.galmevo.api.ui.component.ComponentSearchResult;
import com.galmevo.api.ui.component.minimap.xpcounter.XPDropsComponent;
import com.galmevo.api.ui.component.tabs.skill.SkillType;
import com.galmevo.api.visual.color.ColorModel;
import com.galmevo.api.visual.color.tolerance.impl.SingleThresholdComparator;
import com.galmevo.api.visual.image.SearchableImage;
import com.galmevo.api.visual.ocr.fonts.Font;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * A class that tracks experience gained from XP drops
 */
public class XPDropsListener {

    private final XPDropsComponent xpDropsComponent;

    /**
     * Filled only by checkXP, so a skill appears here after its first successful reading.
     */
    private final Map<SkillType, XPTracker> skillTypeXPTrackerMap = new HashMap<>();
    private final Map<SkillType, SearchableImage> skillTypeSpriteMap = new HashMap<>();
    private final ScriptCore core;

    public XPDropsListener(ScriptCore core, XPDropsComponent xpDropsComponent) {
        this.xpDropsComponent = xpDropsComponent;
        this.core = core;
        //build sprite map
        for (SkillType skillType : SkillType.values()) {
            SearchableImage skillSprite = new SearchableImage(skillType.getSpriteId(), core,
                    new SingleThresholdComparator(15), ColorModel.RGB);
            // The full sprite goes into the shared static SkillType.SKILL_SPRITES map, which
            // ProgressBar reads to draw skill icons; only the half-width copy is used for
            // matching.
            SkillType.SKILL_SPRITES.put(skillType, skillSprite);
            //keep only the right half of the sprite
            skillSprite = skillSprite.subImage(skillSprite.width /2, 0, skillSprite.width / 2, skillSprite.height);
            skillTypeSpriteMap.put(skillType, skillSprite);
        }
    }

    public Map<SkillType, XPTracker> getXPTrackers() {
        // Returns the field itself, so callers see trackers added by later checkXP calls.
        return skillTypeXPTrackerMap;
    }

    public void checkXP() {
        Rectangle bounds = getXPDropsBounds();
        if (bounds == null) {
            core.log(XPDropsListener.class, "Failed to get XP drops component bounds");
            return;
        }
        SkillType activeSkillType = getActiveSkillType(bounds);
        Integer currentXP = getXpCounter(bounds);
        if (activeSkillType == null) {
            return;
        }
        if (currentXP == null) {
            return;
        }
        XPTracker xpTracker = skillTypeXPTrackerMap.get(activeSkillType);
        if (xpTracker == null) {
            // The first reading only seeds the tracker with the counter value, so no gain is
            // counted for it.
            skillTypeXPTrackerMap.put(activeSkillType, new XPTracker(core, currentXP));
        } else {
            double xp = xpTracker.getXp();
            double gainedXP = currentXP - xp;
            // Only a rise is recorded: if getXp() is 1000 and the counter reads 1250, then 250 is
            // passed to incrementXp, while an equal or lower reading changes nothing.
            if (gainedXP > 0) {
                xpTracker.incrementXp(gainedXP);
            }
        }

    }

    private Rectangle getXPDropsBounds() {
        Rectangle bounds = xpDropsComponent.getBounds();
        if (bounds == null) {
            core.log(XPDropsListener.class, "Failed to get XP drops component bounds");
            return null;
        }

        ComponentSearchResult<Integer> result = xpDropsComponent.getResult();
        // Any status type other than 1 yields no region, and checkXP then returns early.
        if (result.getComponentImage().getGameFrameStatusType() != 1) {
            return null;
        }
        return new Rectangle(bounds.x - 140, bounds.y - 1, 119, 38);
    }

    private Integer getXpCounter(Rectangle bounds) {
        // The green overlay is drawn on every call that has bounds, even when no skill sprite
        // matched.
        core.getScreen().getDrawableCanvas().drawRect(bounds, Color.GREEN.getRGB(), 1);
        core.getScreen().getDrawableCanvas().fillRect(bounds, Color.GREEN.getRGB(), 0.1);
        String xpText = core.getOCR().getText(Font.SMALL_FONT, bounds, -1)
                .replaceAll("[^0-9]", "");
        if (xpText.isEmpty()) {
            return null;
        }
        return Integer.parseInt(xpText);
    }

    private SkillType getActiveSkillType(Rectangle bounds) {
        // Skills are tried in enum order, and the first sprite found wins.
        for (SkillType skillType : SkillType.values()) {
            SearchableImage skillSprite = skillTypeSpriteMap.get(skillType);
            if (core.getImageAnalyzer().findLocation(bounds, skillSprite) != null) {
                return skillType;
            }
        }
        return null;
    }
}
