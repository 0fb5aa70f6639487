/*
 * Declares symmetric encryption built on javax.crypto specs: an exposed secret key and IV, encrypt
 * and decrypt pairs for strings and bytes, and variants taking an explicit IV or a string key.
 * Companion.create is the way to obtain an implementation. Every crypto method declares checked
 * JCE exceptions, so callers must catch or rethrow them.
 */
package com.moloco.sdk.internal.services.encryption;

import androidx.annotation.VisibleForTesting;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;

public interface CryptoProvider {

    /**
     * Points at Companion.INSTANCE, so CryptoProvider.Companion.create() can be called without
     * constructing anything.
     */
    @NotNull
    Companion Companion = CryptoProvider.Companion.INSTANCE;

    @NotNull
    public SecretKeySpec getSecretKey();

    @NotNull
    public IvParameterSpec getIv();

    @NotNull
    public String decrypt(@NotNull byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Unlike the byte-array encrypt, this declares InvalidKeySpecException instead of
     * InvalidAlgorithmParameterException, so switching overloads changes which catch clauses are
     * needed.
     */
    @NotNull
    public byte[] encrypt(@NotNull String text) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    @NotNull
    public String decrypt(@NotNull byte[] data, @NotNull byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    @NotNull
    public byte[] encrypt(@NotNull byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Takes the key as a String instead of using getSecretKey; its throws clause matches
     * decryptWithKey, so one catch block can cover both.
     */
    @NotNull
    public byte[] encryptWithKey(@NotNull byte[] data, @NotNull String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    @NotNull
    public byte[] decryptWithKey(@NotNull byte[] data, @NotNull String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * create builds a fresh CryptoProviderImpl on each call and caches nothing.
     */
    final class Companion {
        /**
         * Built through the int constructor, which ignores its argument and behaves like the
         * no-argument one.
         */
        public static final Companion INSTANCE = new Companion(0);

        public Companion() {}

        @NotNull
        public final CryptoProvider create() {
            return new CryptoProviderImpl();
        }

        public Companion(int i) {}
    }

    /**
     * Empty static methods that only carry VisibleForTesting with otherwise = 2, the PRIVATE
     * level, marking getIv and getSecretKey as exposed only for tests.
     */
    final class DefaultImpls {
        @VisibleForTesting(otherwise = 2)
        public static void getIv$annotations() {}

        @VisibleForTesting(otherwise = 2)
        public static void getSecretKey$annotations() {}
    }
}
