/*
 * Checks a key's Android key code name and Windows key code, and that HOME's Windows code comes
 * back null.
 */
package com.galmevo.api.input;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class PhysicalKeyTest {

    @Test
    void androidAndWindowsNames() {
        assertEquals("KEYCODE_DEL", PhysicalKey.BACKSPACE.getAndroidKeyCode());
        assertEquals(8, PhysicalKey.BACKSPACE.getWindowsKeyCode());
        assertNull(PhysicalKey.HOME.getWindowsKeyCode());
    }
}
