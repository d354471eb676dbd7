/*
 * Checks that Config's static lists hold the devices of devices.xml in file order, ten inputs then
 * two outputs, read from the working directory when Config is first used.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import xml.DeviceXml;

/**
 * The device lists come from devices.xml, split into its input and output groups.
 */
public class ConfigTest {

    private static List<String> names(List<DeviceXml> devices) {
        return devices.stream().map(DeviceXml::toString).collect(Collectors.toList());
    }

    @Test
    public void inputAndOutputDevicesComeFromDevicesXml() {
        assertEquals(Arrays.asList("PIR", "Photo", "Sound", "Pulse", "Laser", "UDS", "Temp", "Tilt", "TempH", "Rot"), names(Config.inputDevices));
        assertEquals(Arrays.asList("Re", "buzz"), names(Config.outputDevices));
        // The description comes from the same entry as the name, here the first output device.
        assertEquals("5V Relay Module", Config.outputDevices.get(0).getDescription());
    }

}
