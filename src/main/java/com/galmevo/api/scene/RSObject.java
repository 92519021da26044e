package com.galmevo.api.scene;

/**
 * An object in the game scene. The host implements it.
 */
public interface RSObject {
}
