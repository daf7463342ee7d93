/*
 * Callbacks for a changed or deleted path; handling deletion is optional.
 */
package com.telderix.utilities;

import java.nio.file.Path;

public interface FileChangeListener {
  void onFileModify(final Path filePath);

  default void onFileDelete(final Path filePath) {}
}
