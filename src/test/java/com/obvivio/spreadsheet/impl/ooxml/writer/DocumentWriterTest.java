package com.obvivio.spreadsheet.impl.ooxml.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.PackageFactory;
import com.obvivio.spreadsheet.impl.ooxml.RelationshipType;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

class DocumentWriterTest
{
	enum Element { root, item, inner }

	enum Attribute
	{
		v, r_id;

		@Override
		public String toString()
		{
			return name().replace('_', ':');
		}
	}

	private static final RelationshipType TYPE = PackageFactory.createRelationshipType("urn:test");

	private final List<String> written = new ArrayList<String>();

	@Test
	void escapedTextAndAttributesReadBackUnchanged() throws Exception
	{
		String value = "a\tb\nc\r\nd \"<&>\u0001' \uD83D\uDE00";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlWriter xml = new XmlWriter(out);
		xml.startDocument(Element.root);
		xml.writeAttribute(Attribute.v, value);
		xml.writeText(value);
		xml.finishDocument();

		XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new ByteArrayInputStream(out.toByteArray()));
		reader.nextTag();
		String expected = value.replace("\u0001", "");
		assertEquals(expected, reader.getAttributeValue(0));
		assertEquals(expected, reader.getElementText());
	}

	@Test
	void provisionalElementsAreWrittenOnlyWithSomethingInside() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlWriter xml = new XmlWriter(out);
		xml.startDocument(Element.root);
		xml.startProvisionalElement(Element.item);
		xml.writeNewline();
		xml.startProvisionalElement(Element.inner);
		xml.finishElement(Element.inner);
		xml.finishElement(Element.item);
		xml.startProvisionalElement(Element.item);
		xml.startProvisionalElement(Element.inner);
		xml.writeAttribute(Attribute.r_id, 2.0);
		xml.writeAttribute(Attribute.v, 1, 1);
		xml.finishElement(Element.inner);
		xml.finishDocument();

		String text = out.toString(StandardCharsets.UTF_8);
		assertEquals("<root><item><inner r:id=\"2\"/></item></root>", text.substring(text.indexOf("<root")));
	}

	@Test
	void partsAreWrittenDepthFirstAndOnceEach() throws Exception
	{
		Map<String, String> zip = write(false, root -> root.addRelatedWrite(new Part("a", context -> {
			context.addRelatedWrite(new Part("b", child -> child.addRelatedWrite(new Part("c", null), TYPE, "../c.xml")), TYPE, "sub/b.xml");
			// The same part again, by an absolute path: the first writer stays.
			context.addRelatedWrite(new Part("b again", null), TYPE, "/x/sub/b.xml");
			context.addRelatedWrite(new Part(null, null), TYPE, "empty.xml");
			context.addRelationship(TYPE, "http://example.com/?a=1&b=2", true);
			context.addRelatedWrite(new Part("styles", null), TYPE, "styles.xml");
		}), TYPE, "/x/a.xml"));

		assertEquals(List.of("a", "b", "c", "styles"), written);
		assertTrue(zip.get("x/sub/b.xml").contains("<root v=\"b\">"));
		assertFalse(zip.containsKey("x/empty.xml"));
		String relationships = zip.get("x/_rels/a.xml.rels");
		assertTrue(relationships.contains("Id=\"rId1\" Type=\"urn:test\" Target=\"sub/b.xml\""));
		assertTrue(relationships.contains("Id=\"rId2\" Type=\"urn:test\" Target=\"sub/b.xml\""));
		assertFalse(relationships.contains("empty.xml"));
		assertTrue(relationships.contains("Target=\"http://example.com/?a=1&amp;b=2\" TargetMode=\"External\""));
		assertTrue(zip.get("x/sub/_rels/b.xml.rels").contains("Target=\"../c.xml\"") && zip.containsKey("x/c.xml"));
		assertTrue(zip.get("_rels/.rels").contains("Target=\"x/a.xml\""));
		String contentTypes = zip.get("[Content_Types].xml");
		assertTrue(contentTypes.contains("<Override PartName=\"/x/sub/b.xml\" ContentType=\"test/b\"/>"));
		assertFalse(contentTypes.contains("empty.xml"));
	}

	@Test
	void flushedPartsStayOpenUntilFinish() throws Exception
	{
		Map<String, String> zip = write(true, root -> {
			root.addRelatedWrite(new Part("a", null), TYPE, "/a.xml");
			root.addRelatedWrite(new Part("b", null), TYPE, "/b.xml");
		});

		assertEquals(List.of("flush a", "flush b", "a", "b"), written);
		assertTrue(zip.get("a.xml").endsWith("<root v=\"a\"><item/></root>"));
		assertTrue(zip.get("b.xml").endsWith("<root v=\"b\"><item/></root>"));
	}

	private Map<String, String> write(boolean flush, Consumer<Context> registration) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AbstractDocumentWriter document = new AbstractDocumentWriter(out)
		{
			@Override
			protected Context makeContext(String path, Writer writer)
			{
				return new Context(this, path, writer) { };
			}

			@Override
			protected Context makeContext(ContentType contentType, String path, Writer writer, String extension)
			{
				return new Context(this, contentType, path, writer, extension) { };
			}
		};
		registration.accept(document.getRootContext());
		if (flush)
		{
			document.flush();
		}
		document.finish();

		Map<String, String> entries = new LinkedHashMap<String, String>();
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()));
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
		{
			entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
		}
		return entries;
	}

	/**
	 * A part named by its value (none: nothing to write) that may relate parts of its own. While
	 * flushing it writes its start and keeps the part open.
	 */
	private class Part implements Writer
	{
		private final String name;
		private final Consumer<Context> children;
		private boolean isFlushed;

		Part(String name, Consumer<Context> children)
		{
			this.name = name;
			this.children = children;
		}

		@Override
		public String getContentTypeDescription()
		{
			return "test/" + name;
		}

		@Override
		public boolean needsWrite(Context context)
		{
			return name != null;
		}

		@Override
		public boolean needsFlush(Context context)
		{
			return !isFlushed;
		}

		@Override
		public void flush(Context context, boolean finished) throws IOException
		{
			written.add("flush " + name);
			isFlushed = true;
			context.getXmlWriter().startDocument(Element.root);
			context.getXmlWriter().writeAttribute(Attribute.v, name);
		}

		@Override
		public void write(Context context) throws IOException
		{
			written.add(name);
			XmlWriter xml = context.getXmlWriter();
			if (!isFlushed)
			{
				xml.startDocument(Element.root);
				xml.writeAttribute(Attribute.v, name);
			}
			xml.startElement(Element.item);
			xml.finishElement(Element.item);
			xml.finishDocument();
			if (children != null)
			{
				children.accept(context);
			}
		}
	}
}
