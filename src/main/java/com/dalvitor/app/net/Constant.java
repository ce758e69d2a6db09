/*
 * Base URL for course requests; Retrofit requires it to end in /.
 */
package com.dalvitor.app.net;

public class Constant {
    /** The course server; by default the stand-in of stubs/ on this machine. */
    public static String PS_URL = "http://127.0.0.1:8090/";
}
