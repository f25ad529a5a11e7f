package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BuiltInStyle;

/**
 * A custom style.
 */
final class CustomStyle extends StyleImpl
{

	/**
	 * The custom name.
	 */
	private final String customName;

	/**
	 * Creates the custom style.
	 * 
	 * @param formatCache
	 *            The format cache
	 * @param customName
	 *            The custom name
	 * @param base
	 *            The base style
	 */
	CustomStyle( FormatCache formatCache, String customName, StyleImpl base )
	{
		// A fresh cached format is built from the base style, so the custom style's format is held
		// apart from the base's own.
		super( CachedFormat.newInstance( formatCache, base ) );
		this.customName = customName;
	}

	@Override
	public BuiltInStyle getBuiltInId( )
	{
		// Custom styles never have a built-in id; callers check isBuiltInStyle before using it.
		return null;
	}

	@Override
	public String getCustomName( )
	{
		return customName;
	}

	@Override
	public boolean isBuiltInStyle( )
	{
		return false;
	}

	@Override
	public String toString( )
	{
		return "CustomStyle:" + customName + "("
				+ getCachedFormat( ).toString( ) + ")";
	}

}
