package view;

import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;

import util.Config;

import xml.DeviceXml;

/**
 * Fills a LabelFillerConteiner with two labels per device of devices.xml: the device's name in the
 * title font size and its description in the text font size.
 */
public class PanelFiller implements LabelFiller {

    public PanelFiller(LabelFillerConteiner labelFillerConteiner, int labelTextFontSize, int labelTitleFontSize) {
        for (List<DeviceXml> devices : List.of(Config.inputDevices, Config.outputDevices)) {
            for (DeviceXml device : devices) {
                labelFillerConteiner.addComponent(createLabel(device.toString(), labelTitleFontSize));
                labelFillerConteiner.addComponent(createLabel(device.getDescription(), labelTextFontSize));
            }
        }
    }

    private static JLabel createLabel(String text, int fontSize) {
        JLabel label = new JLabel(text);
        label.setFont(new Font("Tahoma", Font.PLAIN, fontSize));
        return label;
    }

}
