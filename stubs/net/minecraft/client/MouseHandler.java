// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.client;

public class MouseHandler {
    public boolean grabbed = true;

    public void m_91602_() { grabbed = false; }
}
