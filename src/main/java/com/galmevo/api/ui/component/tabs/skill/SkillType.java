/*
 * Lists the skills, each tied to the sprite id of its icon, and keeps one shared map, filled by
 * other code, from skill to its loaded icon.
 */
package com.galmevo.api.ui.component.tabs.skill;

import com.galmevo.api.visual.image.Image;

import java.util.HashMap;
import java.util.Map;

/**
 * The skills, each with the sprite id of its icon.
 */
public enum SkillType {

    ATTACK(197),
    STRENGTH(198),
    DEFENCE(199),
    RANGED(200),
    PRAYER(201),
    MAGIC(202),
    HITPOINTS(203),
    AGILITY(204),
    HERBLORE(205),
    THIEVING(206),
    CRAFTING(207),
    FLETCHING(208),
    MINING(209),
    SMITHING(210),
    FISHING(211),
    COOKING(212),
    FIREMAKING(213),
    WOODCUTTING(214),
    RUNECRAFTING(215),
    SLAYER(216),
    FARMING(217),
    /**
     * The ids skip 218 and 219 after FARMING, so a sprite id can't be worked out from a skill's
     * ordinal.
     */
    HUNTER(220),
    CONSTRUCTION(221);

    /**
     * Each skill's icon, once it is loaded.
     */
    public static final Map<SkillType, Image> SKILL_SPRITES = new HashMap<>();

    private final int spriteId;

    SkillType(int spriteId) {
        this.spriteId = spriteId;
    }

    public int getSpriteId() {
        return spriteId;
    }
}
