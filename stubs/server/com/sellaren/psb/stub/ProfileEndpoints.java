/*
 * Part of the backend stand-in (see BackendServer).
 */
package com.sellaren.psb.stub;

public class ProfileEndpoints {
    public static void register(BackendServer server) {
    }
}
