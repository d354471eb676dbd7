/*
 * A Swing panel for one numbered pin with three combo boxes: enable or disable, input or output,
 * and device name. It records the choice in a Device map shared by every instance. Enabling turns
 * the panel green, enables the other two boxes, loads the name box from Config's input or output
 * devices and stores a Device under this panel's title. Disabling turns it gray and removes that
 * entry. Changing the direction or the name updates the stored Device's id and pin function.
 * getDeviceList hands out a copy of the map's values for the flashing thread.
 */
package view;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

import uicrfillertool.Device;

import util.Config;

import xml.DeviceXml;

public class GeneriComboPanel extends javax.swing.JPanel implements LabelFillerConteiner {

    /**
     * Labels that the handlers compare with the selected item, ignoring case. They must match the
     * strings the constructor puts into the models.
     */
    private final String enable = "Enable";
    private final String disable = "Disable";
    private final String input = "Input";
    private final String output = "Output";

    /**
     * Shown as "P.<title>" in the border. It also keys DEVICE_MAP and is the second argument to
     * new Device.
     */
    private final int title;
    private final int labelTextFontSize;
    private final int labelTitleFontSize;
    private LabelFiller labelFiller;
    private final LogViewer logViewer;
    /**
     * Static, so every panel shares it. It is keyed by title, so two panels with the same title
     * overwrite each other's Device. Synchronized, because the flash thread copies it while the
     * combos change it.
     */
    private static final Map<Integer, Device> DEVICE_MAP = Collections.synchronizedMap(new HashMap<>());
    /**
     * Static scratch slot shared by every panel. It holds whichever Device the latest updateDevice
     * call looked up.
     */
    private static Device tempDevice;

   /**
     * Creates new form GeneriComboPanel
     *
     * @param labelTextFontSize
     * @param title
     * @param labelTitleFontSize
     */
    public GeneriComboPanel(LogViewer logViewer, int labelTextFontSize, int labelTitleFontSize, int title) {
        // The fields must be set before initComponents, and the combos exist only after it
        // returns, so the border and model changes below have to follow it.
        this.logViewer = logViewer;
        this.labelTextFontSize = labelTextFontSize;
        this.labelTitleFontSize = labelTitleFontSize;
        this.title = title;
        initFiller();
        initComponents();
        addComboBox();
        // Replaces the generated "Device 1" border. For example, title 3 shows as "P.3".
        setBorder(BorderFactory.createTitledBorder(null, "P." + title, javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 14))); // NOI18N
        // Resets the model to the field strings so the handlers' comparisons match. Disable is
        // listed first, so a new panel starts disabled.
        cbEnable.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{disable, enable}));
        cbEnable.setSelectedItem(disable);
        setBackground(Color.lightGray);
    }

    private void addComboBox() {

    }

    @Override
    public void addComponent(Component label) {
        add(label);
    }

    @Override
    public LogViewer getParentLogViewer() {
        return logViewer;
    }

    private void initFiller() {
    }

    public LabelFiller getLabelFiller() {
        return labelFiller;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Toggles only cbInput and cbName, so cbEnable always stays usable. The green background marks
     * an enabled pin.
     */
    private void setNextOthersComboBoxEnable(boolean shouldBeEnable) {
        cbInput.setEnabled(shouldBeEnable);
        cbName.setEnabled(shouldBeEnable);
        if (shouldBeEnable) {
            setBackground(new Color(0x33CC00));
        } else {
            setBackground(Color.lightGray);
        }
    }

    /**
     * With true, it stores or updates this title's Device; with false, it removes it. The device
     * id comes from the selected DeviceXml and the pin function from cbInput's index. cbName must
     * already hold DeviceXml items, because the generated String items fail the cast, and an empty
     * name list gives a null selection.
     */
    private void updateDevice(boolean keepOnHashMap) {
        if (keepOnHashMap) {
            tempDevice = DEVICE_MAP.get(title);
            if (tempDevice == null) {
                DEVICE_MAP.put(title, new Device(((DeviceXml) cbName.getSelectedItem()).getId(), title, cbInput.getSelectedIndex()));
            } else {
                // The existing Device is changed in place. Copies taken earlier by getDeviceList
                // hold the same Device objects, so they see the new id and pin function.
                tempDevice.setDeviceId(((DeviceXml) cbName.getSelectedItem()).getId());
                tempDevice.setPinFunction(cbInput.getSelectedIndex());
            }
        } else {
            // Removing an absent key does nothing, so disabling a pin that was never stored is
            // harmless.
            DEVICE_MAP.remove(title);
        }
    }

    /**
     * Builds a new list on each call. The copy calls toArray on the synchronized values view,
     * which locks the map, so the snapshot is taken as one step while combos change it.
     */
    public static List<Device> getDeviceList() {
        return new ArrayList(DEVICE_MAP.values());
    }

    /**
     * Only an "Input" selection loads the input devices. Any other value, including a null
     * selection read as "null", loads the output devices. A new DefaultComboBoxModel selects its
     * first entry when the list is not empty.
     */
    private void updateCbNames() {
        if (String.valueOf(cbInput.getSelectedItem()).equalsIgnoreCase(this.input)) {
            cbName.setModel(new javax.swing.DefaultComboBoxModel(Config.inputDevices.toArray()));
        } else {
            cbName.setModel(new javax.swing.DefaultComboBoxModel(Config.outputDevices.toArray()));
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cbEnable = new javax.swing.JComboBox<>();
        cbInput = new javax.swing.JComboBox<>();
        cbName = new javax.swing.JComboBox<>();

        setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Device 1", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12))); // NOI18N

        cbEnable.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Disable", "Enable"}));
        cbEnable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbEnableActionPerformed(evt);
            }
        });

        cbInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Input", "Output"}));
        cbInput.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbInputActionPerformed(evt);
            }
        });

        cbName.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Passive Infra-red Sensor", "Ultrassonic sensor"}));
        cbName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbNameActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(cbEnable, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cbInput, 0, 362, Short.MAX_VALUE)
                        .addComponent(cbName, 0, 362, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(cbEnable)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cbInput)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cbName))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void cbEnableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbEnableActionPerformed
        // Names are reloaded before updateDevice, so on enable cbName already holds DeviceXml
        // items when the Device is built.
        setNextOthersComboBoxEnable(String.valueOf(cbEnable.getSelectedItem()).equalsIgnoreCase(enable)); // If Enable
        updateCbNames();
        //Update device
        updateDevice(String.valueOf(cbEnable.getSelectedItem()).equalsIgnoreCase(enable));// If Enable
    }//GEN-LAST:event_cbEnableActionPerformed

    /**
     * Reloads the names for the new direction, then stores the Device with the first name of the
     * new list.
     */
    private void cbInputActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbInputActionPerformed
        //InputUpdate
        updateCbNames();
        //Update device
        updateDevice(true);
    }//GEN-LAST:event_cbInputActionPerformed

    /**
     * Stores the newly chosen device id and the current pin function under this title.
     */
    private void cbNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbNameActionPerformed
        //Update device
        updateDevice(true);
    }//GEN-LAST:event_cbNameActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox<String> cbEnable;
    /**
     * Its selected index is the pin function given to Device: 0 for Input, 1 for Output.
     */
    private JComboBox<String> cbInput;
    /**
     * Holds DeviceXml items once updateCbNames has run. Before that it holds the generated
     * Strings.
     */
    private JComboBox<String> cbName;
    // End of variables declaration//GEN-END:variables
}
