// Stand-in for com.welsavel.ignite.encryption.StringCipher (the "Ignite" authenticator module under a renamed root), not served by any registry.
package com.welsavel.ignite.encryption;

import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM over strings. encrypt makes a fresh random 256-bit key and 12-byte IV for each value and
 * returns (Base64 key, Base64 of IV followed by ciphertext); decrypt takes that second part and the
 * raw key.
 */
public final class StringCipher {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;
    private final SecureRandom random = new SecureRandom();

    public Pair<String, String> encrypt(String plain) throws IOException, GeneralSecurityException {
        byte[] key = new byte[32];
        byte[] iv = new byte[IV_SIZE];
        random.nextBytes(key);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = ByteBuffer.allocate(IV_SIZE + sealed.length).put(iv).put(sealed).array();
        return new Pair<>(Base64.encodeToString(key, Base64.NO_WRAP), Base64.encodeToString(out, Base64.NO_WRAP));
    }

    public String decrypt(String encoded, byte[] key) throws IOException, GeneralSecurityException {
        byte[] data = Base64.decode(encoded, Base64.DEFAULT);
        if (data.length < IV_SIZE) {
            throw new IOException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE));
        byte[] plain = cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
