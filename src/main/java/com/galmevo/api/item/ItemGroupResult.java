package com.galmevo.api.item;

import com.galmevo.api.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Snapshot of one scan of an item group: slot index to occupied flag, the matched items, the
 * optional selected slot, and the IDs this group can recognise. Queries naming an ID outside
 * recognisedItems throw RuntimeException instead of returning an empty result.
 */
public class ItemGroupResult {

    private final Map<Integer, Boolean> slots;
    private final ItemGroup itemGroup;
    private final Optional<Integer> selectedSlot;
    private final Set<ItemSearchResult> values;
    private final Set<Integer> recognisedItems;
    public ItemGroupResult(ItemGroup itemGroup, Set<ItemSearchResult> values, Map<Integer, Boolean> slots, Optional<Integer> selectedSlot, Set<Integer> recognisedItems) {
        // These copies make the result immutable. Map.copyOf and Set.copyOf throw
        // NullPointerException on null keys, values or elements. Set.copyOf gives no defined
        // iteration order, so every "first" match below is whichever the set yields first.
        this.slots = Map.copyOf(slots);
        this.itemGroup = itemGroup;
        this.selectedSlot = selectedSlot;
        this.values = Set.copyOf(values);
        this.recognisedItems = Set.copyOf(recognisedItems);
    }

    /**
     * Collects slots whose flag is true and returns them as an unmodifiable set.
     */
    public Set<Integer> getOccupiedSlots() {
        Set<Integer> occupiedSlots = new HashSet<>();
        for (Integer slot : slots.keySet()) {
            if (slots.get(slot)) {
                occupiedSlots.add(slot);
            }
        }
        return Collections.unmodifiableSet(occupiedSlots);
    }

    public int getFreeSlots() {
        // Counts slots whose flag is false. A slot index missing from the map counts as neither
        // free nor occupied.
        return (int) slots.values().stream().filter(Predicate.not(Boolean::booleanValue)).count();
    }

    /**
     * Returns the number of free slots considering that a set of items should be ignored.
     * This is useful when you're expecting a particular item to be removed and want to account for it as free space.
     *
     * @return The number of functionally free slots, considering the items specified in {itemsToIgnore} are not present.
     * @throws RuntimeException if any item ID in {itemsToIgnore} is not recognized by this item group.
     */
    public int getFreeSlots(Collection<Integer> itemsToIgnore) {
        // Validate that all item IDs to ignore are known to this group.
        for (int itemID : itemsToIgnore) {
            // Validation runs before counting, so an unknown ID throws even if nothing in the
            // group would match it.
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }

        // Calculate how many items to ignore are currently in the group.
        int ignoredItems = 0;
        for (ItemSearchResult itemSearchResult : values) {
            if (itemsToIgnore.contains(itemSearchResult.getId())) {
                // This counts per matching result, not per ID, so two results carrying ignored IDs
                // add 2.
                ignoredItems++;
            }
        }

        // The number of free slots is the total number of empty slots plus the number of items we are ignoring.
        // For example, if you have 2 empty slots and want to ignore 1 item that is present, you have 3 free slots.
        return (int) slots.values().stream().filter(Predicate.not(Boolean::booleanValue)).count() + ignoredItems;
    }

    public int getOccupiedSlotCount() {
        return (int) slots.values().stream().filter(Boolean::booleanValue).count();
    }

    public boolean contains(int itemID) {
        // Unknown IDs throw here, before getAmount repeats the same check.
        if (!recognisedItems.contains(itemID)) {
            throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
        }
        return getAmount(itemID) > 0;
    }

    /**
     * Only getAmount validates the ID here. Any amount of 0 or less returns true even when the
     * item is absent.
     */
    public boolean contains(int itemID, int amount) {
        return getAmount(itemID) >= amount;
    }

    public int getAmount(int... itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }
        int amountFound = 0;
        for (ItemSearchResult itemSearchResult : values) {
            // Each stack is counted once, even when its ID is repeated in itemIDs, as in the
            // Collection overload.
            for (int itemID : itemIDs) {
                if (itemSearchResult.getId() == itemID) {
                    amountFound += itemSearchResult.getStackAmount();
                    break;
                }
            }
        }
        return amountFound;
    }

    /**
     * Gets the total amount of all specified items found in the group.
     *
     * @param itemIDs A collection of item IDs to search for.
     * @return The total stack amount of all found items.
     */
    public int getAmount(Collection<Integer> itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }

        int amountFound = 0;
        for (ItemSearchResult itemSearchResult : values) {
            if (itemIDs.contains(itemSearchResult.getId())) {
                amountFound += itemSearchResult.getStackAmount();
            }
        }
        return amountFound;
    }

    public ItemSearchResult getItem(int... itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }
        for (ItemSearchResult itemSearchResult : values) {
            for (int itemID : itemIDs) {
                if (itemSearchResult.getId() == itemID) {
                    return itemSearchResult;
                }
            }
        }
        // Returns null rather than throwing when the recognised ID is simply absent.
        return null;
    }

    /**
     * Finds and returns the first item from the group that matches any of the IDs in the provided collection.
     *
     * @param itemIDs A collection of item IDs to search for.
     * @return The first matching ItemSearchResult, or null if no match is found.
     */
    public ItemSearchResult getItem(Collection<Integer> itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }
        for (ItemSearchResult itemSearchResult : values) {
            if (itemIDs.contains(itemSearchResult.getId())) {
                return itemSearchResult;
            }
        }
        return null;
    }

    /**
     * Returns a list of all ItemSearchResult objects matching the specified item ID.
     *
     * @param itemID The ID of the item to search for.
     * @return A list of matching ItemSearchResult objects.
     */
    public List<ItemSearchResult> getAllOfItem(int itemID) {
        if (!recognisedItems.contains(itemID)) {
            throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
        }
        List<ItemSearchResult> results = new ArrayList<>();
        for (ItemSearchResult itemSearchResult : values) {
            if (itemSearchResult.getId() == itemID) {
                results.add(itemSearchResult);
            }
        }
        return Collections.unmodifiableList(results);
    }

    public List<ItemSearchResult> getAllOfItems(int... itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }
        List<ItemSearchResult> results = new ArrayList<>();
        for (ItemSearchResult itemSearchResult : values) {
            for (int itemID : itemIDs) {
                if (itemSearchResult.getId() == itemID) {
                    // Each result is added once, even when its ID is repeated in itemIDs.
                    results.add(itemSearchResult);
                    break;
                }
            }
        }
        return Collections.unmodifiableList(results);
    }

    /**
     * Returns a list of all ItemSearchResult objects matching any of the item IDs provided in the collection.
     *
     * @param itemIDs A collection of item IDs to search for.
     * @return A list of all matching ItemSearchResult objects.
     */
    public List<ItemSearchResult> getAllOfItems(Collection<Integer> itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }
        List<ItemSearchResult> results = new ArrayList<>();
        for (ItemSearchResult itemSearchResult : values) {
            if (itemIDs.contains(itemSearchResult.getId())) {
                results.add(itemSearchResult);
            }
        }
        return Collections.unmodifiableList(results);
    }

    /**
     * Returns a list containing the first occurrence of each unique item ID found in the group.
     *
     * @return A list with one representative ItemSearchResult for each unique item.
     */
    public List<ItemSearchResult> getOneOfEachItem() {
        List<ItemSearchResult> results = new ArrayList<>();

        for (ItemSearchResult itemSearchResult : values) {
            // Check if we've already added an ItemSearchResult with the same ID.
            boolean containsID = results.stream().anyMatch(result -> result.getId() == itemSearchResult.getId());

            // The result kept for each ID depends on the set's iteration order. Each check rescans
            // results, so the cost grows quadratically with the item count.
            if (!containsID) {
                results.add(itemSearchResult);
            }
        }
        return Collections.unmodifiableList(results);
    }

    public boolean containsAny(int... itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }

        for (ItemSearchResult itemSearchResult : values) {
            for (int itemID : itemIDs) {
                if (itemSearchResult.getId() == itemID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if the group contains any of the items specified in the collection.
     *
     * @param itemIDs An collection of item IDs to check for.
     * @return {@code true} if at least one of the specified items is found, {@code false} otherwise.
     */
    public boolean containsAny(Collection<Integer> itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }

        for (ItemSearchResult itemSearchResult : values) {
            if (itemIDs.contains(itemSearchResult.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the group contains all of the items specified in the collection.
     * Note: This checks for at least one of each item ID. It does not check for the exact quantity.
     *
     * @param itemIDs An collection of item IDs to check for.
     * @return {@code true} if all specified items are found, {@code false} otherwise.
     */
    public boolean containsAll(Collection<Integer> itemIDs) {
        // First, validate that all item IDs to be checked are recognized by this group.
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }

        // If there are no items to check for, then we can consider the condition met.
        if (itemIDs.isEmpty()) {
            return true;
        }

        // Keep track of the unique item IDs found in the group.
        Set<Integer> foundItems = new HashSet<>();

        // Iterate through all items in this group.
        for (ItemSearchResult item : values) {
            // If the current item is one we're looking for...
            if (itemIDs.contains(item.getId())) {
                foundItems.add(item.getId());
                // Optimization: If we have found all the unique items we're looking for,
                // we can stop immediately.
                if (foundItems.containsAll(itemIDs)) {
                    return true;
                }
            }
        }

        // If we've gone through the whole list and haven't found all the required items,
        // the condition is not met.
        return false;
    }

    public List<ItemSearchResult> getRecognisedItems() {
        // The list order follows the set's iteration order.
        return List.copyOf(values);
    }

    public boolean isFull() {
        // With an empty slot map, both isFull and isEmpty return true, because allMatch on an
        // empty stream is true.
        return slots.values().stream().allMatch(Boolean::booleanValue);
    }

    public boolean isEmpty() {
        return slots.values().stream().allMatch(Predicate.not(Boolean::booleanValue));
    }

    public int getSlotForItem(int itemID) {
        if (!recognisedItems.contains(itemID)) {
            throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
        }
        for (ItemSearchResult item : values) {
            if (item.getId() == itemID) {
                return item.getSlot();
            }
        }
        // Returns -1 when the ID is recognised but not present.
        return -1;
    }

    public Set<Integer> getSlotsForItem(int itemID) {
        if (!recognisedItems.contains(itemID)) {
            throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
        }
        return values.stream()
                .filter(item -> item.getId() == itemID)
                .map(ItemSearchResult::getSlot)
                .collect(Collectors.toSet());
    }

    /**
     * Returns the currently selected slot.
     *
     * @return The selected slot index, or null if no slot is selected.
     */
    public Integer getSelectedSlot() {
        return selectedSlot.orElse(null);
    }

    public boolean isSlotOccupied(int slot) {
        // A slot key absent from the map yields null, which throws NullPointerException when
        // unboxed.
        return slots.get(slot);
    }

    public ItemSearchResult getRandomItem() {
        if (values.isEmpty()) return null;
        ItemSearchResult[] array = values.toArray(new ItemSearchResult[0]);
        return array[Utils.random(array.length)];
    }

    /**
     * Returns a random item from the group that matches the specified item ID.
     *
     * @param itemID The ID of the item type to get a random instance of.
     * @return A random ItemSearchResult object of the specified type, or null if none are found.
     */
    public ItemSearchResult getRandomItem(int itemID) {
        if (!recognisedItems.contains(itemID)) {
            throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
        }
        if (values.isEmpty()) return null;

        // First, find all matching items.
        List<ItemSearchResult> matchingItems = new ArrayList<>();
        for (ItemSearchResult item : values) {
            if (item.getId() == itemID) {
                matchingItems.add(item);
            }
        }

        // If no matching items were found, return null.
        if (matchingItems.isEmpty()) {
            return null;
        }

        // Pick a random item from the list of matching items.
        return matchingItems.get(Utils.random(matchingItems.size()));
    }

    public ItemSearchResult getRandomItem(int... itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }
        if (values.isEmpty()) return null;

        // First, find all items that match any of the provided IDs.
        List<ItemSearchResult> matchingItems = new ArrayList<>();

        // Because the IDs loop is outermost, a repeated ID adds its items twice and doubles their
        // chance of being picked. A single int argument binds to getRandomItem(int), not this
        // overload.
        for (int itemID : itemIDs) {
            for (ItemSearchResult item : values) {
                if (item.getId() == itemID) {
                    matchingItems.add(item);
                }
            }
        }

        // If no matching items were found, return null.
        if (matchingItems.isEmpty()) {
            return null;
        }

        // Pick a random item from the list of matching items.
        return matchingItems.get(Utils.random(matchingItems.size()));
    }

    /**
     * Returns a random item from the group that matches any of the item IDs provided in the collection.
     *
     * @param itemIDs A collection of item IDs to search for.
     * @return A random ItemSearchResult of one of the specified types, or null if none are found.
     */
    public ItemSearchResult getRandomItem(Collection<Integer> itemIDs) {
        for (int itemID : itemIDs) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }
        if (values.isEmpty()) return null;

        // First, find all items that match any of the provided IDs.
        List<ItemSearchResult> matchingItems = new ArrayList<>();
        for (ItemSearchResult item : values) {
            if (itemIDs.contains(item.getId())) {
                matchingItems.add(item);
            }
        }

        // If no matching items were found, return null.
        if (matchingItems.isEmpty()) {
            return null;
        }

        // Pick a random item from the list of matching items.
        return matchingItems.get(Utils.random(matchingItems.size()));
    }

    public Set<Integer> getOccupiedSlots(Collection<Integer> itemsToIgnore) {
        // Validate that all item IDs to be checked are known to this group.
        for (int itemID : itemsToIgnore) {
            if (!recognisedItems.contains(itemID)) {
                throw new RuntimeException("Item ID " + itemID + " is not recognised in this item group.");
            }
        }

        // The returned set is modifiable, unlike the one from getOccupiedSlots().
        Set<Integer> occupiedSlots = new HashSet<>();

        // Iterate through all recorded slots in the group.
        for (Map.Entry<Integer, Boolean> slot : slots.entrySet()) {
            // Check if the slot is marked as occupied.
            if (slot.getValue()) {
                boolean containsIgnoredItem = false;
                // For this specific occupied slot, check if any of the items within it
                // are in the exclusion list (`itemsToIgnore`).
                for (ItemSearchResult itemSearchResult : values) {
                    // A slot is dropped as soon as any result placed in it carries an ignored ID.
                    if ((itemSearchResult.getSlot() == slot.getKey()) && itemsToIgnore.contains(itemSearchResult.getId())) {
                        containsIgnoredItem = true;
                        break; // Found an ignored item in this slot, no need to check further.
                    }
                }

                // If no ignored items were found in this occupied slot, add its index to our results.
                if (!containsIgnoredItem) {
                    occupiedSlots.add(slot.getKey());
                }
            }
        }

        return occupiedSlots;
    }

    /**
     * This overloads rather than overrides Object.equals, so equals(Object) and hash-based
     * collections still use identity. Only the other result's items are looked up in this one, so
     * extra items here do not make the results unequal. The selected slot is not compared.
     */
    public boolean equals(ItemGroupResult otherItemGroupResult) {
        if (otherItemGroupResult == null) return false;

        // 1. Compare the link to the group definition.
        if (!Objects.equals(this.itemGroup, otherItemGroupResult.itemGroup)) {
            return false;
        }

        // 2. Compare the slot states (which slots are occupied).
        if (this.slots.size() != otherItemGroupResult.slots.size()) {
            return false;
        }
        for (var entry : this.slots.entrySet()) {
            if (!Objects.equals(entry.getValue(), otherItemGroupResult.slots.get(entry.getKey()))) {
                return false;
            }
        }

        // 3. Compare the recognised items (the actual content).
        // Stack amounts are not compared.
        for (ItemSearchResult otherItemSearchResult : otherItemGroupResult.getRecognisedItems()) {
            boolean found = false;
            for (ItemSearchResult thisItemSearchResult : values) {
                // Check for a matching item with the same ID and in the same slot.
                if (thisItemSearchResult.getId() == otherItemSearchResult.getId()
                        && thisItemSearchResult.getSlot() == otherItemSearchResult.getSlot()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }

        return true;
    }
}
