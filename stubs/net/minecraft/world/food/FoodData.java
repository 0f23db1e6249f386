// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.food;

public class FoodData {
    public int level = 20;

    public int m_38702_() { return level; }
}
