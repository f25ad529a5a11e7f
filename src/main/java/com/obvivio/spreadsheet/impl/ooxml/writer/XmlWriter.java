package com.obvivio.spreadsheet.impl.ooxml.writer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;

/**Writes the XML of one part of the package as a stream. Element and attribute names are
 * the toString() of the enums given, so an enum can map a name such as r_id to r:id.
 * Values are escaped so that a reader gets them back unchanged.
 */
public class XmlWriter
{
	private final OutputStream stream;
	private final java.io.Writer out;
	private final ArrayList<ElementInfo> elements = new ArrayList<ElementInfo>();
	//Output held back while provisional elements have nothing written inside them.
	private final StringBuilder held = new StringBuilder();
	//The index in elements of the outermost provisional element held back, or -1.
	private int heldIndex = -1;
	//Whether the last start tag is still open for attributes.
	private boolean isTagOpen;
	private boolean isClosed;

	XmlWriter(OutputStream stream)
	{
		this.stream = stream;
		// UTF-8 matches the declaration that startDocument writes. The writer buffers, so raw
		// bytes must flush it before going to the stream.
		this.out = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
	}

	/**Write the XML declaration and open the root element, leaving its start tag open for attributes.
	 */
	public void startDocument(Enum<?> root) throws IOException
	{
		write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		startElement(root);
	}

	/**Close every element still open and flush the output.
	 */
	public void finishDocument() throws IOException
	{
		while (!elements.isEmpty())
		{
			// Closes the innermost element each time. Provisional elements still held with nothing
			// inside them are dropped here too.
			finishElement(elements.get(elements.size() - 1).element);
		}
		// Flushes only; close ends the part and closes the stream.
		out.flush();
	}

	public void startElement(Enum<?> element) throws IOException
	{
		materialize();
		start(element);
	}

	/**Start an element that is written only once an attribute, a child element or text is
	 * written inside it. If it is finished first, nothing of it is written.
	 */
	public void startProvisionalElement(Enum<?> element) throws IOException
	{
		// Only the outermost provisional element sets heldIndex. Nested ones share the held
		// buffer, so one materialize writes them all.
		if (heldIndex < 0)
		{
			heldIndex = elements.size();
		}
		start(element);
	}

	public void finishElement(Enum<?> element) throws IOException
	{
		// Elements must be finished innermost first. The assert checks the name only when
		// assertions are enabled.
		ElementInfo info = elements.remove(elements.size() - 1);
		assert info.element == element : "Finishing " + element + " inside " + info.element;
		if (heldIndex >= 0)
		{
			//Only provisional elements with nothing inside them are held back: drop this one.
			held.setLength(info.heldLength);
			isTagOpen = info.wasTagOpen;
			// After removal, the size equals the outermost held element's index, so later output
			// goes straight to out.
			if (heldIndex == elements.size())
			{
				heldIndex = -1;
			}
		}
		else if (isTagOpen)
		{
			// An element with nothing inside is written as an empty-element tag.
			write("/>");
			isTagOpen = false;
		}
		else
		{
			write("</");
			write(element.toString());
			write(">");
		}
	}

	/**Write an element with one attribute and nothing inside it.
	 */
	public void writeElement(Enum<?> element, Enum<?> attribute, String value) throws IOException
	{
		startElement(element);
		writeAttribute(attribute, value);
		finishElement(element);
	}
	public void writeElement(Enum<?> element, Enum<?> attribute, int value) throws IOException
	{
		writeElement(element, attribute, Integer.toString(value));
	}
	public void writeElement(Enum<?> element, Enum<?> attribute, double value) throws IOException
	{
		writeElement(element, attribute, toString(value));
	}
	public void writeElement(Enum<?> element, Enum<?> attribute, boolean value) throws IOException
	{
		writeElement(element, attribute, toString(value));
	}
	public void writeElement(Enum<?> element, Enum<?> attribute, Enum<?> value) throws IOException
	{
		writeElement(element, attribute, value == null ? null : value.toString());
	}

	/**Write an attribute of the open start tag; a null value leaves the attribute out.
	 */
	public void writeAttribute(Enum<?> attribute, String value) throws IOException
	{
		if (value != null)
		{
			writeUnescapedAttribute(attribute, escape(value, true));
		}
	}
	/**Same as {@link #writeAttribute(Enum, String)}, but leaves the attribute out when the value is the default.
	 */
	public void writeAttribute(Enum<?> attribute, String value, String defaultValue) throws IOException
	{
		if (value != null && !value.equals(defaultValue))
		{
			writeAttribute(attribute, value);
		}
	}
	public void writeAttribute(Enum<?> attribute, int value) throws IOException
	{
		writeUnescapedAttribute(attribute, Integer.toString(value));
	}
	public void writeAttribute(Enum<?> attribute, int value, int defaultValue) throws IOException
	{
		if (value != defaultValue)
		{
			writeAttribute(attribute, value);
		}
	}
	public void writeAttribute(Enum<?> attribute, long value) throws IOException
	{
		writeUnescapedAttribute(attribute, Long.toString(value));
	}
	public void writeAttribute(Enum<?> attribute, double value) throws IOException
	{
		writeUnescapedAttribute(attribute, toString(value));
	}
	public void writeAttribute(Enum<?> attribute, double value, double defaultValue) throws IOException
	{
		// NaN never equals the default, so a NaN value is always written.
		if (value != defaultValue)
		{
			writeAttribute(attribute, value);
		}
	}
	public void writeAttribute(Enum<?> attribute, boolean value) throws IOException
	{
		writeUnescapedAttribute(attribute, toString(value));
	}
	public void writeAttribute(Enum<?> attribute, boolean value, boolean defaultValue) throws IOException
	{
		if (value != defaultValue)
		{
			writeAttribute(attribute, value);
		}
	}
	/**Write the value's toString(); a null value leaves the attribute out.
	 */
	public void writeAttribute(Enum<?> attribute, Enum<?> value) throws IOException
	{
		if (value != null)
		{
			writeAttribute(attribute, value.toString());
		}
	}
	/**Write a date and time as yyyy-MM-ddTHH:mm:ss; a null value leaves the attribute out.
	 */
	public void writeAttribute(Enum<?> attribute, Calendar value) throws IOException
	{
		if (value != null)
		{
			// The fields come from the calendar's own time zone, and no zone designator is
			// written.
			writeUnescapedAttribute(attribute, String.format("%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS", value));
		}
	}
	/**Write an attribute whose value needs no escaping; a null value leaves the attribute out.
	 */
	public void writeUnescapedAttribute(Enum<?> attribute, String value) throws IOException
	{
		if (value != null)
		{
			// An attribute makes held provisional elements real, so their held text is written
			// first. The assert catches an attribute after text or a child.
			materialize();
			assert isTagOpen : "Attribute " + attribute + " is not inside a start tag";
			write(" ");
			write(attribute.toString());
			write("=\"");
			write(value);
			write("\"");
		}
	}

	/**Write text inside the current element; null writes nothing.
	 */
	public void writeText(String text) throws IOException
	{
		if (text != null)
		{
			writeUnescapedText(escape(text, false));
		}
	}
	public void writeUnescapedText(String text) throws IOException
	{
		if (text != null)
		{
			// Text also makes held provisional elements real before their start tags close.
			materialize();
			closeStartTag();
			write(text);
		}
	}

	public void writeNewline() throws IOException
	{
		closeStartTag();
		write("\n");
	}

	/**Write raw bytes, for a part that holds no XML.
	 */
	public void writeBinaryData(byte[] buf, int len) throws IOException
	{
		assert elements.isEmpty() : "Binary data inside XML";
		// Flushing first puts the text already written ahead of the raw bytes.
		out.flush();
		stream.write(buf, 0, len);
	}

	/**End the part. Closing again does nothing.
	 */
	public void close() throws IOException
	{
		if (!isClosed)
		{
			isClosed = true;
			// Closing the writer also closes the wrapped stream.
			out.close();
		}
	}

	private void start(Enum<?> element) throws IOException
	{
		// heldLength is taken before closeStartTag writes the parent's ">", so dropping this
		// element also takes that ">" back.
		ElementInfo info = new ElementInfo(element, held.length(), isTagOpen);
		closeStartTag();
		write("<");
		write(element.toString());
		elements.add(info);
		isTagOpen = true;
	}

	private void closeStartTag() throws IOException
	{
		if (isTagOpen)
		{
			write(">");
			isTagOpen = false;
		}
	}

	//Something is written inside the provisional elements, so write them out.
	private void materialize() throws IOException
	{
		if (heldIndex >= 0)
		{
			heldIndex = -1;
			// Held text is written in order, then cleared, so held is empty whenever heldIndex is
			// -1.
			out.append(held);
			held.setLength(0);
		}
	}

	private void write(String s) throws IOException
	{
		if (heldIndex >= 0)
		{
			held.append(s);
		}
		else
		{
			out.write(s);
		}
	}

	//Integral values are written without a fraction, for example 3.0 as "3".
	private static String toString(double value)
	{
		// The cast truncates and saturates. 3.0 gives "3", 2.5 gives "2.5", 1e20 gives "1.0E20",
		// -0.0 gives "0" and NaN gives "NaN".
		long integral = (long) value;
		return integral == value ? Long.toString(integral) : Double.toString(value);
	}

	private static String toString(boolean value)
	{
		// Booleans are written as "1" and "0".
		return value ? "1" : "0";
	}

	/**Escape markup characters. CR, and in attributes also tab, newline and quote, are written as
	 * references, since a parser would otherwise normalise them. Characters that XML 1.0 does not
	 * allow are dropped.
	 */
	private static String escape(String value, boolean isAttribute)
	{
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); ++i)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '\r':
					sb.append("&#13;");
					break;
				case '"':
					sb.append(isAttribute ? "&quot;" : "\"");
					break;
				case '\t':
					sb.append(isAttribute ? "&#9;" : "\t");
					break;
				case '\n':
					sb.append(isAttribute ? "&#10;" : "\n");
					break;
				default:
					if (Character.isSurrogate(c))
					{
						//Only a whole surrogate pair is a character.
						if (Character.isHighSurrogate(c) && i + 1 < value.length() && Character.isLowSurrogate(value.charAt(i + 1)))
						{
							sb.append(c).append(value.charAt(++i));
						}
					}
					else if (c >= 0x20 && c < 0xFFFE)
					{
						// Control characters below 0x20 other than tab, newline and CR are left
						// out, and so are U+FFFE and U+FFFF.
						sb.append(c);
					}
					break;
			}
		}
		return sb.toString();
	}

	private static class ElementInfo
	{
		private final Enum<?> element;
		//The length of the held output before this element started.
		private final int heldLength;
		//Whether the start tag of the parent was still open when this element started.
		private final boolean wasTagOpen;
		ElementInfo(Enum<?> element, int heldLength, boolean wasTagOpen)
		{
			this.element = element;
			this.heldLength = heldLength;
			this.wasTagOpen = wasTagOpen;
		}
	}
}
