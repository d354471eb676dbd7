package uicrfillertool;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/**
 * The UICR word: device code in bits 0-7, pin function in bits 8-15, pin number in bits 16-23.
 */
public class DeviceTest {

    @Test
    public void encodesEachDeviceAndReencodesItAfterAChange() {
        Device output = new Device(5, 3, 1);
        Device input = new Device(12, 31, 0);
        Device.fillRegistryBytes(List.of(output, input));
        assertEquals(0x00030105, output.getRegistryValue());
        assertEquals(0x001f000c, input.getRegistryValue());

        output.setDeviceId(7);
        output.setPinFunction(0);
        Device.fillRegistryBytes(List.of(output));
        assertEquals(0x00030007, output.getRegistryValue());
    }

}
