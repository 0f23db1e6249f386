package de.pelveno.gtawheel;

import net.minecraftforge.fml.common.Mod;

/** The class Forge constructs for the mod; it then subscribes ClientSetup and ClientForgeEvents. */
@Mod("gtawheel")
public class GtaWheel {
}
