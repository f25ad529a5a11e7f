package com.obvivio.spreadsheet.impl.output.drawing;

import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;

/**
 * This interface represents a color in the workbook. Depending on the value the color can either
 * be a RGB color or an auto/system color.
 *
 */
public interface Color {
	/**
	 * Returns the theme color in case this is a theme color or null if this is a RGB color.
	 * @return the theme color in case this is a theme color or null if this is a RGB color.
	 */
	ColorSchemeIndex getThemeColor();
	
	/**
	 * The tint and shade adjustment of a theme color; getRed, getGreen and getBlue already include
	 * it.
	 */
	double getTintAndShade();
	
	/**
	 * Returns the red component of this color. The returned value is in the range from 0 to 255
	 * where 0 means typically no color component is set and 255 means that the color component is
	 * used to the full extend.
	 * <p>
	 * If this is a theme based color then the returned value is the RGB component of the theme
	 * color modified by the theme tint and shade.
	 * 
	 * @return the red component of this color.
	 */
	int getRed();

	/**
	 * Returns the green component of this color. The returned value is in the range from 0 to 255
	 * where 0 means typically no color component is set and 255 means that the color component is
	 * used to the full extend.
	 * <p>
	 * If this is a theme based color then the returned value is the RGB component of the theme
	 * color modified by the theme tint and shade.
	 * 
	 * @return the green component of this color.
	 */
	int getGreen();

	/**
	 * Returns the blue component of this color. The returned value is in the range from 0 to 255
	 * where 0 means typically no color component is set and 255 means that the color component is
	 * used to the full extend.
	 * <p>
	 * If this is a theme based color then the returned value is the RGB component of the theme
	 * color modified by the theme tint and shade.
	 * 
	 * @return the blue component of this color.
	 */
	int getBlue();
	
	/**
	 * Determines whether the current color is set to auto color.
	 * @return true if the color is set to auto color otherwise false.
	 */
	boolean isAuto();
	
	/**
	 * True when the color comes from the theme; getThemeColor then returns its index and not null,
	 * and the RGB getters still return the adjusted components.
	 */
	boolean isThemeColor();
	
	/**
	 * Determines whether the current color is represented in the RGB color model.
	 * @return true if the color is represented in RGB color model otherwise false.
	 */
	boolean isRGB();
}
