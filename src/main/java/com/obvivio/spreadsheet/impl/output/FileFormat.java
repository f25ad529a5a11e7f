package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration for formats of files that can get written.
 */
public enum FileFormat
{
	/**
	 * The legacy binary Excel format.
	 */
	excel8(".xls"),
	
	/**
	 * The OOXML Excel format. 
	 */
	openXMLWorkbook(".xlsx"),
	
	/**
	 * Text file with comma-separated values
	 */
	commaSeparatedValues(".csv");

	/**
	 * Includes the leading dot, so a base name "report" plus the openXMLWorkbook value gives
	 * "report.xlsx".
	 */
	private final String m_defaultExtension;
	
	FileFormat(String defaultExtension)
	{
		m_defaultExtension = defaultExtension;
	}

	/**
	 * The default extension, i.e. "." + "xlsx"
	 * @return default extension
	 */
	public String getDefaultExtension()
	{
		return m_defaultExtension;
	}
}
