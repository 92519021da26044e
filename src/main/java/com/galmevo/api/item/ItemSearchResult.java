package com.galmevo.api.item;

/**
 * One item found in a slot of an item group.
 */
public class ItemSearchResult {

    private final int id;
    private final int slot;
    private final int stackAmount;

    /**
     * There is one result per slot: coins in slots 0 and 1 are two results, each with its own
     * stack amount.
     */
    public ItemSearchResult(int id, int slot, int stackAmount) {
        this.id = id;
        this.slot = slot;
        this.stackAmount = stackAmount;
    }

    public int getId() {
        return id;
    }

    public int getSlot() {
        return slot;
    }

    public int getStackAmount() {
        return stackAmount;
    }
}
