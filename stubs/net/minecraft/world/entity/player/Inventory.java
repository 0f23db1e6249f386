// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public int f_35977_;
    /**
     * Nine slots here; Minecraft has 36.
     */
    public final ItemStack[] items = new ItemStack[9];

    Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public ItemStack m_8020_(int slot) { return items[slot]; }
}
