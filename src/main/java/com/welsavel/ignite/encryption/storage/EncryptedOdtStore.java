/*
 * Keeps one encrypted string in a private SharedPreferences file, written by storeEncryptedData
 * and read back by loadEncryptedData. Storing encrypts with StringCipher and saves both parts of
 * the result as a two-element JSON array under a single key. Loading parses that array,
 * Base64-decodes element 0 and passes it with element 1 to StringCipher.decrypt. Both methods
 * catch every exception and report it through EventLogger instead of throwing.
 */
package com.welsavel.ignite.encryption.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.welsavel.ignite.authenticator.events.EventCode;
import com.welsavel.ignite.authenticator.events.EventLogger;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.utils.events.EventBuilder;
import com.welsavel.ignite.encryption.StringCipher;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wraps the storage of encrypted ODT data
 */
public final class EncryptedOdtStore {

    private static final String ODT_STORAGE = "odt_storage";
    private static final String ENCRYPTED_DATA = "odt";

    public final SharedPreferences preferences;
    public final StringCipher cipher;

    public EncryptedOdtStore(Context context) {
        preferences = context.getSharedPreferences(ODT_STORAGE, Context.MODE_PRIVATE);
        cipher = new StringCipher();
    }

    public final String loadEncryptedData() {
        // Stays empty when nothing is stored, the stored value is empty, or parsing or decryption
        // fails, so callers get "" and never null.
        String encrypted = "";
        String encryptedData = preferences.getString(ENCRYPTED_DATA, null);
        if (!TextUtils.isEmpty(encryptedData)) {
            try {
                final JSONArray jsonArray = new JSONArray(encryptedData);
                // The order must match storeEncryptedData, which puts pair.first at index 0 and
                // pair.second at index 1.
                final String keyEncoded = jsonArray.getString(0);
                final String ciphertextEncoded = jsonArray.getString(1);
                // Element 0 is read as Base64 text, so pair.first from encrypt must be
                // Base64-encoded for this to decode.
                final byte[] key = Base64.decode(keyEncoded, Base64.DEFAULT);
                encrypted = cipher.decrypt(ciphertextEncoded, key);
            } catch (IOException | JSONException | InvalidAlgorithmParameterException
                    | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                EventLogger.log(EventType.ENCRYPTION_EXCEPTION,
                        EventBuilder.build(e, EventCode.FAILED_EXTRACT_ENCRYPTED_DATA));
            } catch (Exception e) {
                EventLogger.log(EventType.ENCRYPTION_EXCEPTION,
                        EventBuilder.build(e, EventCode.FAILED_EXTRACT_ENCRYPTED_DATA));
            }
        }
        return encrypted;
    }

    public final void storeEncryptedData(String encrypted) {
        try {
            Pair pair = cipher.encrypt(encrypted);
            // Store
            final JSONArray jsonArray = new JSONArray();
            jsonArray.put(pair.first).put(pair.second);
            // Replaces any earlier value under the same key; apply writes asynchronously, and a
            // failed encrypt throws before this line, leaving the old value in place.
            preferences.edit().putString(ENCRYPTED_DATA, jsonArray.toString()).apply();
        } catch (IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException |
                NoSuchPaddingException | InvalidKeyException e) {
            EventLogger.log(EventType.ENCRYPTION_EXCEPTION,
                    EventBuilder.build(e, EventCode.FAILED_STORE_ENCRYPTED_DATA));
        } catch (Exception e) {
            EventLogger.log(EventType.ENCRYPTION_EXCEPTION,
                    EventBuilder.build(e, EventCode.FAILED_STORE_ENCRYPTED_DATA));
        }
    }
}
