package com.obvivio.spreadsheet.impl.output;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Traces the calls of the workbook model's public methods at level FINE. The calls sit inside
 * assert statements, so logMethod returns true and never throws.
 */
public final class APILogger
{
	private static final Logger s_logger = Logger.getLogger( "com.obvivio.spreadsheet.impl.output.APILogger" );

	private APILogger( )
	{
	}

	/**
	 * Logs one method call.
	 * @param target the object whose method was called
	 * @param methodName name of the method
	 * @param args the arguments of the call
	 * @return always true
	 */
	public static boolean logMethod( Object target, String methodName, Object... args )
	{
		// Checking the level first means arguments are formatted only when tracing is on.
		if ( s_logger.isLoggable( Level.FINE ) )
		{
			String text;
			try
			{
				String list = Arrays.deepToString( args );
				// Strips the brackets that deepToString adds, so "[1, abc]" becomes "1, abc". An
				// argument whose toString throws gives "?".
				text = list.substring( 1, list.length( ) - 1 );
			}
			catch ( RuntimeException e )
			{
				text = "?";
			}
			// The target is named by class and identity, as its own toString may be costly.
			s_logger.fine( target.getClass( ).getSimpleName( ) + "@" + Integer.toHexString( System.identityHashCode( target ) )
					+ "." + methodName + "(" + text + ")" );
		}
		// Returns true so the enclosing assert never fails.
		return true;
	}
}
