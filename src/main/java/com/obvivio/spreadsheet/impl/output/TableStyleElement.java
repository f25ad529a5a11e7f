package com.obvivio.spreadsheet.impl.output;

/**
 * One formatted part of a table style.
 */
public interface TableStyleElement
{
	public void clear( );
	
	public Borders getBorders( );
	
	public Font getFont( );
	
	public Interior getInterior( );
	
	public TableStyleElements getParent( );
	
	/**
	 * Stripe size counts rows or columns per band.
	 */
	public int getStripeSize( );
	
	public TableStyleElementType getType( );
	
	public boolean hasFormat( );
	
	/**
	 * Sets the stripe size of the element.
	 * @param size The stripe size.
	 */
	public void setStripeSize( int size );
}
