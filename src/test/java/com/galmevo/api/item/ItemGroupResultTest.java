/*
 * Builds item group results over five inventory slots with a fixed set of known item ids and
 * checks their queries: free and occupied slots, amounts, lookups, containment, unknown ids and
 * equality. The result() helper fixes the group, the slot occupancy map and the known ids, so each
 * test varies only the items placed in the slots.
 */
package com.galmevo.api.item;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ItemGroupResultTest {

    private static final ItemGroup INVENTORY = new ItemGroup() {
    };

    // Slots 0 and 1 hold coins (995), slot 2 a rune (554); slots 3 and 4 are empty; 1511 is known but absent.
    private static ItemGroupResult result(ItemSearchResult... items) {
        // Arguments are the group, the found items, a slot-to-occupied map, an empty Optional and
        // the ids the result knows about.
        return new ItemGroupResult(INVENTORY, Set.of(items),
                Map.of(0, true, 1, true, 2, true, 3, false, 4, false), Optional.empty(), Set.of(995, 554, 1511));
    }

    /**
     * Coins total 150 across two stacks, plus one stack of 7 runes.
     */
    private final ItemGroupResult result = result(new ItemSearchResult(995, 0, 100),
            new ItemSearchResult(995, 1, 50), new ItemSearchResult(554, 2, 7));

    @Test
    void freeAndOccupiedSlots() {
        assertEquals(2, result.getFreeSlots());
        assertEquals(Set.of(0, 1, 2), result.getOccupiedSlots());
        // Ignoring coins frees their two slots too: 2 empty slots plus slots 0 and 1 gives 4,
        // leaving only slot 2 occupied.
        assertEquals(4, result.getFreeSlots(List.of(995)));
        assertEquals(Set.of(2), result.getOccupiedSlots(List.of(995)));
    }

    @Test
    void amountsAndLookups() {
        assertEquals(150, result.getAmount(995));
        assertEquals(157, result.getAmount(List.of(995, 554)));
        // Repeating an id does not count its stacks twice, so the total stays 150.
        assertEquals(150, result.getAmount(995, 995));
        // Two results come back, the two coin stacks, so the repeated id adds no duplicates.
        assertEquals(2, result.getAllOfItems(995, 995).size());
        assertTrue(result.contains(554, 7));
        // Asking for 8 runes fails when the stack holds 7.
        assertFalse(result.contains(554, 8));
        assertEquals(2, result.getSlotForItem(554));
        // An id that is known but absent gives slot -1 rather than an exception.
        assertEquals(-1, result.getSlotForItem(1511));
        // Only coins of the two ids are present, so the random pick must be a coin.
        assertEquals(995, result.getRandomItem(995, 1511).getId());
    }

    @Test
    void unknownItemThrows() {
        // An id outside the known set throws, unlike the known but absent 1511, which simply isn't
        // found.
        assertThrows(RuntimeException.class, () -> result.getAmount(1));
        assertThrows(RuntimeException.class, () -> result.getFreeSlots(List.of(1)));
    }

    @Test
    void containsAllAndAny() {
        assertTrue(result.containsAll(List.of(995, 554)));
        // Duplicate ids in the list still pass.
        assertTrue(result.containsAll(List.of(995, 995, 554)));
        // One absent id is enough to make containsAll false.
        assertFalse(result.containsAll(List.of(995, 1511)));
        assertTrue(result.containsAny(1511, 554));
        assertFalse(result.containsAny(List.of(1511)));
    }

    @Test
    void equalsComparesGroupSlotsAndItems() {
        // Same ids in the same slots with different amounts still compare equal, so stack sizes
        // play no part in equality.
        ItemGroupResult same = result(new ItemSearchResult(995, 0, 1),
                new ItemSearchResult(995, 1, 1), new ItemSearchResult(554, 2, 1));
        // Moving the rune from slot 2 to slot 3 is enough to break equality.
        ItemGroupResult moved = result(new ItemSearchResult(995, 0, 100),
                new ItemSearchResult(995, 1, 50), new ItemSearchResult(554, 3, 7));
        assertTrue(result.equals(same));
        assertFalse(result.equals(moved));
    }
}
