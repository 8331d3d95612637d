// Stand-in for Minecraft's Language: the en_us translation table read from a mod's lang file.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    /** Adds the entries of assets/<modId>/lang/en_us.json found on the classpath. */
    public static void load(String modId) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
            TABLE.putAll(entries);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The translation, or the key itself when there is none. */
    public static String getOrDefault(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
