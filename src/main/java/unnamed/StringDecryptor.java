/*
 * decrypt returns its argument unchanged, null included.
 */
package unnamed;

/**
 * The code's strings are hidden behind this call. No decoder is written here: each string is handed back as given.
 */
public final class StringDecryptor {
    public static String decrypt(String value) {
        return value;
    }
}
