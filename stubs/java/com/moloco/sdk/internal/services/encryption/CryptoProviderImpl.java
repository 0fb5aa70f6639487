// Stand-in for com.moloco.sdk.internal.services.encryption.CryptoProviderImpl (a Moloco ads SDK internal), not served by any registry.
package com.moloco.sdk.internal.services.encryption;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding. Each instance makes its own random AES-256 key, IV and salt; the *WithKey
 * forms use an AES key derived from the given passphrase (PBKDF2 with HMAC-SHA256 over the salt).
 */
public final class CryptoProviderImpl implements CryptoProvider {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SecretKeySpec secretKey = createCryptoKey();
    private final IvParameterSpec iv = createCipherSpec();
    private final byte[] salt = createSalt();

    public static IvParameterSpec createCipherSpec() {
        return new IvParameterSpec(randomBytes(16));
    }

    public static SecretKeySpec createCryptoKey() {
        return new SecretKeySpec(randomBytes(32), "AES");
    }

    public static MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] createSalt() {
        return randomBytes(16);
    }

    public static SecretKeyFactory createSecretKey() {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    @Override
    public SecretKeySpec getSecretKey() {
        return secretKey;
    }

    @Override
    public IvParameterSpec getIv() {
        return iv;
    }

    @Override
    public String decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return decrypt(data, iv.getIV());
    }

    @Override
    public byte[] encrypt(String text) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return run(Cipher.ENCRYPT_MODE, secretKey, text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String decrypt(byte[] data, byte[] ivBytes) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        return cipher.doFinal(data);
    }

    @Override
    public byte[] encryptWithKey(byte[] data, String key) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return run(Cipher.ENCRYPT_MODE, derive(key), data);
    }

    @Override
    public byte[] decryptWithKey(byte[] data, String key) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return run(Cipher.DECRYPT_MODE, derive(key), data);
    }

    private SecretKeySpec derive(String passphrase) throws InvalidKeySpecException {
        PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt, 10_000, 256);
        return new SecretKeySpec(createSecretKey().generateSecret(spec).getEncoded(), "AES");
    }

    /** One AES/CBC pass with this instance's IV (always 16 bytes, so always a valid parameter). */
    private byte[] run(int mode, SecretKeySpec key, byte[] data) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(mode, key, iv);
        } catch (InvalidAlgorithmParameterException e) {
            throw new IllegalStateException(e);
        }
        return cipher.doFinal(data);
    }
}
