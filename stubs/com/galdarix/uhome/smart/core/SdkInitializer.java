/* Stand-in for the smart gateway SDK's initializer (com.galdarix.uhome.smart.core.SdkInitializer): the SDK's native libraries are not in the tree, so nothing is loaded. */
package com.galdarix.uhome.smart.core;

public class SdkInitializer {

    public static void init() {
    }
}
