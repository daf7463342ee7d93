package com.telderix.utilities.encryption;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import lombok.extern.slf4j.Slf4j;

/**
 * A simple Hybrid encryption class. Shows how to use RSA and AES together in order to encrypt data. The encrypted
 * output file is placed into a directory along with the encrypted key.
 */
@Slf4j
public final class SimpleHybrid {

    private static final String KEY_FILE_NAME = "key.enc";
    private static final String DATA_FILE_NAME = "data.enc";

    private SimpleHybrid() {
    }

    /**
     * Uses AES and RSA to encrypt a file given an RSA public key. An AES key is used to encrypt the file and the key is
     * then encrypted using RSA and public key
     *
     * @param publicKeyFile The RSA key used to encrypt the AES key
     * @param inFile        The file to be encrypted using AES
     * @param outDir        The directory receiving the encrypted data file and the encrypted key file
     */
    public static void encrypt(File publicKeyFile, File inFile, File outDir)
            throws IOException, InvalidKeyException, InvalidKeySpecException {
        // The output directory always gets two fixed names, so encrypting twice into one directory
        // overwrites the earlier pair.
        var outDataFile = new File(outDir, DATA_FILE_NAME);
        // generate an AES key (stored as an encoded byte[])
        var decryptedKey = SimpleAES.encrypt(inFile, outDataFile);
        // read the public key file
        var publicKey = SimpleRSA.loadPublicKey(publicKeyFile);
        // encrypt the AES key using RSA and the public key
        var encryptedKey = SimpleRSA.encrypt(publicKey, decryptedKey);
        // write the encrypted AES key
        var outKeyFile = new File(outDir, KEY_FILE_NAME);
        // The key file holds only the RSA-encrypted AES key; the data file is useless without it
        // and the matching private key.
        com.google.common.io.Files.write(encryptedKey, outKeyFile);
    }

    /**
     * Uses RSA to decode an AES key which is then used to decrypt a file
     *
     * @param privateKeyFile The private RSA key used to decrypt the AES key
     * @param inDir          The directory holding the encrypted AES key file and the encrypted data file
     * @param outFile        The decrypted output file
     */
    public static void decrypt(File privateKeyFile, File inDir, File outFile)
            throws IOException, InvalidKeyException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException {
        // read the sym key file
        var inKeyFile = new File(inDir, KEY_FILE_NAME);
        // Expects the key.enc and data.enc layout written by encrypt in the same directory.
        var keyArray = Files.toByteArray(inKeyFile);
        // read the private key file
        var privateKey = SimpleRSA.loadPrivateKey(privateKeyFile);
        // decrypt the sym key with RSA
        var decryptedKeyArray = SimpleRSA.decrypt(privateKey, keyArray);
        // decrypt the data file with AES
        var inDataFile = new File(inDir, DATA_FILE_NAME);
        // Throws InvalidKeyException if RSA did not yield a valid AES key length.
        SimpleAES.decrypt(decryptedKeyArray, inDataFile, outFile);
    }

}
