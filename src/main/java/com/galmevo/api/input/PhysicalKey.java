/*
 * Maps each physical key to two platform identifiers: an Android key name string and a Windows
 * numeric key code. The Windows code is null where none is given. Callers pick whichever getter
 * matches the platform they drive.
 */
package com.galmevo.api.input;

/**
 * When using windows all keys are assigned a code, when using android they are assigned a named key
 */
public enum PhysicalKey {

    /**
     * These keys have no Windows code, so getWindowsKeyCode returns null for them and unboxing it
     * would throw.
     */
    HOME("KEYCODE_HOME", null),
    MENU("KEYCODE_MENU", null),
    BACK("KEYCODE_BACK", null),

    /**
     * The D-pad names lack the KEYCODE_ prefix the other entries carry.
     */
    DPAD_UP("DPAD_UP", 38),
    DPAD_DOWN("DPAD_DOWN", 40),
    DPAD_LEFT("DPAD_LEFT", 37),
    DPAD_RIGHT("DPAD_RIGHT", 39),
    DPAD_CENTER("DPAD_CENTER", null),

    ENTER("KEYCODE_ENTER", 13),
    TAB("KEYCODE_TAB", 9),
    BACKSPACE("KEYCODE_DEL", 8),
    SPACE("KEYCODE_SPACE", 32),
    F1("KEYCODE_F1", 112),
    F2("KEYCODE_F2", 113),
    F3("KEYCODE_F3", 114),
    F4("KEYCODE_F4", 115),
    F5("KEYCODE_F5", 116),
    F6("KEYCODE_F6", 117),
    F7("KEYCODE_F7", 118),
    F8("KEYCODE_F8", 119),
    F9("KEYCODE_F9", 120),
    F10("KEYCODE_F10", 121),
    F11("KEYCODE_F11", 122),
    F12("KEYCODE_F12", 123),

    CTRL_LEFT("KEYCODE_CTRL_LEFT", 162),
    CTRL_RIGHT("KEYCODE_CTRL_RIGHT", 163);

    private final String keyName;
    /**
     * Boxed so that null can mark a missing Windows code.
     */
    private final Integer windowsKeyCode;

    PhysicalKey(String androidKeyCode, Integer windowsKeyCode) {
        this.keyName = androidKeyCode;
        this.windowsKeyCode = windowsKeyCode;
    }

    public String getAndroidKeyCode() {
        return keyName;
    }

    public Integer getWindowsKeyCode() {
        return windowsKeyCode;
    }
}
