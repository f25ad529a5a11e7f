/*
 * Lets code outside the package build an AdjacencyListModelConverter, whose constructor is
 * package-private.
 */
package com.obvivio.spreadsheet.impl.data.hierarchy;

import com.obvivio.spreadsheet.impl.data.RowSourceInfo;

public class PackageFactory {
	private PackageFactory() {}
	
	public static AdjacencyListModelConverter createAdjacencyListModelConverter(RowSourceInfo<?> sourceRowSourceInfo) {
		return new AdjacencyListModelConverter(sourceRowSourceInfo);
	}
}
