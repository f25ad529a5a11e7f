/*
 * Mutable font description. Each setter validates its argument where needed, records the call
 * through APILogger inside an assert, and then stores the value, which the getters return
 * unchanged. Defaults are a null name and color, size 0, underline none and every flag false, so a
 * getter returning these means the setter was never called.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Font;
import com.obvivio.spreadsheet.impl.output.UnderlineStyle;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;

/**
 * Implementation of Font.
 * 
 */
public class FontImpl implements Font
{

	private String name;

	/**
	 * 0 stands for not set, since setSize accepts only 1 to 4000.
	 */
	private double size = 0d;

	private Color color;

	private boolean bold = false;

	private boolean italic = false;

	private boolean strikethrough = false;

	private UnderlineStyle underline = UnderlineStyle.none;

	private boolean outline = false;

	private boolean shadow = false;

	private boolean subscript = false;

	private boolean superscript = false;

	FontImpl( )
	{
		// nop
	}

	@Override
	public void setBold( boolean bold )
	{
		// The logging call sits inside an assert, so it runs only when assertions are enabled, and
		// it must return true or an AssertionError is thrown.
		assert APILogger.logMethod( this,
				"setBold", //$NON-NLS-1$
				bold );
		this.bold = bold;
	}

	@Override
	public void setColor( Color color )
	{
		// Null is rejected, so color stays null only if setColor is never called.
		ArgumentCheck.checkNotNull("color", //$NON-NLS-1$
				color );
		assert APILogger.logMethod( this,
				"setColor", //$NON-NLS-1$
				color );
		this.color = color;
	}

	@Override
	public void setItalic( boolean italic )
	{
		assert APILogger.logMethod( this,
				"setItalic", //$NON-NLS-1$
				italic );
		this.italic = italic;
	}

	@Override
	public void setName( String name )
	{
		// Null names are rejected; getName returns null only before the first setName.
		ArgumentCheck.checkNotNull("font name", //$NON-NLS-1$
				name );
		assert APILogger.logMethod( this,
				"setName", //$NON-NLS-1$
				name );
		this.name = name;
	}

	@Override
	public void setOutlineFont( boolean outline )
	{
		assert APILogger.logMethod( this,
				"setOutlineFont", //$NON-NLS-1$
				outline );
		this.outline = outline;
	}

	@Override
	public void setShadow( boolean shadow )
	{
		assert APILogger.logMethod( this,
				"setShadow", //$NON-NLS-1$
				shadow );
		this.shadow = shadow;
	}

	@Override
	public void setSize( double size )
	{
		// Size is checked against 1 to 4000 before it is logged and stored.
		ArgumentCheck.checkMinMax("Font size", //$NON-NLS-1$
				size,
				1d,
				4000d );
		assert APILogger.logMethod( this,
				"setSize", //$NON-NLS-1$
				size );
		this.size = size;
	}

	@Override
	public void setStrikeThrough( boolean strikethrough )
	{
		assert APILogger.logMethod( this,
				"setStrikeThrough", //$NON-NLS-1$
				strikethrough );
		this.strikethrough = strikethrough;
	}

	@Override
	public void setSubscript( boolean subscript )
	{
		assert APILogger.logMethod( this,
				"setSubscript", //$NON-NLS-1$
				subscript );
		this.subscript = subscript;
	}

	@Override
	public void setSuperscript( boolean superscript )
	{
		// Subscript and superscript are stored separately; setting one does not clear the other.
		assert APILogger.logMethod( this,
				"setSuperscript", //$NON-NLS-1$
				superscript );
		this.superscript = superscript;
	}

	@Override
	public void setUnderline( UnderlineStyle underlineStyle )
	{
		// Null is rejected; pass UnderlineStyle.none to remove an underline.
		ArgumentCheck.checkNotNull("UnderlineStyle", //$NON-NLS-1$
				underlineStyle );
		assert APILogger.logMethod( this,
				"setUnderline", //$NON-NLS-1$
				underlineStyle );
		this.underline = underlineStyle;
	}


	public String getName( )
	{
		return name;
	}

	public double getSize( )
	{
		// Returns 0 until setSize has been called.
		return size;
	}

	public Color getColor( )
	{
		return color;
	}

	public UnderlineStyle getUnderline( )
	{
		return underline;
	}

	public boolean isBold( )
	{
		return bold;
	}

	public boolean isItalic( )
	{
		return italic;
	}

	public boolean isOutlineFont( )
	{
		return outline;
	}

	public boolean isShadow( )
	{
		return shadow;
	}

	public boolean isStrikeThrough( )
	{
		return strikethrough;
	}

	public boolean isSubscript( )
	{
		return subscript;
	}

	public boolean isSuperscript( )
	{
		return superscript;
	}

}
