package com.telderix.model;

/**
 * Contact information of the server's administrator.
 */
public class AdministratorContactInformationV1 {
}
