// Stand-in for the host (Forge 47).
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String modId;
    private final List<NamedGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(String modId, List<NamedGuiOverlay> overlays) {
        this.modId = modId;
        this.overlays = overlays;
    }

    /**
     * Unlike Forge, a duplicate id is added again rather than rejected.
     */
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(new NamedGuiOverlay(modId + ":" + id, overlay));
    }
}
