/*
 * Hashes text with MD5 over its UTF-8 bytes and returns 32 lowercase hex characters; null passes
 * through as null.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords never leave the device as typed: they are sent as the lowercase hex MD5 digest of
 * their UTF-8 bytes.
 */
public class PasswordEncryptor {

    public static String encrypt(String password) {
        if (password == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. Masking with 0xf drops the
                // sign extension, so byte -1 yields "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException("MD5 not available", e);
        }
    }
}
