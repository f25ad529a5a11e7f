/*
 * Static entry for creating design writers; the constructor is private, so instances come only
 * from createPackageFactory.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

import java.io.IOException;
import java.io.OutputStream;

public class PackageFactory
{
	private PackageFactory()
	{
	}
	
	static PackageFactory createPackageFactory(CodeCoverageMarker marker)
	{
		return new PackageFactory();
	}
	
	/**
	 * The report part is registered inside the DesignWriter constructor, so the returned writer
	 * already holds it.
	 */
	static public DesignWriter createDesignWriter(OutputStream os, BookGroup bookGroup) throws IOException
	{
		return new DesignWriter(os, bookGroup);
	}

}
