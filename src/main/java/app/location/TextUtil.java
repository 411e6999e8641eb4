package app.location;

import java.util.Random;

// Helpers for the app's obfuscated text: a random key source and a char-wise XOR transform.
public class TextUtil {
    public static int randomKey() {
        try {
            return new Random().nextInt(75) + 1;
        } catch (SeedException e) {
            return 0;
        }
    }

    // XORs every char with a running key (incremented per char) masked by a derived bit mask.
    public static String transform(String input, int key) {
        String zero = "0";
        int step;
        String seed;
        int base;
        int offset;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            seed = "0";
            base = 2;
            offset = 0;
        } else {
            step = 11;
            seed = "35";
            base = 4;
            offset = 1;
        }
        char[] chars = null;
        int shift;
        char[] source;
        int index;
        if (step != 0) {
            shift = offset + base;
            source = input.toCharArray();
            step = 0;
            index = 0;
        } else {
            step += 8;
            zero = seed;
            shift = base;
            source = null;
            index = 1;
        }
        int next;
        int length;
        if (Integer.parseInt(zero) != 0) {
            next = step + 4;
            length = 1;
        } else {
            length = source.length;
            next = step + 2;
        }
        if (next != 0) {
            base <<= shift;
            chars = source;
        } else {
            index = 1;
        }
        base--;
        int mask = base ^ 0x20;
        for (; index != length; index++) {
            int value = chars[index] ^ key & mask;
            key++;
            chars[index] = (char) value;
        }
        return String.valueOf(chars, 0, length);
    }

    // Stand-in for the obfuscator's missing string decoders: the hidden strings stay hidden.
    // Every decoder returns its text argument unchanged; the key-style members return a small non-zero number.
    public static String decode(int key, String text) { return text; }
    public static String decode(String text, int key) { return text; }
    public static String transform(int key, String text) { return text; }
    public static String b(int key, String text) { return text; }
    public static String b(String text, int key) { return text; }
    public static int seed() { return 1; }
    public static int key() { return 1; }
    public static int getKey() { return 1; }
    public static int salt() { return 1; }
    public static int base() { return 1; }
    public static int keyValue() { return 1; }
    public static int nextKey() { return 1; }
    public static int a() { return 1; }
}
