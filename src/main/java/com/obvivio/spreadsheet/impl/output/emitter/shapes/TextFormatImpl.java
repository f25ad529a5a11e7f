/*
 * Holds the text settings for a shape (font, fill, paragraph alignment, anchor, clipping,
 * rotation, vertical text mode and wrapping) through plain setters and getters. Font and fill are
 * created once with the object and handed out as the same instances, so callers change them in
 * place instead of replacing them. Anchor and vertical type reject null with
 * IllegalArgumentException, while rotation accepts null.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.Font;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Fill;
import com.obvivio.spreadsheet.impl.output.shapes.ParagraphAlignment;
import com.obvivio.spreadsheet.impl.output.shapes.TextAnchorType;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextVerticalType;

class TextFormatImpl implements TextFormat {
	/**
	 * Final and never replaced, so every getFont call returns this one object and changes made
	 * through it stay in this format.
	 */
	private final FontImpl font = new FontImpl();
	private final FillImpl fill = new FillImpl();
	private ParagraphAlignment alignment = ParagraphAlignment.left;
	/**
	 * Defaults until a setter runs: left alignment, top anchor, no centering, no clipping in
	 * either direction, horizontal text and no wrapping.
	 */
	private TextAnchorType anchor = TextAnchorType.t;
	private boolean anchorCenter = false;
	private boolean clipHorizontal = false;
	private boolean clipVertical = false;
	/**
	 * Null here means no rotation has been given; setRotation accepts null, so a caller can return
	 * to this state.
	 */
	private Integer rotation = null;

	private TextVerticalType vertical = TextVerticalType.horz;
	private boolean wrap = false;

	@Override
	public void setAlignment( final ParagraphAlignment alignment )
	{
		ArgumentCheck.checkNotNull( "paragraph alignment", alignment );
		this.alignment = alignment;
	}

	@Override
	public void setAnchor( final TextAnchorType anchor )
	{
		// A null anchor throws before the field is assigned, so the earlier anchor stays in place.
		if ( anchor == null ) {
			throw new IllegalArgumentException( "anchor type is null" );
		}
		this.anchor = anchor;
	}

	@Override
	public void setAnchorCenter( final boolean anchorCenter )
	{
		this.anchorCenter = anchorCenter;
	}

	@Override
	public void setClipHorizontalOverflow( final boolean clipOverflow )
	{
		this.clipHorizontal = clipOverflow;
	}

	@Override
	public void setClipVerticalOverflow( final boolean clipOverflow )
	{
		this.clipVertical = clipOverflow;
	}

	@Override
	public void setRotation( final Integer rotation )
	{
		// The value is stored as given, with no range check.
		this.rotation = rotation;
	}

	@Override
	public void setVerticalText( final TextVerticalType vertical )
	{
		if ( vertical == null ) {
			throw new IllegalArgumentException( "vertical type is null" );
		}
		this.vertical = vertical;
	}

	@Override
	public void setWrap( final boolean wrap )
	{
		this.wrap = wrap;
	}

	@Override
	public Font getFont( )
	{
		return this.font;
	}

	@Override
	public Fill getFill( )
	{
		// Returns the field itself, not a copy.
		return this.fill;
	}

	@Override
	public ParagraphAlignment getAlignment( )
	{
		return this.alignment;
	}

	@Override
	public TextAnchorType getAnchor( )
	{
		return this.anchor;
	}

	@Override
	public boolean getAnchorCenter( )
	{
		return this.anchorCenter;
	}

	@Override
	public boolean getClipHorizontalOverflow( )
	{
		return this.clipHorizontal;
	}

	@Override
	public boolean getClipVerticalOverflow( )
	{
		return this.clipVertical;
	}

	@Override
	public Integer getRotation( )
	{
		return this.rotation;
	}

	@Override
	public TextVerticalType getVerticalText( )
	{
		return this.vertical;
	}

	@Override
	public boolean getWrap( )
	{
		return this.wrap;
	}
}
