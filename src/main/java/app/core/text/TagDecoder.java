package app.core.text;

public class TagDecoder {
    /**
     * Decodes text by XOR-ing its characters, from the end, with two alternating keys.
     */
    public static String decode(String text) {
        char[] chars = new char[text.length()];
        for (int i = text.length()-1; i >= 0; i--) {
            chars[i] = (char)(text.charAt(i) ^ 46);
            if (--i < 0) {
                break;
            }
            chars[i] = (char)(text.charAt(i) ^ 70);
        }
        return new String(chars);
    }
}
