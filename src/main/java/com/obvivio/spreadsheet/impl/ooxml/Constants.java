/*
 * Holds the package namespace URIs and content type strings for the OOXML code;
 * RelationshipsReader returns CONTENT_PKG_RELATIONSHIPS_XML as the content type of the parts it
 * reads.
 */
package com.obvivio.spreadsheet.impl.ooxml;

public interface Constants
{
	String NAMESPACE_PKG_CONTENT_TYPES    = "http://schemas.openxmlformats.org/package/2006/content-types";
	String NAMESPACE_PKG_RELATIONSHIPS    = "http://schemas.openxmlformats.org/package/2006/relationships";
	
	String CONTENT_PKG_RELATIONSHIPS_XML  = "application/vnd.openxmlformats-package.relationships+xml";
	
	/**
	 * Default content type of the package's .xml parts.
	 */
	String CONTENT_XML                    = "application/xml";
}
