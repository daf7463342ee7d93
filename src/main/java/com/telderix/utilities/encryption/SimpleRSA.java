/*
 * Loads RSA keys from DER files and does single-block RSA encryption and decryption with PKCS#1
 * v1.5 padding, meant for small payloads such as a symmetric key. Keys from the two load methods
 * are passed into encrypt and decrypt; each call builds its own KeyFactory or Cipher, so no state
 * is shared between calls. Algorithm lookup failures, which a standard Java platform does not
 * raise for RSA, are rethrown unchecked, while key errors reach the caller.
 */
package com.telderix.utilities.encryption;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * A simple RSA class. Loads DER key files (X.509 public keys, PKCS#8 private keys) and encrypts/decrypts
 * short data such as a symmetric key.
 */
final class SimpleRSA {

    /**
     * Both load methods parse with this factory, so a DER file holding a key of another algorithm
     * fails with InvalidKeySpecException.
     */
    private static final String ALGORITHM = "RSA";
    /**
     * ECB here means one RSA block per call: the padding takes 11 bytes, so a 2048-bit (256-byte)
     * key encrypts at most 245 bytes of data.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private SimpleRSA() {
    }

    /**
     * @param keyFile a DER encoded X.509 public key
     */
    static PublicKey loadPublicKey(File keyFile) throws IOException, InvalidKeySpecException {
        // Only raw DER bytes parse; a PEM text file with BEGIN and END lines fails as
        // InvalidKeySpecException.
        return keyFactory().generatePublic(new X509EncodedKeySpec(Files.readAllBytes(keyFile.toPath())));
    }

    /**
     * @param keyFile a DER encoded PKCS#8 private key
     */
    static PrivateKey loadPrivateKey(File keyFile) throws IOException, InvalidKeySpecException {
        return keyFactory().generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(keyFile.toPath())));
    }

    static byte[] encrypt(PublicKey publicKey, byte[] data) throws InvalidKeyException {
        try {
            // A new Cipher per call, because a Cipher instance is not thread-safe; this lets
            // callers share the static methods across threads.
            var cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
            // Data that is too long, such as 300 bytes under a 2048-bit key, ends up here as an
            // unchecked exception wrapping IllegalBlockSizeException.
            throw new RuntimeException(e);
        }
    }

    static byte[] decrypt(PrivateKey privateKey, byte[] data)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        try {
            var cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Padding and size errors stay checked here, so ciphertext made with another key or
            // altered usually reaches the caller as BadPaddingException.
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
    }

    private static KeyFactory keyFactory() {
        try {
            return KeyFactory.getInstance(ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
