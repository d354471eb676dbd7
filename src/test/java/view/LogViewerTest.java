/*
 * Drives the window's slot, legend and flash classes against one LogViewer, checking slot colors,
 * the words Device encodes from enabled slots, the legend labels and the lines of writeUICR.sh.
 * Combo 0 of a slot enables it, combo 1 picks Input or Output, combo 2 the device. getDeviceList
 * is static and holds only enabled slots, so each test disables the slots it enabled.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Test;

import uicrfillertool.Device;

/**
 * The pin slots, the device legend and the flash, through the window's own classes.
 */
public class LogViewerTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own window.
     */
    private final LogViewer logViewer = new LogViewer();

    private static JComboBox<?> combo(GeneriComboPanel slot, int index) {
        return (JComboBox<?>) slot.getComponent(index);
    }

    /**
     * Returns the words of the devices that the slots hold, sorted.
     */
    private static List<Integer> words() {
        List<Device> devices = GeneriComboPanel.getDeviceList();
        // Words are only computed here; getRegistryValue alone would return what the last fill
        // left.
        Device.fillRegistryBytes(devices);
        List<Integer> words = new ArrayList<>();
        devices.forEach(device -> words.add(device.getRegistryValue()));
        words.sort(null);
        return words;
    }

    @Test
    public void slotFollowsEnableInputOutputAndName() {
        GeneriComboPanel slot = new GeneriComboPanel(logViewer, 12, 14, 7);
        combo(slot, 0).setSelectedItem("Enable");
        assertEquals(new Color(0x33CC00), slot.getBackground());
        assertTrue(combo(slot, 1).isEnabled() && combo(slot, 2).isEnabled());
        assertEquals("PIR", combo(slot, 2).getSelectedItem().toString());
        // Pin 7 in bits 16-23 gives 0x070000, Input adds 0 and PIR's code adds 1.
        assertEquals(List.of(0x00070001), words());

        combo(slot, 1).setSelectedItem("Output");
        // Output puts 1 in bits 8-15, and the device code becomes 0x0b.
        assertEquals(List.of(0x0007010b), words());
        combo(slot, 2).setSelectedIndex(1);
        assertEquals(List.of(0x0007010c), words());

        combo(slot, 0).setSelectedItem("Disable");
        assertEquals(Color.lightGray, slot.getBackground());
        assertEquals(List.of(), words());
    }

    @Test
    public void legendShowsNameAndDescriptionOfEachDevice() {
        GenericLabelPanel legend = new GenericLabelPanel(logViewer, 12, 14, "Devices");
        legend.setSize(legend.getPreferredSize());
        legend.doLayout();
        // Two labels per device: 10 inputs and 2 outputs give 24.
        assertEquals(24, legend.getComponentCount());
        // Labels alternate name and description, so index 9 is the description of the fifth
        // device, Laser.
        assertEquals("Laser sensor module", ((JLabel) legend.getComponent(9)).getText());
        for (Component label : legend.getComponents()) {
            assertTrue(label.getWidth() > 0 && label.getHeight() > 0);
        }
    }

    @Test
    public void flashWritesOneWordPerEnabledSlotToWriteUicrSh() throws Exception {
        GeneriComboPanel input = new GeneriComboPanel(logViewer, 12, 14, 2);
        GeneriComboPanel output = new GeneriComboPanel(logViewer, 12, 14, 4);
        combo(input, 0).setSelectedItem("Enable");
        combo(output, 0).setSelectedItem("Enable");
        combo(output, 1).setSelectedItem("Output");

        Files.deleteIfExists(Paths.get("writeUICR.sh"));
        FlashBoardThread flash = new FlashBoardThread();
        flash.start();
        // Waits until the thread has written the file before it is read.
        flash.join();
        combo(input, 0).setSelectedItem("Disable");
        combo(output, 0).setSelectedItem("Disable");

        List<String> lines = Files.readAllLines(Paths.get("writeUICR.sh"));
        assertEquals("nrfjprog -f NRF52 --eraseuicr", lines.get(2));
        // Slot order is that of getDeviceList: pin 2, then pin 4.
        assertEquals(List.of("nrfjprog  -f NRF52  --memwr 0x10001080 --val 0x00020001",
                "nrfjprog  -f NRF52  --memwr 0x10001084 --val 0x0004010b"), lines.subList(4, 6));
        assertEquals(32, lines.stream().filter(line -> line.endsWith("--n 4")).count());
        // The last of the 32 reads: 0x10001080 plus 31 words of 4 bytes is 0x100010fc.
        assertEquals("nrfjprog -f NRF52 --memrd 0x100010fc --n 4", lines.get(38));
    }

}
