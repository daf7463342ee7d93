/*
 * Turns the supervisor's component configuration XML from a stream into a
 * SupervisorComponentConfigList by unmarshalling it through a StAX reader that has DTD support and
 * external entities switched off.
 */
package com.telderix.supervisor.core.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the supervisor's component configuration file (configuration.xml).
 */
public class JAXBParser {
    /**
     * Private, since the class has only static members.
     */
    private JAXBParser() {}

    /**
     * Unmarshals the component list from the stream, then closes the stream.
     */
    public static SupervisorComponentConfigList readConfig(InputStream inputStream) throws JAXBException {
        // Closes the passed stream on every path, failures included.
        try (InputStream xmlFile = inputStream) {
            Unmarshaller unmarshaller = JAXBContext.newInstance(SupervisorComponentConfigList.class).createUnmarshaller();
            // Parse without DTDs or external entities
            XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(xmlFile);
            return (SupervisorComponentConfigList) unmarshaller.unmarshal(xmlReader);
        } catch (XMLStreamException | IOException e) {
            // Stream and I/O errors are wrapped so callers handle only the declared JAXBException.
            throw new JAXBException(e);
        }
    }
}
