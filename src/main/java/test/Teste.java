/*
 * Builds a JAXB context for DeviceXmls, reads a device document from devices.xml in the working
 * directory and prints the description of the fifth element in the list returned by getDeviceXml.
 * main calls unmarshalDevices, which creates a new context and unmarshaller on each call and
 * returns the root object cast to DeviceXmls. Errors are not caught here: a parse failure, an
 * unmatched mapping or a short list surfaces as an exception thrown out of main.
 */
package test;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.SAXException;

import xml.DeviceXmls;

/**
 * Holds no state. Both methods are static and each call to unmarshalDevices starts from scratch.
 */
public class Teste {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws ParserConfigurationException, SAXException, IOException, JAXBException {
        // get(4) is the fifth entry. Fewer than five entries throw IndexOutOfBoundsException.
        System.out.println(unmarshalDevices().getDeviceXml().get(4).getDescription());
    }

    /**
     * Returns the unmarshalled root as DeviceXmls. The cast throws ClassCastException if the
     * document's root element is bound to a different class reachable from DeviceXmls.
     */
    public static DeviceXmls unmarshalDevices() throws JAXBException {
        // The context takes its mapping from the annotations on DeviceXmls and on every class it
        // references. Building it is the costly step, and it is repeated on each call.
        JAXBContext jaxbContext = JAXBContext.newInstance(DeviceXmls.class);
        // An Unmarshaller is not thread-safe, so each call gets its own. A JAXBContext, by
        // contrast, can be shared between threads.
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

        // An inline device document with eleven input entries and two output entries. Pulse
        // appears twice, and only the first two entries carry type="sensor". As built, get(4) on
        // its input list would be the second Pulse entry.
        StringReader reader = new StringReader("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<deviceXmls>   \n"
                + "\t<inputDevicesXml> \n"
                + "\t\t<deviceXml type=\"sensor\">  \n"
                + "\t\t\t<name>PIR</name> \n"
                + "\t\t\t<description>Passive infra-red sensor</description>  \n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml> \n"
                + "\t\t<deviceXml type=\"sensor\">  \n"
                + "\t\t\t<name>Photo</name> \n"
                + "\t\t\t<description>Photo light sensitive resistor</description>\n"
                + "\t\t\t<ioClass>input</ioClass> \t\t\n"
                + "\t\t</deviceXml> \n"
                + "\t\t<deviceXml>  \n"
                + "\t\t\t<name>Sound</name> \n"
                + "\t\t\t<description>Sound sensor</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml> \n"
                + "\t\t<deviceXml>  \n"
                + "\t\t\t<name>Pulse</name> \n"
                + "\t\t\t<description>Heart rate pulse sensor</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>  \n"
                + "\t\t\t<name>Pulse</name> \n"
                + "\t\t\t<description>Heart rate pulse sensor</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>  \n"
                + "\t\t\t<name>Laser</name> \n"
                + "\t\t\t<description>Laser sensor module</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>  \t    \n"
                + "\t\t\t<name>UDS</name> \n"
                + "\t\t\t<description>Ultrasonic distance Sensor</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>  \t    \n"
                + "\t\t\t<name>Temp</name> \n"
                + "\t\t\t<description>Temperature sensor module</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>  \t    \n"
                + "\t\t\t<name>Tilt</name> \n"
                + "\t\t\t<description>Tilt switch module</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>  \t    \n"
                + "\t\t\t<name>TempH</name> \n"
                + "\t\t\t<description>Temperature and humidity sensor module</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>  \t    \n"
                + "\t\t\t<name>Rot</name> \n"
                + "\t\t\t<description>Rotary encoder module</description>\n"
                + "\t\t\t<ioClass>input</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t</inputDevicesXml>\n"
                + "\t<outputDevicesXml>\n"
                + "\t\t<deviceXml>\n"
                + "\t\t\t<name>Re</name> \n"
                + "\t\t\t<description>5V Relay Module</description>\n"
                + "\t\t\t<ioClass>output</ioClass>\t\t\n"
                + "\t\t</deviceXml>\n"
                + "\t\t<deviceXml>\n"
                + "\t\t\t<name>buzz</name> \n"
                + "\t\t\t<description>Active buzzer module</description>\n"
                + "\t\t\t<ioClass>output</ioClass>\t\t\n"
                + "\t\t</deviceXml> \n"
                + "\t</outputDevicesXml>\n"
                + "</deviceXmls> ");
        // The result comes from devices.xml, resolved against the working directory. A missing
        // file or a document that doesn't match the mapping raises JAXBException.
        // Read as a StreamSource: unmarshal(File) turns a missing file into IllegalArgumentException.
        return (DeviceXmls) unmarshaller.unmarshal(new StreamSource(new File("devices.xml")));
    }

}
