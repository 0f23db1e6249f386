// Stand-in for the host (Forge 47).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final NamedGuiOverlay overlay;
    private final Window window;
    private final GuiGraphics guiGraphics;

    /**
     * No partial tick, unlike Forge's event.
     */
    RenderGuiOverlayEvent(NamedGuiOverlay overlay, Window window, GuiGraphics guiGraphics) {
        this.overlay = overlay;
        this.window = window;
        this.guiGraphics = guiGraphics;
    }

    public NamedGuiOverlay getOverlay() { return overlay; }

    public Window getWindow() { return window; }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(NamedGuiOverlay overlay, Window window, GuiGraphics guiGraphics) { super(overlay, window, guiGraphics); }
    }

    /**
     * Forge throws if a Post is cancelled; here setCanceled is accepted and frame ignores it.
     */
    public static class Post extends RenderGuiOverlayEvent {
        public Post(NamedGuiOverlay overlay, Window window, GuiGraphics guiGraphics) { super(overlay, window, guiGraphics); }
    }
}
