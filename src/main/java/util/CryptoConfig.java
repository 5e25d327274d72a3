/*
 * Holds one mutable static switch, false unless set elsewhere at run time.
 */
package util;

/**
 * Whether stored quote texts are encrypted. The shipped data is plain text.
 */
public class CryptoConfig {

    public static boolean useDecryption = false;
}
