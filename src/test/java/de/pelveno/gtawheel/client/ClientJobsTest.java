/*
 * Each test starts Main in a child JVM with target/classes as both class path and mod, feeds it
 * commands on standard input, then checks the printed lines and the pixels of the PNG frames
 * written under target. The four registration lines come first, so the result of the n-th command
 * is at index n + 3. Items are drawn as blocks coloured 0xFF000000 | name.hashCode().
 */
package de.pelveno.gtawheel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** The jobs, played in the stand-in client on the mod in target/classes; frames are read by pixel. */
class ClientJobsTest {

    /**
     * Prefix of a key command; down or up is appended.
     */
    private static final String KEY = "key key.gtawheel.open_wheel ";
    private static final int HEALTH = 0xFF93B592;
    private static final int HUNGER = 0xFFCC0000;
    private static final int AIR = 0xFF5D96CD;
    /**
     * GREY is the wheel's box background, WHITE and BLACK are its selected and plain borders, and
     * WORLD is the backdrop each frame starts from.
     */
    private static final int GREY = 0xFF2B2B2B;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private static final int WORLD = 0xFF6F8F5F;

    /** Plays the commands; returns the lines printed, the four of registration first. */
    private static List<String> play(String... commands) throws Exception {
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
                "net.minecraft.client.main.Main", "target/classes").redirectErrorStream(true).start();
        // Closing standard input ends Main's command loop, so the child exits and readAllBytes
        // returns with all of its output.
        try (OutputStream in = client.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes());
        }
        return new String(client.getInputStream().readAllBytes()).lines().toList();
    }

    private static BufferedImage frame(String name) throws Exception {
        return ImageIO.read(new File("target/" + name + ".png"));
    }

    @Test
    void loadRegistersTheKeyAndTheOverlaysInOrder() throws Exception {
        assertEquals(List.of("key key.gtawheel.open_wheel: \"Open Wheel\" under \"GTA Wheel\"",
                "overlay gtawheel:gta_wheel_overlay", "overlay gtawheel:gta_health_hunger_overlay",
                "overlay gtawheel:gta_held_item_overlay"), play());
    }

    @Test
    void frameCancelsTheVanillaElementsAndDrawsTheOverlaysInOrder() throws Exception {
        assertEquals("drawn [minecraft:experience_bar, gtawheel:gta_wheel_overlay, gtawheel:gta_health_hunger_overlay,"
                + " gtawheel:gta_held_item_overlay] cancelled [minecraft:hotbar, minecraft:player_health,"
                + " minecraft:food_level, minecraft:air_level]", play("frame target/hud.png").get(4));
        // (160,230) lies inside the vanilla hotbar, x 69..251 by y 218..240 at 320x240, so the
        // world colour there shows the hotbar was cancelled.
        assertEquals(WORLD, frame("hud").getRGB(160, 230));
    }

    @Test
    void xpBarMovesUpAndOnlyItsPoseIsPushedAndPopped() throws Exception {
        play("frame target/xp.png");
        BufferedImage xp = frame("xp");
        // Vanilla top 211 moved by 12 - (240 - 41) = -187.
        assertEquals(0xFF80FF20, xp.getRGB(160, 26));
        // The bar's vanilla rows 211..215 stay world-coloured, and the health bar drawn after it
        // must not inherit the shift.
        assertEquals(WORLD, xp.getRGB(160, 213));
        assertEquals(HEALTH, xp.getRGB(200, 200));
    }

    @Test
    void barsFollowHealthAndFoodClampedAndEmptyAtMaxHealthZero() throws Exception {
        play("health 10 20", "food 5", "frame target/half.png", "health 30 20", "food 25", "frame target/full.png",
                "health 5 0", "frame target/zero.png");
        BufferedImage half = frame("half");
        // Half health ends its fill between x 231 and 233; food 5 of 20 ends between x 206 and
        // 208.
        assertEquals(List.of(HEALTH, GREY, HUNGER, GREY),
                List.of(half.getRGB(231, 200), half.getRGB(233, 200), half.getRGB(206, 214), half.getRGB(208, 214)));
        assertTrue(IntStream.range(165, 177).anyMatch(x -> half.getRGB(x, 201) == WHITE), "HP label");
        BufferedImage full = frame("full");
        assertEquals(List.of(HEALTH, HUNGER, WORLD, WORLD),
                List.of(full.getRGB(281, 200), full.getRGB(281, 214), full.getRGB(290, 200), full.getRGB(290, 214)));
        // A maximum health of 0 must leave the health bar empty.
        assertEquals(GREY, frame("zero").getRGB(183, 200));
    }

    @Test
    void airBarShowsUnderWaterOrShortOfAirAndLiftsTheItemBox() throws Exception {
        play("item 0 sword 1", "frame target/dry.png", "air 150 300", "frame target/short.png",
                "air 300 300", "underwater on", "frame target/wet.png");
        assertEquals(List.of(WORLD, GREY, WORLD), List.of(frame("dry").getRGB(140, 185), frame("dry").getRGB(259, 170),
                frame("dry").getRGB(259, 150)));
        BufferedImage air = frame("short");
        // The shown air bar lifts the item box, so (259,150) turns grey; 150 of 300 air ends the
        // fill between x 206 and 208.
        assertEquals(List.of(AIR, GREY, GREY), List.of(air.getRGB(206, 185), air.getRGB(208, 185), air.getRGB(259, 150)));
        assertEquals(AIR, frame("wet").getRGB(281, 185));
    }

    @Test
    void heldItemBoxShowsTheMainHandItemAndNothingForAnEmptyHand() throws Exception {
        play("item 1 sword 3", "frame target/empty.png", "select 1", "frame target/held.png");
        assertEquals(WORLD, frame("empty").getRGB(259, 170));
        assertEquals(List.of(GREY, 0xFF000000 | "sword".hashCode()),
                List.of(frame("held").getRGB(259, 170), frame("held").getRGB(270, 175)));
    }

    @Test
    void wheelShowsFromTheNextTickWhileTheKeyIsHeldAndNoScreenIsOpen() throws Exception {
        // The frame taken before any tick must show no wheel, because visibility only changes when
        // a tick runs.
        play("item 2 apple 1", KEY + "down", "frame target/pressed.png", "tick", "frame target/wheel.png",
                KEY + "up", "tick", "frame target/released.png", KEY + "down", "tick", "screen open", "tick",
                "frame target/screen.png");
        // At 320x240 slot 0's box starts at (148,28), so x 147 is in its border; slot 1 at -50
        // degrees rounds to (199,47), so x 198 is in its border; slot 2 at -10 degrees gives
        // (227,94), with its item at x 231..247, y 98..114.
        BufferedImage wheel = frame("wheel");
        // Slot 0 at the top (selected), slot 1 clockwise beside it, slot 2's apple.
        assertEquals(List.of(WHITE, BLACK, 0xFF000000 | "apple".hashCode()),
                List.of(wheel.getRGB(147, 40), wheel.getRGB(198, 59), wheel.getRGB(239, 106)));
        for (String hidden : List.of("pressed", "released", "screen")) assertEquals(WORLD, frame(hidden).getRGB(147, 40));
    }

    @Test
    void scrollIsSwallowedWhileTheWheelIsHiddenAndPassesWhileItShowsOrAScreenIsOpen() throws Exception {
        List<String> out = play("scroll 1", KEY + "down", "tick", "scroll -1", "frame target/scrolled.png",
                KEY + "up", "tick", "screen open", "scroll 1");
        // Entries 4, 7 and 12 answer the three scrolls; -1 while the wheel is visible selects
        // floorMod(0 + 1, 9) = 1, and the scroll under an open screen leaves the selection at 1.
        assertEquals(List.of("cancelled", "selected 1", "selected 1"), List.of(out.get(4), out.get(7), out.get(12)));
        assertEquals(List.of(BLACK, WHITE), List.of(frame("scrolled").getRGB(147, 40), frame("scrolled").getRGB(198, 59)));
    }

    @Test
    void openingAScreenReleasesTheMouseAndClosingOneDoesNot() throws Exception {
        // Entries 4 and 5 answer close and then open: only opening releases the mouse.
        assertEquals(List.of("mouse grabbed true", "mouse grabbed false"), play("screen close", "screen open").subList(4, 6));
    }
}
