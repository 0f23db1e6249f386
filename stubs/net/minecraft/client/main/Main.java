// Stand-in for the host: a small client that does Forge's and the game's part for one mod, played from commands.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** {@code Main MOD}: loads MOD (a jar or a classes folder) as Forge does, then plays the commands on standard input. */
public class Main {
    private static final List<Method> MOD_BUS = new ArrayList<>();
    public static final List<Method> GAME_BUS = new ArrayList<>();
    private static final List<KeyMapping> KEYS = new ArrayList<>();
    private static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();
    private static final ForgeGui GUI = new ForgeGui();
    /** The colour of the world behind the HUD. */
    private static final int WORLD = 0xFF6F8F5F;
    private static int width = 320;
    private static int height = 240;

    /** Hands the event to each listener on the bus that takes it; returns whether it was cancelled. */
    public static boolean post(List<Method> bus, Event event) {
        // Unlike Forge's bus, listeners run in registration order with no priorities, and a
        // cancelled event still reaches every later listener.
        for (Method listener : bus) {
            if (!listener.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    public static void main(String[] args) throws Exception {
        Path mod = Path.of(args[0]);
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        // Only the first modId in mods.toml is used, whereas Forge loads every mod entry in the
        // file.
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        String modId = modIdLine.find() ? modIdLine.group(1) : "";
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Main.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
            }
        }
        classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("no @Mod class for mod id " + modId))
                .getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId) || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            for (Method m : c.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : GAME_BUS).add(m);
                }
            }
        }

        Map<String, String> lang = new HashMap<>();
        Path langFile = root.resolve("assets/" + modId + "/lang/en_us.json");
        Matcher entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(Files.exists(langFile) ? Files.readString(langFile) : "");
        while (entry.find()) lang.put(entry.group(1), entry.group(2));
        post(MOD_BUS, new RegisterKeyMappingsEvent(KEYS));
        for (KeyMapping key : KEYS) {
            System.out.println("key " + key.getName() + ": \"" + lang.getOrDefault(key.getName(), key.getName())
                    + "\" under \"" + lang.getOrDefault(key.getCategory(), key.getCategory()) + "\"");
        }
        post(MOD_BUS, new RegisterGuiOverlaysEvent(modId, OVERLAYS));
        for (NamedGuiOverlay overlay : OVERLAYS) System.out.println("overlay " + overlay.id());

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new LocalPlayer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.println(play(line.trim().split("\\s+"), mc, mc.f_91074_));
            } catch (RuntimeException | IOException e) {
                System.out.println("cannot do: " + line + " (" + e + ")");
            }
        }
    }

    private static String play(String[] a, Minecraft mc, LocalPlayer player) throws IOException {
        switch (a[0]) {
            case "size" -> {
                width = Integer.parseInt(a[1]);
                height = Integer.parseInt(a[2]);
            }
            case "health" -> {
                player.health = Float.parseFloat(a[1]);
                player.maxHealth = Float.parseFloat(a[2]);
            }
            case "food" -> player.food.level = Integer.parseInt(a[1]);
            case "air" -> {
                player.air = Integer.parseInt(a[1]);
                player.maxAir = Integer.parseInt(a[2]);
            }
            case "underwater" -> player.underWater = a[1].equals("on");
            case "item" -> player.inventory.items[Integer.parseInt(a[1])] = new ItemStack(a[2], Integer.parseInt(a[3]));
            case "select" -> player.inventory.f_35977_ = Integer.parseInt(a[1]);
            case "key" -> {
                KeyMapping key = KEYS.stream().filter(k -> k.getName().equals(a[1])).findFirst().orElse(null);
                if (key == null) return "unknown key " + a[1];
                key.m_7249_(a[2].equals("down"));
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    post(GAME_BUS, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    post(GAME_BUS, new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                }
            }
            case "scroll" -> {
                int step = (int) Math.signum(Double.parseDouble(a[1]));
                if (post(GAME_BUS, new InputEvent.MouseScrollingEvent())) return "cancelled";
                if (mc.f_91080_ == null) player.inventory.f_35977_ = Math.floorMod(player.inventory.f_35977_ - step, 9);
                return "selected " + player.inventory.f_35977_;
            }
            case "screen" -> {
                mc.m_91152_(a[1].equals("open") ? new Screen() : null);
                return "mouse grabbed " + mc.f_91067_.grabbed;
            }
            case "frame" -> {
                return frame(a[1]);
            }
            default -> {
                return "unknown command: " + String.join(" ", a);
            }
        }
        return "ok";
    }

    /** One HUD frame as ForgeGui draws it over the world: the vanilla elements, then the mod's overlays, each between Pre and Post. */
    private static String frame(String file) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.m_280509_(0, 0, width, height, WORLD);
        Window window = new Window(height);
        List<NamedGuiOverlay> all = new ArrayList<>();
        for (VanillaGuiOverlay vanilla : VanillaGuiOverlay.values()) all.add(vanilla.type());
        all.addAll(OVERLAYS);
        List<String> drawn = new ArrayList<>();
        List<String> cancelled = new ArrayList<>();
        for (NamedGuiOverlay overlay : all) {
            if (post(GAME_BUS, new RenderGuiOverlayEvent.Pre(overlay, window, graphics))) {
                cancelled.add(overlay.id());
                continue;
            }
            // The partial tick is always 0 here, unlike the per-frame value the game passes.
            overlay.overlay().render(GUI, graphics, 0, width, height);
            post(GAME_BUS, new RenderGuiOverlayEvent.Post(overlay, window, graphics));
            drawn.add(overlay.id());
        }
        ImageIO.write(image, "png", new File(file));
        return "drawn " + drawn + " cancelled " + cancelled;
    }
}
