/*
 * JAXB root type for an `<equipment>` document, holding the top-level `<item>` elements that
 * TreeXMLFileService walks to build the asset tree.
 */
package com.telderix.link.connectors.exampledata.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	    "items"
	})
@XmlRootElement(name = "equipment")
	public class TreeXMLEquipment {

	    @XmlElement(required = true, name = "item")
	    protected List<TreeXMLItem> items;

	    // Creates the list lazily, so a document with no items yields an empty list instead of
	    // null.
	    public List<TreeXMLItem> getItems() {
	        if (items == null) {
	            items = new ArrayList<TreeXMLItem>();
	        }
	        return items;
	    }
	}
