package com.obvivio.spreadsheet.impl.data;

import java.sql.Types;

/** Converts data container selections to queries.
 * 
 *
 */

public class SQLConverter {

	SQLConverter(){}
	
	/** Creates the SQL type declaration used in a CREATE TABLE or CREATE TEMP TABLE statement.
	 * 
	 * @param type the type of the SQL data (use types from <code>java.sql.Types</code>)
	 * @param length the length of an ASCII or byte column (zero if unspecified)
	 * @param precision the precision of a numeric column
	 * @param scale the scale of a numeric column
	 * @throws IllegalArgumentException if the type passed was not recognized
	 * @return the type declaration in the database dialect
	 */
	
	public String getTypeDeclaration(int type, long length, int precision, int scale) throws IllegalArgumentException{
		switch(type){
		case Types.ROWID:
			return "BYTEA";
		case Types.BIT:
			return "BOOLEAN";
		case Types.TINYINT:
		case Types.SMALLINT:
			return "SMALLINT";
		case Types.BIGINT:
			return "BIGINT";
		case Types.LONGVARCHAR:
		case Types.VARCHAR:
			// Unspecified or oversized lengths use the maximum
			return "VARCHAR(" + (length < 1 ? 32672 : (length > 32672 ? 32672 : length)) + ")";
		case Types.CHAR:
			return "CHAR(" + (length < 1 ? 32672 : (length > 32672 ? 32672 : length)) + ")";
		case Types.NUMERIC:
		case Types.DECIMAL:
			// An unconstrained numeric (such as an AVG or a SUM) reports precision 0
			if(precision < 1)
				return "NUMERIC";
			if(scale < 0)
				throw new IllegalArgumentException("scale (" + scale + ") must be more than or equal to zero");
			// Limit precision to 31 digits and keep the scale below it
			if(precision > 31)
				precision = 31;
			if(scale >= precision)
				scale = precision-1;
			return "DECIMAL(" + precision + "," + scale + ")";
		case Types.INTEGER:
			return "INTEGER";
		case Types.FLOAT:
			if(precision < 1)
				throw new IllegalArgumentException("precision (" + precision + ") must be more than zero");
			// Float precision below 24 maps to REAL, so 10 gives REAL and 53 gives DOUBLE PRECISION.
			if(precision < 24)
				return "REAL";
			return "DOUBLE PRECISION";
		case Types.REAL:
			return "REAL";
		case Types.DOUBLE:
			return "DOUBLE PRECISION";
		case Types.BOOLEAN:
			return "BOOLEAN";
		case Types.DATE:
			return "DATE";
		case Types.TIME:
			return "TIME";
		case Types.TIMESTAMP:
			return "TIMESTAMP";
		default:
			throw new IllegalArgumentException("Unrecognized SQL type: " + type);
		}
	}

}
