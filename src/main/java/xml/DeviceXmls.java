package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root deviceXmls of devices.xml: its input and its output devices.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DeviceXmls {

    @XmlElementWrapper(name = "inputDevicesXml")
    @XmlElement(name = "deviceXml")
    private List<DeviceXml> inputDevicesXml = new ArrayList<>();

    @XmlElementWrapper(name = "outputDevicesXml")
    @XmlElement(name = "deviceXml")
    private List<DeviceXml> outputDevicesXml = new ArrayList<>();

    public List<DeviceXml> getInputDevicesXml() {
        return inputDevicesXml;
    }

    public List<DeviceXml> getOutputDevicesXml() {
        return outputDevicesXml;
    }

    /**
     * Every entry in document order: the input devices, then the output devices.
     */
    public List<DeviceXml> getDeviceXml() {
        List<DeviceXml> deviceXml = new ArrayList<>(inputDevicesXml);
        deviceXml.addAll(outputDevicesXml);
        return deviceXml;
    }

}
