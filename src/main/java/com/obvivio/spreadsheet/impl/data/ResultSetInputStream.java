package com.obvivio.spreadsheet.impl.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Converts a ResultSet to a stream that can be used as row data source
 * 
 *
 */

class ResultSetInputStream extends InputStream {
	
	/** The result set holding the rows to convert
	 * 
	 */
	
	private final ResultSet resultSet;
	
	/** The number of columns in the result set
	 * 
	 */
	
	private final int columnCount;
	
	/** The current line encoded as a byte stream
	 * 
	 */
	
	private byte[] currentLine = null;
	
	/** The current position in the line. This is -1 before the first read.
	 * 
	 */
	
	private int currentPosition = -1;
	
	/** Wrap a result set as an InputStream
	 * 
	 * @param resultSet the result set to wrap
	 * @throws SQLException if the result set metadata cannot be read
	 */
	
	ResultSetInputStream(ResultSet resultSet) throws SQLException{
		this.resultSet = resultSet;
		columnCount = this.resultSet.getMetaData().getColumnCount();
	}

	@Override
	public int read() throws IOException {
		// The position is advanced first; from -1 the first call moves to 0, or past an empty line
		// into a reload.
		currentPosition++;
		if(currentLine == null || currentPosition >= currentLine.length){
			// Get the next line
			try {
				getNextLine();
			} catch (SQLException e) {
				throw new IOException("Error reading ResultSet", e);
			}
			currentPosition = 0;
		}
		// An empty line after a reload means the result set is exhausted, so the end of the stream
		// is reported.
		if(currentLine == null || currentPosition >= currentLine.length)
			return -1;
		// Return the byte as an unsigned value
		return currentLine[currentPosition] & 0xFF;
	}
	
	// Load the next line
	private void getNextLine() throws SQLException, UnsupportedEncodingException{
		StringBuilder sb = new StringBuilder();
		// When no row remains the builder stays empty, giving a zero-length line that marks the
		// end.
		if(resultSet.next()){
			for(int i = 0; i < columnCount; i++){
				if(i > 0)
					sb.append("\t");
				Object o = resultSet.getObject(i+1);
				if(o != null)
					sb.append(o.toString().replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
				else
					sb.append("\\N");
			}
			// Each row ends with a carriage return; for values 1, null and x the line is
			// 1<TAB>\N<TAB>x<CR>.
			sb.append("\r");
		}
		// Encoded as UTF-8, so one character may span several bytes.
		currentLine = sb.toString().getBytes("UTF8");
	}
	
}
