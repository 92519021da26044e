package com.galmevo.api;

import com.galmevo.api.screen.Screen;
import com.galmevo.api.visual.ImageAnalyzer;
import com.galmevo.api.visual.SpriteManager;
import com.galmevo.api.visual.ocr.OCR;

/**
 * What the client program that runs the game hands a script. The host implements it.
 */
public interface ScriptCore {

    void log(Class<?> source, String message);

    Screen getScreen();

    OCR getOCR();

    ImageAnalyzer getImageAnalyzer();

    /**
     * SearchableImage reads its pixels from here when it is built.
     */
    SpriteManager getSpriteManager();
}
