package de.pelveno.gtawheel.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * The wheel: the nine hotbar slots as boxes on a circle around the screen's centre, slot 0 at
 * the top and on clockwise, drawn only while {@link WheelVisibility#isVisible()}.
 */
public class WheelOverlay implements IGuiOverlay {

    // -----------------------------------------------------------------------
    // Layout constants
    // -----------------------------------------------------------------------

    /** Number of hotbar slots, inventory slots 0..8. */
    private static final int SLOT_COUNT = 9;

    /** Distance from the screen's centre to each slot box's centre; the ring fits 320x240. */
    private static final int RADIUS = 80;

    /** Side length of a slot box, as HeldItemOverlay's item box. */
    private static final int SLOT_SIZE = 24;

    // -----------------------------------------------------------------------
    // Colours
    // -----------------------------------------------------------------------

    private static final int COLOR_BORDER          = 0xFF000000;
    private static final int COLOR_SELECTED_BORDER = 0xFFFFFFFF;
    private static final int COLOR_BACKGROUND      = 0xFF2B2B2B;

    // -----------------------------------------------------------------------
    // IGuiOverlay
    // -----------------------------------------------------------------------

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick,
                       int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (!WheelVisibility.isVisible() || player == null) return;

        Inventory inventory = player.m_150109_();
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            // Slot 0 at the top (-90 degrees), the others clockwise at equal angles.
            double angle = 2 * Math.PI * slot / SLOT_COUNT - Math.PI / 2;
            int left = screenWidth / 2 + (int) Math.round(RADIUS * Math.cos(angle)) - SLOT_SIZE / 2;
            int top  = screenHeight / 2 + (int) Math.round(RADIUS * Math.sin(angle)) - SLOT_SIZE / 2;
            int border = slot == inventory.f_35977_ ? COLOR_SELECTED_BORDER : COLOR_BORDER;

            // 2-px border outside the box, then the dark background
            guiGraphics.m_280509_(left - 2, top - 2, left + SLOT_SIZE + 2, top + SLOT_SIZE + 2, border);
            guiGraphics.m_280509_(left, top, left + SLOT_SIZE, top + SLOT_SIZE, COLOR_BACKGROUND);

            // The 16-px item centred in the box; an empty slot leaves the box empty.
            ItemStack stack = inventory.m_8020_(slot);
            guiGraphics.m_280480_(stack, left + 4, top + 4);
            guiGraphics.m_280370_(mc.f_91062_, stack, left + 4, top + 4);
        }
    }
}
