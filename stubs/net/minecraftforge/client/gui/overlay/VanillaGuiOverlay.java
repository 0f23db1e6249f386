// Stand-in for the host (Forge 47).
package net.minecraftforge.client.gui.overlay;

/** Each element is a plain block where vanilla draws it: x from the centre, top from the bottom. */
public enum VanillaGuiOverlay {
    HOTBAR(-91, 22, 182, 22, 0xFF808080),
    PLAYER_HEALTH(-91, 39, 81, 9, 0xFFFF0000),
    FOOD_LEVEL(10, 39, 81, 9, 0xFFA0522D),
    AIR_LEVEL(10, 49, 81, 9, 0xFF00FFFF),
    EXPERIENCE_BAR(-91, 29, 182, 5, 0xFF80FF20);

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(int x, int top, int width, int height, int argb) {
        type = new NamedGuiOverlay("minecraft:" + name().toLowerCase(), (gui, g, partialTick, w, h) ->
                g.m_280509_(w / 2 + x, h - top, w / 2 + x + width, h - top + height, argb));
    }

    public NamedGuiOverlay type() { return type; }
}
