package com.obvivio.spreadsheet.impl.output;

/**
 * File Optimization mode
 */
public enum Optimization
{
	/** 
	 * Optimize for speed.
	 */	
	speed,
	/** 
	 * This is the minimal memory mode. Slowest, but uses less memory.
	 */
	memory,
	/** 
	 * This is a hybrid mode that uses some memory to gain speed.
	 */
	hybrid
}
