package de.pelveno.gtawheel.client;

import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

/**
 * Client key mappings of GTA Wheel, registered in {@link ClientSetup#registerKeyMappings}.
 * Names and category are translation keys of assets/gtawheel/lang.
 */
public class KeyBindings {

    /** Held to show the wheel; Left Alt by default. */
    public static final KeyMapping OPEN_WHEEL = new KeyMapping(
            "key.gtawheel.open_wheel", GLFW.GLFW_KEY_LEFT_ALT, "key.categories.gtawheel");
}
