// Stand-in for the host (Forge 47).
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
