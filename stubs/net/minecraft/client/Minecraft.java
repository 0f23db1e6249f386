// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ScreenEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public final MouseHandler f_91067_ = new MouseHandler();
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * Unlike Minecraft, this never releases the mouse when a screen opens.
     */
    public void m_91152_(Screen screen) {
        Main.post(Main.GAME_BUS, new ScreenEvent.Opening(screen));
        f_91080_ = screen;
    }
}
