/*
 * Converts between a nullable Boolean and a byte: 1 stands for true, 0 for false and -1 for null.
 */
package maps.internal;

import app.binding.ServiceException;

public final class BooleanBytes {

    /**
     * Any byte other than 0 or 1, including -1, returns null, so a null Boolean survives
     * booleanToByte followed by byteToBoolean.
     */
    public static Boolean byteToBoolean(byte b) {
        try {
            switch (b) {
                case 0:
                    return Boolean.FALSE;
                case 1:
                    return Boolean.TRUE;
            }
        } catch (ServiceException ignored) {
        }
        return null;
    }

    public static byte booleanToByte(Boolean b) {
        try {
            if (b == null) {
                return -1;
            }
            return (byte) (b ? 1 : 0);
        } catch (ServiceException ignored) {
        }
        return 0;
    }
}
