/**
 * Part of the stand-in for the app's backend (see ApiServer): password comparison. The app sends
 * passwords as the lowercase hex MD5 of their text (app.util.PasswordEncryptor); the seed keeps
 * them as text. A stored password is either form, and a sent one matches it in either form.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Passwords {

    private Passwords() {
    }

    static boolean matches(String sent, String stored) {
        if (sent == null || stored == null || sent.isEmpty()) {
            return false;
        }
        return sent.equals(stored) || sent.equalsIgnoreCase(md5(stored)) || stored.equalsIgnoreCase(md5(sent));
    }

    /** Whether a sent password is the app's digest rather than text. */
    static boolean isDigest(String sent) {
        return sent != null && sent.matches("[0-9a-fA-F]{32}");
    }

    /** Whether a new password is too short (only text can be measured; a digest passes). */
    static boolean tooShort(String sent) {
        return !isDigest(sent) && (sent == null || sent.length() < 6);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
