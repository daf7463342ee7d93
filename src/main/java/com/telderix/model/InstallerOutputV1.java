package com.telderix.model;

/**
 * An installer the server offers to remote agents.
 */
public class InstallerOutputV1 {
}
