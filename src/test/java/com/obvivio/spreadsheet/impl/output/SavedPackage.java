/*
 * Helpers that save a workbook to bytes and read the saved package back so tests can inspect it.
 */
package com.obvivio.spreadsheet.impl.output;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a saved xlsx package back for the tests: its parts as text, parsed parts, and the cells
 * of a worksheet with their shared strings resolved.
 */
final class SavedPackage
{
	private SavedPackage()
	{
	}

	static byte[] save(Workbook workbook) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The package format is always used here; saving in other formats is done in the tests
		// themselves.
		workbook.save(out, FileFormat.openXMLWorkbook);
		return out.toByteArray();
	}

	static Map<String, String> unzip(byte[] bytes) throws IOException
	{
		Map<String, String> parts = new HashMap<>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes)))
		{
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
				parts.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	static Document parse(String xml) throws Exception
	{
		// Encoding with ISO-8859-1 restores the part's original bytes, so the parser decodes them
		// by the XML declaration, not by a charset chosen here.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.ISO_8859_1)));
	}

	static List<Element> elements(String xml, String name) throws Exception
	{
		// DocumentBuilderFactory is not namespace aware by default, so names are matched as
		// written with their prefix, such as "c:chart" or "a:blip".
		NodeList nodes = parse(xml).getElementsByTagName(name);
		List<Element> result = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++)
			result.add((Element) nodes.item(i));
		return result;
	}

	/**
	 * The cells of a worksheet part by reference, each as its style index and its value, shared
	 * strings resolved: "1|text".
	 */
	static Map<String, String> cells(Map<String, String> parts, String sheet) throws Exception
	{
		List<String> strings = new ArrayList<>();
		if (parts.containsKey("xl/sharedStrings.xml"))
			for (Element si : elements(parts.get("xl/sharedStrings.xml"), "si"))
				strings.add(si.getTextContent());
		// A TreeMap sorts references as strings, so A10 comes before A2; tests compare whole maps
		// or look up keys.
		Map<String, String> cells = new TreeMap<>();
		for (Element c : elements(parts.get(sheet), "c"))
		{
			String value = c.getTextContent();
			// Only cells with t="s" hold an index into the shared string list; other values stay
			// as written.
			if (c.getAttribute("t").equals("s"))
				value = strings.get(Integer.parseInt(value));
			// DOM returns an empty string for a missing attribute, so a cell without a style reads
			// as "|value" and one without a value as "style|".
			cells.put(c.getAttribute("r"), c.getAttribute("s") + "|" + value);
		}
		return cells;
	}
}
