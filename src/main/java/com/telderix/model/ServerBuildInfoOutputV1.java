package com.telderix.model;

/**
 * Build information of the server.
 */
public class ServerBuildInfoOutputV1 {
}
