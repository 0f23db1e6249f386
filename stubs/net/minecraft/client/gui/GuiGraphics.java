// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.world.item.ItemStack;

/** Paints onto a picture of the screen, every draw moved by the pose's translation. */
public class GuiGraphics {
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) { graphics = image.createGraphics(); }

    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(pose.x(x1), pose.y(y1), x2 - x1, y2 - y1);
    }

    public int m_280488_(Font font, String text, int x, int y, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text, pose.x(x), pose.y(y) + font.f_92710_ - 1);
        return x + font.m_92895_(text);
    }

    /** A plain 16x16 block in a colour of the item's name, nothing for an empty stack. */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) m_280509_(x, y, x + 16, y + 16, 0xFF000000 | stack.name.hashCode());
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        String count = "" + stack.m_41613_();
        if (stack.m_41613_() > 1) m_280488_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFFFF);
    }
}
