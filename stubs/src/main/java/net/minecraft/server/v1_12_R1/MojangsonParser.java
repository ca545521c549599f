// Stand-in for the game's MojangsonParser, not the real server: reads SNBT, as NBTTagCompound writes
// it, and throws IllegalArgumentException on malformed text.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class MojangsonParser {
    private final String text;
    private int at;

    private MojangsonParser(String text) {
        this.text = text;
    }

    /**
     * Malformed text throws an unchecked IllegalArgumentException in this stub, whereas the game's
     * parse declares the checked MojangsonParseException.
     */
    public static NBTTagCompound parse(String text) {
        MojangsonParser parser = new MojangsonParser(text);
        NBTTagCompound compound = parser.compound();
        if (parser.peek() != 0) {
            throw parser.error();
        }
        return compound;
    }

    private NBTTagCompound compound() {
        expect('{');
        NBTTagCompound compound = new NBTTagCompound();
        if (peek() == '}') {
            at++;
            return compound;
        }
        do {
            String key = peek() == '"' ? quoted() : token();
            expect(':');
            compound.set(key, value());
        } while (next(',', '}'));
        return compound;
    }

    private List<Object> list() {
        expect('[');
        List<Object> list = new ArrayList<>();
        if (peek() == ']') {
            at++;
            return list;
        }
        do {
            list.add(value());
        } while (next(',', ']'));
        return list;
    }

    /**
     * Values come back as boxed Java numbers, Strings, Lists and compounds, not as the game's NBT
     * tag objects.
     */
    private Object value() {
        char c = peek();
        if (c == '{') {
            return compound();
        }
        if (c == '[') {
            return list();
        }
        if (c == '"') {
            return quoted();
        }
        String token = token();
        char suffix = Character.toLowerCase(token.charAt(token.length() - 1));
        String number = token.substring(0, token.length() - 1);
        if (number.matches("-?\\d+") && "bsl".indexOf(suffix) >= 0) {
            return suffix == 'b' ? (Object) Byte.valueOf(number) : suffix == 's' ? (Object) Short.valueOf(number) : (Object) Long.valueOf(number);
        }
        if (number.matches("-?\\d*\\.?\\d+([eE]-?\\d+)?") && (suffix == 'f' || suffix == 'd')) {
            return suffix == 'f' ? (Object) Float.valueOf(number) : (Object) Double.valueOf(number);
        }
        if (token.matches("-?\\d+")) {
            return Integer.valueOf(token);
        }
        return token.matches("-?\\d*\\.\\d+([eE]-?\\d+)?") ? (Object) Double.valueOf(token) : token;
    }

    private String quoted() {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (at < text.length() && text.charAt(at) != '"') {
            if (text.charAt(at) == '\\') {
                at++;
            }
            if (at < text.length()) {
                out.append(text.charAt(at++));
            }
        }
        expect('"');
        return out.toString();
    }

    private String token() {
        peek();
        int start = at;
        while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || "._+-".indexOf(text.charAt(at)) >= 0)) {
            at++;
        }
        if (start == at) {
            throw error();
        }
        return text.substring(start, at);
    }

    /** Reads a separator (true) or the closing character (false). */
    private boolean next(char separator, char close) {
        char c = peek();
        if (c != separator && c != close) {
            throw error();
        }
        at++;
        return c == separator;
    }

    private void expect(char c) {
        if (peek() != c) {
            throw error();
        }
        at++;
    }

    /** Skips white space and gives the next character, 0 at the end. */
    private char peek() {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
            at++;
        }
        return at < text.length() ? text.charAt(at) : 0;
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("Malformed NBT at " + at + ": " + text);
    }
}
