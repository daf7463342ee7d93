/*
 * Read view of a resolved Windows group: SID string, FQN, name and description.
 */
package com.telderix.link.connectors.windowsauth.interfaces;

public interface IWindowsGroup {
    String getSidString();

    String getFqn();

    String getName();

    String getDescription();
}
