package com.telderix.utilities.encryption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;

/**
 * A simple AES class. Shows how to generate a key and encrypt/decrypt data.
 */
@Slf4j
final class SimpleAES {

    private static final int IV_SIZE = 16;
    private static final int KEY_SIZE = 128;
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private SimpleAES() {
    }

    /**
     * Encrypts a file given the input and output file.
     *
     * @param inFile  input file
     * @param outFile output file
     * @return secretKey byte array
     */
    static byte[] encrypt(File inFile, File outFile) throws IOException {
        try (var inStream = new FileInputStream(inFile);
             var outStream = new FileOutputStream(outFile)) {
            var kg = KeyGenerator.getInstance(ALGORITHM);
            kg.init(KEY_SIZE, new SecureRandom());
            var secretKey = kg.generateKey();
            var cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // The cipher chose a random IV in init; it is written unencrypted as the first 16
            // bytes so decrypt can read it back.
            var iv = cipher.getIV();
            outStream.write(iv);
            var cipherOs = new CipherOutputStream(outStream, cipher);
            IOUtils.copy(inStream, cipherOs);
            // Closing the cipher stream flushes the final padded block; returning before this
            // would leave the output truncated.
            cipherOs.close();
            // The raw 128-bit key is returned to the caller, because the output file alone holds
            // no key.
            return secretKey.getEncoded();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Decrypts a file given key and output file
     *
     * @param keyBytes secret key as a byte[]
     * @param infile   The encrypted file
     * @param outfile  The unencrypted file
     */
    static void decrypt(byte[] keyBytes, File infile, File outfile) throws IOException,
            InvalidKeyException, InvalidAlgorithmParameterException {
        try (var inStream = new FileInputStream(infile); var outStream = new FileOutputStream(outfile)) {
            var secretKey = new SecretKeySpec(keyBytes, ALGORITHM);
            var iv = new byte[IV_SIZE];
            // Reads the 16-byte IV that encrypt wrote ahead of the ciphertext; the byte count
            // returned is not checked.
            inStream.read(iv, 0, IV_SIZE);
            var cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV must match the one used at encryption, or the first block decrypts to
            // garbage.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            var cipherIs = new CipherInputStream(inStream, cipher);
            IOUtils.copy(cipherIs, outStream);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
    }
}
