package com.galmevo.api.item;

/**
 * A group of item slots, such as the inventory or the bank. The host implements it.
 */
public interface ItemGroup {
}
