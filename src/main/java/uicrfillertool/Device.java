package uicrfillertool;

import java.util.List;

/**
 * The device set on one pin slot and its UICR word: device code in bits 0-7, pin function
 * (0 Input, 1 Output) in bits 8-15, pin number in bits 16-23, bits 24-31 zero.
 */
public class Device {

    private int deviceId;
    private final int pinNumber;
    private int pinFunction;
    private int registryValue;

    public Device(int deviceId, int pinNumber, int pinFunction) {
        this.deviceId = deviceId;
        this.pinNumber = pinNumber;
        this.pinFunction = pinFunction;
    }

    /**
     * Computes the UICR word of each device from its current code, function and pin.
     */
    public static void fillRegistryBytes(List<Device> devices) {
        for (Device device : devices) {
            device.registryValue = (device.pinNumber & 0xFF) << 16 | (device.pinFunction & 0xFF) << 8 | device.deviceId & 0xFF;
        }
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setPinFunction(int pinFunction) {
        this.pinFunction = pinFunction;
    }

    /**
     * The word computed by the last fillRegistryBytes.
     */
    public int getRegistryValue() {
        return registryValue;
    }

}
