package app.core.log;

public class CodeDecoder {
    /**
     * Decodes text by XOR-ing its characters, from the end, with two alternating keys.
     */
    public static String decode(String text) {
        char[] chars = new char[text.length()];
        for (int i = text.length()-1; i >= 0; i--) {
            chars[i] = (char)(text.charAt(i) ^ 79);
            if (--i < 0) {
                break;
            }
            chars[i] = (char)(text.charAt(i) ^ 15);
        }
        return new String(chars);
    }
}
