/*
 * Paints bars into a 300x200 image and reads pixels back to check how far the fill colour reaches,
 * both for a raw value against a maximum and for a skill panel built from an XP tracker.
 */
package com.galmevo.api.screen.progressbar;

import com.galmevo.api.trackers.experience.XPTracker;
import com.galmevo.api.ui.component.tabs.skill.SkillType;
import com.galmevo.api.visual.drawing.Canvas;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class ProgressBarTest {

    private static final int FILL = ProgressBar.XP_PROGRESS_COLOR.getRGB();

    private final BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
    private final Canvas canvas = new Canvas(image);

    @Test
    void barFillsItsShareAndCapsOvershoot() {
        // At 50 of 100 the fill is expected from x 11 through 91 and to stop before 92, about half
        // of the 165 px bar.
        ProgressBar.drawProgressBar(10, 10, 165, 18, 50, 100, Color.BLACK, ProgressBar.XP_PROGRESS_COLOR, canvas);
        assertEquals(FILL, image.getRGB(11, 15));
        assertEquals(FILL, image.getRGB(91, 15));
        assertNotEquals(FILL, image.getRGB(92, 15));

        // 120 of 100 is capped: the fill ends at 174, the border sits at 10 + 165 = 175, and
        // nothing is filled past it.
        ProgressBar.drawProgressBar(10, 50, 165, 18, 120, 100, Color.BLACK, ProgressBar.XP_PROGRESS_COLOR, canvas);
        assertEquals(FILL, image.getRGB(174, 55));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(175, 55));
        assertNotEquals(FILL, image.getRGB(176, 55));
    }

    @Test
    void panelDrawsTheTrackersProgress() {
        // 128 XP is 49% of the way from level 2 (83) to level 3 (174): 80 px of 165.
        ProgressBar.drawProgressBar(canvas, 20, 30, SkillType.MINING, new XPTracker(null, 128));
        // Two pixels in from the panel's corner at (20, 30) the background is dark grey.
        assertEquals(Color.DARK_GRAY.getRGB(), image.getRGB(22, 32));
        // The panel's bar is expected to start filling at x 26 and, at 49%, to reach 104 but not
        // 105.
        assertEquals(FILL, image.getRGB(26, 76));
        assertEquals(FILL, image.getRGB(104, 76));
        assertNotEquals(FILL, image.getRGB(105, 76));
    }
}
