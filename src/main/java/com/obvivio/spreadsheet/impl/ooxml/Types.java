package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Mirrors schema simple types by name, so toString yields the XML value.
 */
public interface Types
{
	/**
	 * 
	 * ST_TargetMode(Target Mode)
	 * 
	 * The defined types are internal and external.
	 */
	public static enum ST_TargetMode
	{
		/**
		 * External
		 * 
		 * Target external.
		 */
		External, 
		
		/**
		 * Internal
		 * 
		 * Target internal.
		 */
		Internal
	}

}
