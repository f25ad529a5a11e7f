/*
 * Reference to a cell area on a sheet given by two row and column corners, each coordinate with
 * its own absolute flag, plus a burst modifier for rows and one for columns.
 */
package com.obvivio.spreadsheet.api.expression;

import com.obvivio.spreadsheet.api.Sheet;

public interface ReferenceExpression extends Expression {
	
	Sheet getSheet();
	
	int getRow1();
	
	boolean isAbsoluteRow1();
	
	int getColumn1();
	
	boolean isAbsoluteColumn1();
	
	int getRow2();
	
	boolean isAbsoluteRow2();
	
	int getColumn2();
	
	boolean isAbsoluteColumn2();
	
	BurstModifier getRowBurstModifier();
	
	BurstModifier getColumnBurstModifier();
	
}
