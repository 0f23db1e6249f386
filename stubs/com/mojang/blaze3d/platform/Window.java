// Stand-in for the host (Minecraft 1.20.1).
package com.mojang.blaze3d.platform;

public class Window {
    private final int height;

    public Window(int height) {
        this.height = height;
    }

    public int m_85446_() { return height; }
}
