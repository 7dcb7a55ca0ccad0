/*
 * Byte conversion helper.
 */
package com.mibevia.utils;

public class MathUtils {

    /**
     * Masking widens a signed byte to 0..255; for example, -1 becomes 255.
     */
    public static int byteToUnsignedByte(byte value) {
        return value & 0xFF;
    }

}
