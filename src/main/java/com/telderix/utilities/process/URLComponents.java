/*
 * Works out a name for the local machine. When os.name lacks "Mac" it asks the resolver for the
 * local host name. If the result is still "localhost", it tries the local address as text. It
 * keeps "localhost" when both lookups fail.
 */
package com.telderix.utilities.process;

import java.net.InetAddress;
import java.net.UnknownHostException;

import lombok.experimental.UtilityClass;

@UtilityClass
public class URLComponents {
    public final int DEFAULT_WEBSERVER_PORT = 34216;

    public static String getHostname() {
        String hostname = "localhost";
        if (!System.getProperty ("os.name").contains ("Mac")) {
            try {
                hostname = InetAddress.getLocalHost().getHostName();
            }
            catch (UnknownHostException e) {

                //
                // ...just stay with the default name of "localhost"
                //
            }

        }
        // Always reached on macOS, where the name lookup is skipped.
        if (hostname.equals ("localhost")) {
            try {
                hostname = InetAddress.getLocalHost().getHostAddress();
            }
            catch (UnknownHostException e1) {

                //
                // ...just stay with the default name of "localhost"
                //
            }
        }
        return hostname;
    }
}
