package util;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import test.Teste;

import xml.DeviceXml;
import xml.DeviceXmls;

/**
 * The input and output devices of devices.xml, read once from the working directory when the
 * class is first used. When the file can't be read, the error is logged and both lists stay empty.
 */
public class Config {

    public static final List<DeviceXml> inputDevices = new ArrayList<>();
    public static final List<DeviceXml> outputDevices = new ArrayList<>();

    static {
        try {
            DeviceXmls deviceXmls = Teste.unmarshalDevices();
            inputDevices.addAll(deviceXmls.getInputDevicesXml());
            outputDevices.addAll(deviceXmls.getOutputDevicesXml());
        } catch (JAXBException ex) {
            Logger.getLogger(Config.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
