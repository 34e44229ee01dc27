/*
 * Encrypts strings with AES in GCM mode and returns Base64 text. The key is taken from the first
 * 16 bytes of the SHA-1 digest of a passphrase. The class also keeps public values for the WILAS
 * request fields: an organisational unit, a mobile type, MAC addresses and numeric IDs.
 */
package com.dormevo.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    private static String TAG = EncryptUtils.class.getSimpleName();
    /**
     * GCM with NoPadding, so the ciphertext is the same length as the input, with the
     * authentication tag appended.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String UNICODE_FORMAT = "UTF-8";

    public static String WILAS_OU = "tssCA.tssDT.tssRS.Toppen";
    public static String WILAS_ENCRYPT_KEY = "WILAS_ENCRYPT_KEY_PLACEHOLDER";
    public static String WILAS_MOBILE_TYPE = "mobileapp";


    public static String WILAS_MAC_DEFAULT = "AA:BB:CC:DD:FF";
    public static String WILAS_MAC_NO1 = "A8:58:78:79:B3:DD";

    public static int WILAS_TOKEN_ID = 2;
    public static int WILAS_STAGING_PROFILE_ID = 1;


    public static int WILAS_TYPE_GENERATE_OTP = 2;

    private static final String MAC_IP_CORRECT = "08:78:08:FF:C9:8E = 10.152.168.25";

    /**
     * Hashes the passphrase with SHA-1, which gives 20 bytes, and keeps the first 16 as an AES-128
     * key. The same passphrase always yields the same key. Returns null if the digest cannot be
     * created.
     */
    private static SecretKeySpec hashingKey(String myKey) {
        SecretKeySpec secretKey = null;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(myKey.getBytes(StandardCharsets.UTF_8));
            byte[] key128 = new byte[16];
            System.arraycopy(sha.digest(), 0, key128, 0, 16);
            secretKey = new SecretKeySpec(key128, "AES");
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return secretKey;
    }

    public static String encrypt(String stringToEncrypt, String key) {

        byte[] encryptedByte;
        try {
            // getBytes() with no argument uses the platform default charset, while the key is
            // hashed as UTF-8.
            byte[] clean = stringToEncrypt.getBytes();

            // A fresh random 12-byte IV (the length GCM takes) is drawn on every call, so the same
            // input and key give different output each time.
            byte[] iv = new byte[12];
            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);
            // 16 * 8 sets a 128-bit authentication tag. doFinal appends this tag to the ciphertext
            // it returns.
            GCMParameterSpec spec = new GCMParameterSpec(16 * 8, iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);

            // Create SecretKeySpec
            SecretKeySpec keySpec = hashingKey(key);

            // Encode the original data with AES
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec);
            encryptedByte = cipher.doFinal(clean);
        } catch (Exception e) {
            System.out.print(e.toString());
            encryptedByte = null;
        }

        // Encode bytes to base64 to get a string
        return Base64.encodeToString(encryptedByte, Base64.DEFAULT);
    }

}
