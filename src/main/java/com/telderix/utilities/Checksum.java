/*
 * Builds a 16-byte checksum by adding the MD5 digests of files and byte arrays into one running
 * hash, so the result does not depend on the order they are added in. Constructors and add methods
 * all feed computeFromByteArray or computeFromFile, which digest the input and pass it to
 * addDigestToHash; a null input or a file that does not exist leaves the hash unchanged. Lombok's
 * generated equality compares the hash contents, and toString prints them as lowercase hex.
 */
package com.telderix.utilities;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.xml.bind.DatatypeConverter;

import lombok.Data;

@Data
public class Checksum {

  private final byte[] hash = new byte[16];

  public Checksum(Path filePath) throws IOException {
    computeFromFile(filePath);
  }

  public Checksum(File fileName) throws IOException {
    computeFromFile(fileName);
  }

  public Checksum(byte[] bytes) {
    computeFromByteArray(bytes);
  }

  public Checksum() {}

  private static MessageDigest createMD5() {
    try {
      return MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("MD5 algorithm not available");
    }
  }

  private void computeFromByteArray(final byte[] bytes) {
    if (bytes == null) {
      return;
    }
    MessageDigest md5 = createMD5();
    addDigestToHash(md5.digest(bytes));
  }

  private void computeFromFile(final Path path) throws IOException {
    if (path == null) {
      return;
    }
    computeFromFile(path.toFile());
  }

  private void computeFromFile(final File file) throws IOException {
    if (file == null || !file.exists()) {
      return;
    }
    MessageDigest md5 = createMD5();
    try (DigestInputStream md5InputStream =
        new DigestInputStream(Files.newInputStream(file.toPath()), md5)) {
      byte[] inputBuffer = new byte[4 * 1024];
      // Reading to the end of the stream is what feeds every byte through the digest; the buffer
      // contents are discarded.
      while (md5InputStream.read(inputBuffer) >= 0) {
        // do nothing, just reading to update the MD5 hasher
      }
      addDigestToHash(md5InputStream.getMessageDigest().digest());
    }
  }

  private void addDigestToHash(byte[] digest) {
    final int segmentCount = 2;
    ByteBuffer oldHash = ByteBuffer.wrap(hash);
    ByteBuffer newHash = ByteBuffer.wrap(digest);
    LongBuffer oldHashLongs = oldHash.asLongBuffer();
    LongBuffer newHashLongs = newHash.asLongBuffer();
    for (int i = 0; i < segmentCount; i++) {
      // Adds each of the two big-endian 64-bit halves in place with wrap-around, so adding the
      // same file twice doubles each half modulo 2^64 rather than leaving it unchanged.
      oldHashLongs.put(i, oldHashLongs.get(i) + newHashLongs.get(i));
    }
  }

  public Checksum addFile(final Path path) throws IOException {
    computeFromFile(path);
    return this;
  }

  public Checksum addFile(final File file) throws IOException {
    computeFromFile(file);
    return this;
  }

  public Checksum addFiles(final Iterator<File> files) throws IOException {
    while (files.hasNext()) {
      computeFromFile(files.next());
    }
    return this;
  }

  public Checksum addByteArray(final byte[] bytes) {
    computeFromByteArray(bytes);
    return this;
  }

  @Override
  public String toString() {
    return DatatypeConverter.printHexBinary(this.hash).replace("-", "").toLowerCase();
  }
}
