// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final String category;
    private boolean down;

    /**
     * glfwKey is ignored; the real class keeps it.
     */
    public KeyMapping(String name, int glfwKey, String category) {
        this.name = name;
        this.category = category;
    }

    public String getName() { return name; }

    public String getCategory() { return category; }

    public boolean m_90857_() { return down; }

    public void m_7249_(boolean down) { this.down = down; }
}
