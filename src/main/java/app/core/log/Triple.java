/*
 * Offers a static decode that XORs each character with one of two fixed keys, alternating from the
 * last character backward.
 */
package app.core.log;

public class Triple<F,S,T> {
    /**
     * Decodes text using XOR Cipher
     */
    public static String decode(String text) {
        char[] chars = new char[text.length()];
        for (int i = text.length()-1; i >= 0; i--) {
            chars[i] = (char)(text.charAt(i) ^ 119);
            if (--i < 0) {
                break;
            }
            chars[i] = (char)(text.charAt(i) ^ 9);
        }
        return new String(chars);
    }
}
