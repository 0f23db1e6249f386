// Stand-in for the host (Minecraft 1.20.1).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

/** Only translation: each entry is the x and y offset of a pushed pose. */
public class PoseStack {
    private final ArrayDeque<float[]> stack = new ArrayDeque<>();
    private float[] last = new float[2];

    public void m_85836_() { stack.push(last.clone()); }

    public void m_252880_(float x, float y, float z) {
        last[0] += x;
        last[1] += y;
    }

    public void m_85849_() { last = stack.pop(); }

    public int x(int x) { return Math.round(x + last[0]); }

    public int y(int y) { return Math.round(y + last[1]); }
}
