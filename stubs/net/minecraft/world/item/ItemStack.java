// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack("air", 0);
    public final String name;
    private final int count;

    public ItemStack(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /**
     * Minecraft also treats air as empty.
     */
    public boolean m_41619_() { return count <= 0; }

    public int m_41613_() { return count; }
}
