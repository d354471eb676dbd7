package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One deviceXml entry of devices.xml: a device that a pin slot can be set to, with the numeric
 * code that is written into the UICR word.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DeviceXml {

    private int id;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The device's name, as the combos and the device legend show it.
     */
    @Override
    public String toString() {
        return name;
    }

}
