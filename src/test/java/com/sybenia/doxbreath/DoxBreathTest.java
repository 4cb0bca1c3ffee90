/*
 * Plays whole sessions through Launcher.main and checks what they print. A step string is a tick
 * count and its flags, such as "20:key,aim=1". run gathers the output, ticks keeps the per-tick
 * status lines, and val, holds and played read numbers, the hold pattern and sound timings from
 * them. Index i of a ticks list is tick i+1.
 */
package com.sybenia.doxbreath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import cpw.mods.modlauncher.Launcher;
import org.junit.jupiter.api.Test;

/** Plays sessions through the stand-in launcher, with the mixins woven, and reads the lines it prints. */
class DoxBreathTest {

    /**
     * System.out is restored in finally even when the session fails. Each call gets a fresh class
     * loader, so the mod's classes and their static state start over.
     */
    private static List<String> run(String... steps) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            Launcher.main(steps);
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static List<String> ticks(List<String> lines) {
        return lines.stream().filter(l -> l.startsWith("tick ")).toList();
    }

    /**
     * Takes the first key=number match, so "idle=123ms" reads as 123. A missing key fails the test
     * with the whole line as its message.
     */
    private static float val(String tick, String key) {
        Matcher m = Pattern.compile(key + "=(-?[0-9.]+)").matcher(tick);
        assertTrue(m.find(), tick);
        return Float.parseFloat(m.group(1));
    }

    private static String holds(List<String> ticks) {
        return ticks.stream().map(l -> l.contains("hold=true") ? "T" : "F").collect(Collectors.joining());
    }

    /** The ticks at which a sound played; its line comes before its tick's line. */
    private static List<Integer> played(List<String> lines, String sound) {
        List<Integer> at = new ArrayList<>();
        int tick = 0;
        for (String l : lines) {
            // A sound line precedes its tick's line, so tick still counts the previous tick: a
            // sound printed after 5 tick lines belongs to tick 6.
            if (l.startsWith("tick ")) tick++;
            else if (l.equals("sound doxbreath:" + sound + " VOICE volume=0.8 NONE")) at.add(tick + 1);
        }
        return at;
    }

    @Test
    void loadingRegistersSoundsKeyAndBreathProvider() throws Exception {
        // 341 is GLFW's left control, the same key Main holds down for the key flag.
        List<String> out = run("1");
        assertTrue(out.contains("registered sound_event doxbreath:breath_hold"));
        assertTrue(out.contains("registered sound_event doxbreath:breath_out"));
        assertTrue(out.contains("registered key mapping key.doxbreath.hold_breath KEYSYM 341 key.categories.doxbreath"));
        assertTrue(out.contains("registered DoxPose breath provider"));
        assertTrue(out.stream().anyMatch(l -> l.contains("[DoxBreath]") && l.endsWith("(TACZ=true)")));
    }

    @Test
    void holdingDrainsBreathAndPlaysHoldThenOut() throws Exception {
        // Holds begin at ticks 6 and 31 (5+20+5+1), each with breath_hold. breath_out plays at
        // tick 26, right after the 20-tick hold, whose last tick (index 24) reads breath 0.8.
        List<String> out = run("5:aim=1", "20:key,aim=1", "5:aim=1", "2:key,aim=1", "5:aim=1");
        List<String> t = ticks(out);
        assertEquals("FFFFF" + "T".repeat(20) + "FFFFFTTFFFFF", holds(t));
        assertEquals(List.of(6, 31), played(out, "breath_hold"));
        assertEquals(List.of(26), played(out, "breath_out"));
        assertEquals(0.8f, val(t.get(24), "breath"), 1e-3);
        assertEquals(0.0f, val(t.get(4), "pose"));
        assertTrue(val(t.get(5), "pose") > 0.0f && val(t.get(24), "pose") > val(t.get(5), "pose"));
    }

    @Test
    void exhaustionForcesReleaseKicksCameraAndRefusesUntilFull() throws Exception {
        // The key stays down the whole time, yet the hold ends at tick 100 and returns only at the
        // second breath_hold, with breath already 1.0 on the tick before it. Pitch and yaw settle
        // by tick 118.
        List<String> out = run("225:key,aim=1");
        List<String> t = ticks(out);
        assertEquals("T".repeat(99) + "F", holds(t.subList(0, 100)));
        assertEquals(List.of(100), played(out, "breath_out"));
        int again = played(out, "breath_hold").get(1);
        assertEquals("F".repeat(again - 101), holds(t.subList(100, again - 1)));
        assertEquals(1.0f, val(t.get(again - 2), "breath"));
        assertTrue(t.subList(100, 105).stream().anyMatch(l -> val(l, "pitch") > 0.5f));
        assertEquals(0.0f, val(t.get(117), "pitch"), 1e-3);
        assertEquals(0.0f, val(t.get(117), "yaw"), 1e-3);
    }

    @Test
    void recoilWhileHoldingIsScaledDown() throws Exception {
        // Tick 1 fires unheld from pitch 0, and tick 22 fires held and is measured from tick 21.
        // Only the ratio is checked.
        List<String> t = ticks(run("1:aim=1,fire", "20:key,aim=1", "1:key,aim=1,fire"));
        float free = val(t.get(0), "pitch");
        float held = val(t.get(21), "pitch") - val(t.get(20), "pitch");
        assertEquals(0.45f, held / free, 1e-3);
    }

    @Test
    void swayRunsFreelyAndStopsWhileHolding() throws Exception {
        List<String> t = ticks(run("10:aim=1", "10:key,aim=1"));
        t.subList(0, 10).forEach(l -> assertNotEquals(0.0f, val(l, "gunSway")));
        assertTrue(t.subList(0, 10).stream().anyMatch(l -> val(l, "scopeSway") != 0.0f));
        for (String l : t.subList(12, 20)) {
            assertEquals(0.0f, val(l, "gunSway"));
            assertEquals(0.0f, val(l, "scopeSway"));
        }
    }

    @Test
    void idleAnimationRewindsWhileHoldingOthersRunOn() throws Exception {
        List<String> t = ticks(run("10:aim=1", "10:key,aim=1"));
        float before = val(t.get(9), "idle");
        assertTrue(before > val(t.get(0), "idle"));
        assertTrue(val(t.get(19), "idle") < before / 4);
        List<String> reload = ticks(run("--anim=reload", "10:aim=1", "10:key,aim=1"));
        assertTrue(val(reload.get(19), "idle") > val(reload.get(9), "idle"));
    }

    @Test
    void holdNeedsAimAboveHysteresisGunAndTacz() throws Exception {
        // Aim 0.84 gives FF and 0.85 starts the hold. The hold then lasts at 0.35 and ends at
        // 0.34.
        assertEquals("FFTTTTFF", holds(ticks(run("2:key,aim=0.84", "2:key,aim=0.85", "2:key,aim=0.35", "2:key,aim=0.34"))));
        assertEquals("FF", holds(ticks(run("2:key,aim=1,empty"))));
        assertEquals("FF", holds(ticks(run("--no-tacz", "2:key,aim=1"))));
    }

    @Test
    void leavingTheWorldResetsBreathWithoutExhale() throws Exception {
        // Index 30 is the first away tick: breath is already full and pose 0, and no exhale plays.
        List<String> out = run("30:key,aim=1", "2:away", "2:aim=1");
        List<String> t = ticks(out);
        assertEquals(List.of(), played(out, "breath_out"));
        assertEquals(1.0f, val(t.get(30), "breath"));
        assertEquals(0.0f, val(t.get(30), "pose"));
        assertEquals("FF", holds(t.subList(30, 32)));
    }
}
