// Stand-in for the game's LocaleI18n, not the real server: a plain English name made from an id.
package net.minecraft.server.v1_12_R1;

import java.util.Arrays;
import java.util.stream.Collectors;

public class LocaleI18n {
    /** E.g. "minecraft:diamond_sword" gives "Diamond Sword". */
    public static String get(String id) {
        return Arrays.stream(id.substring(id.indexOf(':') + 1).split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }
}
