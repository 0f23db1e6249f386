package de.pelveno.gtawheel.client;

import net.minecraft.client.Minecraft;

/**
 * Whether the wheel shows. Advanced once per client tick by {@link ClientForgeEvents#onClientTick}:
 * visible while {@link KeyBindings#OPEN_WHEEL} is held and no screen is open.
 */
public class WheelVisibility {

    private static boolean visible;

    public static boolean isVisible() {
        return visible;
    }

    public static void tick() {
        visible = KeyBindings.OPEN_WHEEL.m_90857_() && Minecraft.m_91087_().f_91080_ == null;
    }
}
