package com.obvivio.spreadsheet.impl.ooxml.reader;

import java.io.IOException;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;

/**
 * Pull reader over one XML entry that maps element and attribute local names onto enum constants.
 * The iterators skip names with no matching constant instead of reporting them.
 */
public class XmlReader<Element extends Enum, Attribute extends Enum>
{
	/**
	 * State of the innermost open element. It starts as the level of the document's first element,
	 * so childElements() first visits that element's children.
	 */
	private ElementInfo elemInfo = new ElementInfo(null);
	private final ZipReader zipReader;
	private final Class<Element> elementClass;
	private final Class<Attribute> attributeClass;
	private final StringBuffer tmpBuf = new StringBuffer();

	XmlReader(ZipReader zipReader, Class<Element> elementClass, Class<Attribute> attributeClass) 
		throws XMLStreamException
	{
		this.zipReader = zipReader;
		this.elementClass = elementClass;
		this.attributeClass = attributeClass;
		

		//Advance to the first element.
		while( zipReader.next() != XMLStreamConstants.START_ELEMENT );
	}
	
	public void close() throws XMLStreamException, IOException
	{
		// Closes only this entry's stream. The zip itself stays open for further entries.
		zipReader.closeEntry();
	}
	
	/**Get an iterable of all the elements immediately inside the current 
	 * element. The elements must be of kinds allowed by the current element.
	 * Note that the iterator is a shared object, so it should be finished 
	 * with before iterating again from another level of XML tags.
	 */
	public Iterable<Element> childElements()
	{
		return childElements(null);
	}
	/**Same as {@link #childElements()}, but filters on a particular kind of element.
	 * @param kind the kind of element to return, or null for all kinds.
	 * @return the elements immediately inside the current element, filtered by kind.
	 */
	public Iterable<Element> childElements(Element kind)
	{
		assert ! elemInfo.isValidElemIter;
		// Each nesting level keeps one iterator and resets it rather than allocating a new one, so
		// a second loop at the same level restarts the shared object.
		if (elemInfo.elemIter == null)
		{
			elemInfo.elemIter = new ElementIterator(elemInfo, kind);
		}
		else
		{
			elemInfo.elemIter.reset(kind);
		}
		return elemInfo.elemIter;
	}

	/**Same as {@link #attributes(Enum)}, but doesn't filter on a particular kind of attribute.
	 * The attributes must be of kinds allowed by the current element.
	 * Note that the iterator is a shared object, so it should be finished 
	 * with before iterating again from another level of XML tags.
	 */
	public Iterable<Attribute> attributes()
	{
		return attributes(null);
	}
	/**Iterate over the attributes of the current element, filtered by kind.
	 * @param kind the kind of attribute to return, or null for all kinds.
	 * @return the matching attributes of the current element.
	 */
	public Iterable<Attribute> attributes(Attribute kind)
	{
		// The previous attribute loop at this level must have run until hasNext() returned false,
		// since that is what clears the flag.
		assert ! elemInfo.isValidAttrIter;
		if (elemInfo.attrIter == null)
		{
			elemInfo.attrIter = new AttributeIterator(elemInfo, kind);
		}
		else
		{
			elemInfo.attrIter.reset(kind);
		}
		return elemInfo.attrIter;
	}
	
	/**Get the contents of the current element. Must be called when the stream is 
	 * sitting on a start element, or while iterating attributes, in which case the 
	 * value of the current attribute is returned.
	 * Character data, CDATA sections and entity references are collected; comments
	 * and processing instructions are skipped. A nested start element causes an
	 * XMLStreamException.
	 * @return text content of the element, or an empty string if there is none (for the case <t/>). 
	 */
	public String getText()
	throws XMLStreamException
	{
		// tmpBuf is reused across calls. toString() copies, so later calls don't change the
		// returned text.
		getText(tmpBuf);
		return tmpBuf.toString();
	}
	/**	Same as getText(), but for text nodes that only
	 *  contain "0" or "1" for boolean. 
	 *  @return true if the tag contains the contents "1" or "true" (case insensitive), false otherwise.  
	 */
	public boolean getBoolean() throws XMLStreamException
	{
		String text = getText();
		// Only "1" and "true" in any case count. "0", "false", "" and padded values all give
		// false.
		return "true".equalsIgnoreCase(text) || "1".equals(text);
	}
	/**	Same as getText(), but for integer contents.
	 *  @return an integer with the contents of the element, which currently must be non-empty (and conform to Integer.valueOf(.))  
	 */
	public int getInt() throws XMLStreamException
	{
		// Nothing is trimmed, so "" or " 5" throws NumberFormatException.
		return Integer.valueOf(getText());
	}
	/**Write the contents of the current element (or the value of the current attribute)
	 * into the given buffer, consuming the element up to and including its end element.
	 */
	private void getText(StringBuffer result)
	throws XMLStreamException
	{
		result.setLength(0);
		// While an attribute loop is active, text comes from the current attribute and the stream
		// is not advanced. Finish the attribute loop before reading the element's own text.
		if (elemInfo.isValidAttrIter)
		{
			result.append(elemInfo.attrIter.getText());
		}
		else
		{
			if( zipReader.getEventType() != XMLStreamConstants.START_ELEMENT )
			{
				throw new XMLStreamException("parser must be on START_ELEMENT to read next text",
						zipReader.getLocation());
			}
			int eventType;
			
			// SPACE events are kept, so "<t> a </t>" yields " a ".
			while( (eventType = zipReader.next()) != XMLStreamConstants.END_ELEMENT )
			{
				switch( eventType )
				{
					case XMLStreamConstants.PROCESSING_INSTRUCTION:
					case XMLStreamConstants.COMMENT:
						continue;
					case XMLStreamConstants.CHARACTERS:
					case XMLStreamConstants.CDATA:
					case XMLStreamConstants.ENTITY_REFERENCE:
					case XMLStreamConstants.SPACE:
					{
						result.append(zipReader.getTextCharacters(), zipReader.getTextStart(), zipReader.getTextLength());
						continue;
					}
					case XMLStreamConstants.START_ELEMENT:
	                    throw new XMLStreamException("element text content may not contain START_ELEMENT", zipReader.getLocation());
	                case XMLStreamConstants.END_DOCUMENT:
	                    throw new XMLStreamException(
	                            "unexpected end of document when reading element text content", zipReader.getLocation());
	                default:
	                    throw new XMLStreamException("Unexpected event type " + eventType,
	                            zipReader.getLocation());
				}
			}
            // The end tag has been consumed. Closing the level returns to the parent, so an
            // enclosing childElements() loop continues with the next sibling.
            popElemInfo(eventType);
		}
	}
	
	/**
	 * Moves the stream one event and keeps the level chain in step. On a start tag it returns the
	 * enclosing level and makes the new level current. On an end tag it returns the level just
	 * closed. Otherwise it returns the current level.
	 */
	private ElementInfo advance()
	throws XMLStreamException
	{
		switch( zipReader.next() )
		{
			case XMLStreamConstants.START_ELEMENT:
			{
				return pushElemInfo(XMLStreamConstants.START_ELEMENT);
			}
			case XMLStreamConstants.END_ELEMENT:
			{
				return popElemInfo(XMLStreamConstants.END_ELEMENT);
			}
			default:
			{
				elemInfo.eventType = zipReader.getEventType();
				return elemInfo;
			}
		}
	}
	//////////////////////////////////////
	//Machinery for nested element iterators.
	//Since the stream reader we use is a forward-only stream, we need to keep extra information around to enable fast nested loops.
	//Each nesting level keeps its own iterators and state, reused as the reader moves in and out of elements.
	//The user is responsible for not using an iterator after navigating away from its corresponding parent. 
	private class ElementInfo
	{
		private final ElementInfo parent;
		private ElementInfo child = null;
		private int eventType = -1;
		private ElementIterator elemIter = null;
		private boolean isValidElemIter = false;
		private AttributeIterator attrIter = null;
		private boolean isValidAttrIter = false;
		private boolean isValid = true;
		ElementInfo(ElementInfo parent)
		{
			this.parent = parent;
		}
	}
	private ElementInfo pushElemInfo(int eventType)
	{
		//Push.
		ElementInfo containing = elemInfo;
		{
			//On push, reuse the child if it was already allocated.
			containing.eventType = eventType;
			if (containing.child == null)
			{
				containing.child = new ElementInfo(containing);
			}
		}
		elemInfo = containing.child;
		{
			//Leave eventType, isValidElemIter, etc. untouched; they may still hold values.
			elemInfo.isValid = true;
		}
		return containing;
	}
	private ElementInfo popElemInfo(int eventType) 
	{
		//Pop element.
		ElementInfo containing = elemInfo;
		{
			// Marking the level invalid ends any element loop over it. Clearing the flags lets the
			// next element at this depth start fresh loops.
			containing.isValid = false;
			containing.eventType = eventType;
			containing.isValidElemIter = false;
			containing.isValidAttrIter = false;
		}
		elemInfo = containing.parent;
		return containing;
	}
	
	private class ElementIterator implements Iterable<Element>, Iterator<Element>
	{
		private boolean alreadyLooked;
		private Element oneKind;
		private final ElementInfo myInfo;
		private Element element;
		
		ElementIterator(ElementInfo myInfo, Element e)
		{
			this.myInfo = myInfo;
			reset(e);
		}
		void reset(Element oneKind)
		{
			this.alreadyLooked = false;
			this.oneKind = oneKind;
		}

		@Override
		public boolean hasNext()
		{
			try
			{
				// alreadyLooked makes repeated hasNext() calls return the same answer until next()
				// consumes the found element.
				if( ! alreadyLooked )
				{
					// Children the caller doesn't read are walked through here. Their events
					// belong to deeper levels, so advance() returns another level until the stream
					// is back at this one.
					while(true)
					{
						//Stop once this element has been closed.
						if( ! myInfo.isValid )
						{
							break;
						}
						//advance() returns myInfo only for events directly inside this element.
						if( advance() == myInfo && myInfo.eventType == XMLStreamConstants.START_ELEMENT )
						{
							//Ensure that the new element is of appropriate type.
							element = getElementEnum(zipReader.getNamespaceURI(), zipReader.getLocalName());
							// Children with no matching constant, or of a kind other than the
							// filter, are stepped over.
							if( element != null && (oneKind == null || element == oneKind) )
							{
								break;
							}
						}
					} 
					alreadyLooked = true;
				}
				if( ! myInfo.isValid )
				{
					myInfo.isValidElemIter = false;
				}
				return myInfo.isValid;
			}
			catch (XMLStreamException e)
			{
				// Iterator methods cannot throw checked exceptions, so stream errors surface
				// unchecked.
				throw new UndeclaredThrowableException(e);
			}
		}
		private Element getElementEnum(String namespaceUri, String localName)
		{
			try
			{
				// Matching uses the local name only; the namespace is not consulted. Unknown names
				// give null.
				return (Element) Enum.valueOf(elementClass, localName);
			}
			catch (IllegalArgumentException e)
			{
				return null;
			}
		}
		@Override
		public Element next()
		{
			if (hasNext() == false)
			{
				throw new NoSuchElementException("There are no more elements.");
			}
			alreadyLooked = false;
			return element;
		}
		@Override
		public void remove()
		{
			throw new UnsupportedOperationException("Remove is not supported on this iterator.");
		}
		@Override
		public Iterator<Element> iterator()
		{
			return this;
		}
	}
	private class AttributeIterator implements Iterable<Attribute>, Iterator<Attribute>
	{
		private boolean alreadyLooked;
		private Attribute oneKind;
		private final ElementInfo myInfo;
		private int pos;
		private Attribute attr;

		AttributeIterator(ElementInfo myInfo, Attribute e)
		{
			this.myInfo = myInfo;
			reset(e);
		}
		void reset(Attribute oneKind)
		{
			// Set on reset so getText() reads attribute values from the start of the loop. It is
			// cleared once hasNext() finds no more attributes.
			this.myInfo.isValidAttrIter = true;
			this.alreadyLooked = false;
			this.oneKind = oneKind;
			// pos is pre-incremented, so -1 makes the first check use index 0.
			this.pos = -1;
			this.attr = null;
		}
		String getText()
		{
			return zipReader.getAttributeValue(pos);
		}

		@Override
		public boolean hasNext()
		{
			if( ! alreadyLooked )
			{
				attr = null;
				// The attribute count refers to the stream's current event. The loop must
				// therefore run while the stream is on the element's start tag, before any child
				// or text is read.
				while(++pos < zipReader.getAttributeCount())
				{
					attr = getAttributeEnum(zipReader.getAttributePrefix(pos), zipReader.getAttributeLocalName(pos));
					if(attr != null && (oneKind == null || attr == oneKind))
					{
						break;
					}
					attr = null;
				}
				alreadyLooked = true;
			}
			if(attr == null)
			{
				// Ends attribute mode, so later getText() calls read the element's content again.
				myInfo.isValidAttrIter = false;
			}
			return myInfo.isValidAttrIter;
		}
		//A prefixed attribute such as r:id maps to the constant r_id.
		private Attribute getAttributeEnum(String prefix, String localName)
		{
			try
			{
				return (Attribute) Enum.valueOf(attributeClass, prefix == null || prefix.isEmpty() ? localName : prefix + "_" + localName);
			}
			catch (IllegalArgumentException e)
			{
				return null;
			}
		}
		@Override
		public Attribute next()
		{
			if (hasNext() == false)
			{
				throw new NoSuchElementException("There are no more attributes.");
			}
			alreadyLooked = false;
			return attr;
		}
		@Override
		public void remove()
		{
			throw new UnsupportedOperationException("Remove is not supported on this iterator.");
		}
		@Override
		public Iterator<Attribute> iterator()
		{
			return this;
		}
	}
}
