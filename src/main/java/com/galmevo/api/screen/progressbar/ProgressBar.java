package com.galmevo.api.screen.progressbar;

import com.galmevo.api.trackers.experience.XPTracker;
import com.galmevo.api.ui.component.tabs.skill.SkillType;
import com.galmevo.api.visual.drawing.Canvas;
import com.galmevo.api.visual.image.Image;

import java.awt.Color;
import java.awt.Font;

/**
 * Static helpers that draw an XP summary panel onto a Canvas.
 */
public class ProgressBar {
    public static final Color XP_PROGRESS_COLOR = new Color(0, 230, 0);
    public static final Font ARIAL = new Font("Arial", Font.PLAIN, 11);
    public static void drawProgressBar(Canvas canvas, int x, int y, SkillType skillType, XPTracker tracker) {
        // The panel is 175x70. The bar below starts at x+5 and is 165 wide, which leaves a 5 px
        // margin on each side.
        canvas.fillRect(x, y, 175, 70, Color.DARK_GRAY.getRGB());
        canvas.drawRect(x, y, 175, 70, Color.BLACK.getRGB());

        // The cast drops any fractional XP from the display.
        canvas.drawText("XP Gained: " + (int)tracker.getXpGained(), x + 5, y + 15, Color.WHITE.getRGB(), ARIAL);
        canvas.drawText("XP Per Hour: " + tracker.getXpPerHour(), x + 5, y + 30, Color.WHITE.getRGB(), ARIAL);

        Image skillImage = SkillType.SKILL_SPRITES.get(skillType);
        // A skill with no sprite is drawn without an icon.
        if (skillImage != null) {
            canvas.drawPixels(skillImage.pixels, x + 140, y + 5, skillImage.width, skillImage.height);
        }

        // The percentage is measured against 100, so 50% fills (int)(0.5*165) = 82 px.
        drawProgressBar(x + 5, y + 45, 165, 18, tracker.getLevelProgressPercentage(), 100, Color.black, XP_PROGRESS_COLOR, canvas);

        // This text sits inside the bar (y+45 to y+63), so it must be drawn after the bar to stay
        // visible.
        canvas.drawText("Progress: " + tracker.getLevelProgressPercentage() + "%", x + 10, y + 58, Color.WHITE.getRGB(), ARIAL);
        canvas.drawText("TTL: " + tracker.timeToNextLevelString(tracker.getXpPerHour()), x + 90, y + 58, Color.WHITE.getRGB(), ARIAL);
    }


    public static void drawProgressBar(int xPos, int yPos, int width, int height, float currentValue, float maxValue, Color borderColor, Color fillColor, Canvas canvas) {
        // The fill is drawn before the border so the border stays on top.
        filledProgressBar(currentValue, maxValue, width, xPos, yPos, height, fillColor, canvas);
        progressBarBorder(xPos, yPos, width, height, borderColor, canvas);
    }

    /**
     * Draws the border of the progress bar.
     *
     * @param xPos          the x-coordinate of the top-left corner of the progress bar
     * @param yPos          the y-coordinate of the top-left corner of the progress bar
     * @param width         the width of the progress bar
     * @param height        the height of the progress bar
     * @param colorOfBorder the color of the border
     */
    private static void progressBarBorder(int xPos, int yPos, int width, int height, Color colorOfBorder, Canvas canvas) {
        canvas.drawRect(xPos, yPos, width, height, colorOfBorder.getRGB());
    }

    /**
     * Draws the filled part of the progress bar.
     *
     * @param currentValue the current value of the progress bar
     * @param maxValue     the maximum value of the progress bar
     * @param width        the width of the progress bar
     * @param xPos         the x-coordinate of the top-left corner of the progress bar
     * @param yPos         the y-coordinate of the top-left corner of the progress bar
     * @param height       the height of the progress bar
     * @param colorOfFill  the color of the filled part of the progress bar
     */
    private static void filledProgressBar(float currentValue, float maxValue, int width, int xPos, int yPos,
                                          int height, Color colorOfFill,
                                          Canvas canvas) {
        // Overshoot is capped, so 120 of 100 fills exactly the full width.
        currentValue = Math.min(currentValue, maxValue);

        canvas.fillRect(xPos, yPos, calculateFillAmount(currentValue, maxValue, width), height, colorOfFill.getRGB());
    }

    /**
     * Calculates the amount of fill for the progress bar based on the current value, max value, and width.
     *
     * @param currentValue the current value of the progress bar
     * @param maxValue     the maximum value of the progress bar
     * @param width        the width of the progress bar
     * @return the calculated fill amount as an integer
     */
    private static int calculateFillAmount(float currentValue, float maxValue, int width) {

        // With maxValue 0 and a current value of 0 or more, this is 0/0 = NaN, and the int cast
        // turns it into 0.
        float percentValueOfFillAmount = currentValue / maxValue;
        // Truncation applies: 0.999 * 165 = 164.8, which gives 164 px.
        return (int) (percentValueOfFillAmount * width);
    }
}
