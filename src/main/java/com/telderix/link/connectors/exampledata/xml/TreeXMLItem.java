/*
 * JAXB node for an `<item>` element with mixed content, meaning free text interleaved with nested
 * `<item>` elements, plus a required level attribute. TreeXMLFileService uses getValue as the
 * item's name and getChildItems to recurse into the hierarchy.
 */
package com.telderix.link.connectors.exampledata.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	    "content"
	})
@XmlRootElement(name = "item")
	public class TreeXMLItem {

	    // Holds text pieces as String and nested elements as TreeXMLItem, in document order. For
	    // example, `<item level="a">Pump<item level="b">Motor</item></item>` gives ["Pump", item].
	    @XmlElementRef(name = "item", type = TreeXMLItem.class, required = false)
	    @XmlMixed
	    protected List<Object> content;
	    // The adapter collapses runs of whitespace in the attribute and trims its ends.
	    @XmlAttribute(name = "level", required = true)
	    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	    @XmlSchemaType(name = "NCName")
	    protected String level;
	    /**
	     * Gets the value of the content property.
	     */
	    public List<Object> getContent() {
	        if (content == null) {
	            content = new ArrayList<Object>();
	        }
	        return this.content;
	    }
	    /**
	     * Gets the value of the level property.
	     */
	    public String getLevel() {
	        return level;
	    }

	    /**
	     * Sets the value of the level property.
	     */
	    public void setLevel(String value) {
	        this.level = value;
	    }

	    // Keeps only content entries whose runtime class is exactly TreeXMLItem, skipping the text
	    // pieces.
	    public List<TreeXMLItem> getChildItems(){
	    	ArrayList<TreeXMLItem> items = new ArrayList<TreeXMLItem>();
	    	for (Object child : content) {
	    	   if(child.getClass() == TreeXMLItem.class){
	    		   items.add((TreeXMLItem)child);
	    	   }
	    	}
	    	return items;
	    	
	    }
	    
	    // Joins the text pieces that are not blank, without trimming them, so surrounding newlines
	    // remain. Whitespace-only pieces, such as indentation between child elements, are dropped,
	    // and callers trim the result.
	    public String getValue(){
	    	String value = "";
	    	for (Object child : content) {
	    	   if(child.getClass() == String.class && !((String)child).trim().isEmpty()){
	    		   value += (String)child;
	    	   }
	    	}
	    	return value;
	    } 
	}
