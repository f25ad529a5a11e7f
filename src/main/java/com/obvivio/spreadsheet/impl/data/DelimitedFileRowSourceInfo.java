package com.obvivio.spreadsheet.impl.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Information about delimited file used as the source of report data.
 * 
 *
 */

public class DelimitedFileRowSourceInfo implements RowSourceInfo<DelimitedFileRowSource> {
	
	/** Create an information set for a flat file row source.
	 * 
	 * @param fileName the name of the file
	 * @param delimiter the delimiting character
	 */
	
	DelimitedFileRowSourceInfo(String fileName, char delimiter){
		// The constructor goes through the setters so a null file name is rejected here too.
		setFileName(fileName);
		setDelimiter(delimiter);
	}
	
	/** The file to read
	 * 
	 */
	
	private String fileName;
	
	/** The file to read
	 * 
	 * @return the file name
	 */
	
	public String getFileName(){
		return fileName;
	}
	
	/** The file to read
	 * 
	 * @param fileName the file name
	 */
	
	public void setFileName(String fileName){
		if(fileName == null)
			throw new IllegalArgumentException("File name cannot be null.");
		this.fileName = fileName;
	}
	
	/** The character that separates columns in the file.
	 * 
	 */
	
	private char delimiter = ',';
	
	/** The character that separates columns in the file.
	 * 
	 * @return the delimiter
	 */
	
	public char getDelimiter(){
		return delimiter;
	}
	
	/** The character that separates columns in the file.
	 * 
	 * @param delimiter the delimiter
	 */
	
	public void setDelimiter(char delimiter){
		this.delimiter = delimiter;
	}
	
	/** True if the file has a header row before the row data
	 * 
	 */
	
	private boolean hasHeader = false;
	
	/** True if the file has a header row before the row data
	 * 
	 * @return true if the file has a header
	 */
	
	public boolean hasHeader(){
		return hasHeader;
	}
	
	/** True if the file has a header row before the row data
	 * 
	 * @param hasHeader true if the file has a header row, false if not
	 */
	
	public void setHasHeader(boolean hasHeader){
		this.hasHeader = hasHeader;
	}
	
	/** Represents a column in the file.
	 * 
	 *
	 */
	
	private class ColumnMap {
		
		/** The name used in the query to represent the column.
		 * 
		 */
		
		private final String columnName;
		
		/** The type used when creating the table
		 * 
		 */
		
		private final String databaseType;
		
		/** Create an instance of a file column
		 * 
		 * @param columnName the name to use in the query
		 * @param databaseType the type to use when defining the column
		 */
		
		ColumnMap(String columnName, String databaseType){
			this.columnName = columnName;
			this.databaseType = databaseType;
		}
		
		/** The name used in the query to represent the column.
		 * 
		 * @return the column name
		 */
		
		public String getColumnName(){
			return columnName;
		}
		
		/** The type used when creating the table
		 * 
		 * @return the type of the column
		 */
		
		public String getDatabaseType(){
			return databaseType;
		}

		@Override
		public boolean equals(Object rhs) {
			assert(rhs instanceof ColumnMap);
			ColumnMap cm = (ColumnMap) rhs;
			// Both fields must match; the assertion fails, when enabled, on a foreign type, and
			// otherwise the cast throws instead of returning false.
			return columnName.equals(cm.columnName) && databaseType.equals(cm.databaseType);
		}

		@Override
		public int hashCode() {
			// Combines the same two fields that equals compares, so equal maps hash alike.
			return columnName.hashCode() ^ databaseType.hashCode();
		}
		
	}
	
	/** The list of columns
	 * 
	 */
	
	private final List<ColumnMap> columns = new ArrayList<ColumnMap>();
	
	/** Add a column to the row source information set.
	 * 
	 * <p>
	 * A column must be added for each column in the file that is to
	 * be used. The columns must be added in the order in which they appear.
	 * 
	 * @param columnName the name to use in the query
	 * @param databaseType the type to use when creating the table
	 */
	
	public void addColumnMap(String columnName, String databaseType){
		if(columnName == null)
			throw new IllegalArgumentException("Column name cannot be null.");
		if(databaseType == null)
			throw new IllegalArgumentException("Database type cannot be null.");
		// Order matters: the list order becomes the column order of the created table, and
		// duplicates are kept.
		columns.add(new ColumnMap(columnName, databaseType));
	}
	
	@Override
	public DelimitedFileRowSource createRowSource() {
		return new DelimitedFileRowSource(this);
	}

	@Override
	public boolean isDatabaseRowSourceInfo() {
		return false;
	}

	@Override
	public DatabaseRowSourceInfo asDatabaseRowSourceInfo()
			throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Not a database row source info.");
	}
	
	@Override
	public boolean equals(Object rhs) {
		if( !(rhs instanceof DelimitedFileRowSourceInfo))
			return false;
		DelimitedFileRowSourceInfo dfrsi = (DelimitedFileRowSourceInfo) rhs;
		// Column lists compare in order, so the same columns added in a different order are not
		// equal.
		return fileName.equals(dfrsi.fileName) && 
				delimiter == dfrsi.delimiter &&
				hasHeader == dfrsi.hasHeader &&
				columns.equals(dfrsi.columns);
	}

	@Override
	public int hashCode() {
		// Every field compared in equals takes part in the hash; the header flag maps true to 0
		// and false to 1.
		return fileName.hashCode() ^
				delimiter ^ (hasHeader ? 0 : 1) ^
				columns.hashCode();
	}

	/**
	 * Builds for example CREATE TEMP TABLE "t" ("a" INTEGER, "b" VARCHAR(10)) from two columns;
	 * with no columns the list is empty, giving "t" ().
	 */
	String getCreateTempTableSQL(String tableName) throws IOException {
		if(tableName == null)
			throw new IllegalArgumentException("Table name must not be null.");
		StringBuilder sb = new StringBuilder("CREATE TEMP TABLE \"");
		sb.append(tableName);
		sb.append("\" (");
		for(int i = 0; i < columns.size(); i++){
			// Separators go only between columns, never before the first.
			if(i != 0)
				sb.append(", ");
			sb.append("\"");
			sb.append(columns.get(i).getColumnName());
			sb.append("\"");
			sb.append(" ");
			sb.append(columns.get(i).getDatabaseType());
		}
		sb.append(")");
		return sb.toString();
	}

}
