package com.obvivio.spreadsheet.impl.output.emitter.util;

/**
 * Keeps track of digits during formatting
 */
class Digits
{
	private int digitsWanted;
	private boolean leftJustified;
	private boolean commas;
	
	/**
	 * Get the number of digits currently needed.
	 * 
	 * @return the number of digit wanted in a string of digits
	 */
	int getDigits( )
	{
		return this.digitsWanted;
	}
	
	/**
	 * Set the number of digits currently needed.
	 * 
	 * @param digitWanted the number of digits wanted in a string of digits
	 */
	void setDigits( int digitWanted )
	{
		this.digitsWanted = digitWanted;
	}
	
	/**
	 * Decrement the digits by 1
	 */
	void decrement( )
	{
		this.digitsWanted--;
	}
	
	/**
	 * Increment the digits by 1
	 */
	void increment( )
	{
		this.digitsWanted++;
	}
	
	/**
	 * Gets true of the Digits object has commas on
	 * 
	 * @return true if the Digits object has commas on
	 */
	boolean hasCommas( )
	{
		return this.commas;
	}
	
	/**
	 * Sets the comma state
	 * 
	 * @param hasCommas true is the Digits object has commas on
	 */
	void setCommas( boolean hasCommas )
	{
		this.commas = hasCommas;
	}
	
	/**
	 * Gets true if the object should be left justified.
	 * 
	 * @return true if the object should be left justified
	 */
	boolean isLeftJustified( )
	{
		return this.leftJustified;
	}
	
	/**
	 * Sets the left justification flag to the specified state
	 * 
	 * @param leftJustified true if the object should be left justified
	 */
	void setLeftJustified( boolean leftJustified )
	{
		this.leftJustified = leftJustified;
	}
	
	/**
	 * Clears the digits to 0
	 */
	void clear( )
	{
		this.digitsWanted = 0;
		this.leftJustified = false;
		this.commas = false;
	}

	/**
	 * Copies the source digits to this one
	 * 
	 * @param digits The source digits
	 */
	void copy( Digits digits )
	{
		this.digitsWanted = digits.digitsWanted;
		this.leftJustified = digits.leftJustified;
		this.commas = digits.commas;
	}
	
	/**
	 * Determines if these Digits are equal to the source digits
	 * 
	 * @param digits The source digits
	 * @return true if these digits are equal to the source digits
	 */
	boolean equals( Digits digits )
	{
		return this.digitsWanted == digits.digitsWanted
			&& this.leftJustified == digits.leftJustified
			&& this.commas == digits.commas;
	}
	

	public int hashCode( )
	{
		// Equal Digits give equal hashes. A left-justified Digits and one with commas, both with
		// the same count, give the same hash.
		return this.digitsWanted + ( this.leftJustified ? 1 : 0 ) 
				+ ( this.commas ? 1 : 0 );
	}
}
