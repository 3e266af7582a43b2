/*
 * Encrypts strings with AES under one fixed 16-byte key and returns the cipher bytes as Base64
 * text. The key and both cipher objects are built once, when the class loads. Every call shares
 * that encrypting cipher, so encryData depends on that setup having succeeded.
 */
package com.fenvoza.ipmph.app.utils;

import com.fenvoza.ipmph.app.aipay.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String PASS_NEED = "AES_KEY_16_BYTES";
    private static SecretKeySpec key;
    private static Cipher encCipher, decCipher;
    static {
        //口令截断或补零到16字节
        byte[] sec = Arrays.copyOf(PASS_NEED.getBytes(), 16);
        // The padded bytes are used directly as the AES key, with no key derivation step.
        key = new SecretKeySpec(sec, "AES");
        try {
            encCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            encCipher.init(Cipher.ENCRYPT_MODE, key);
            decCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            decCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    public static String encryData(String s) throws IllegalBlockSizeException, BadPaddingException {
        // getBytes uses the platform default charset; PKCS5 padding rounds the output up to the
        // next 16-byte block, so 5 input bytes become 16 cipher bytes before encoding.
        return Base64.encode(encCipher.doFinal(s.getBytes()));
    }

}
