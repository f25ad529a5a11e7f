/*
 * Exposes the font settings of one format as a view that keeps no font state of its own. Every
 * getter reads the font from the owning format's current cached format. Every setter passes that
 * format a FormatManipulator whose modify method returns the cached format with one font property
 * changed through withFont. Before a name is set, it is lowercased and looked up in a small table
 * of generic family names, and a match is swapped for its logical name. Equality and hashing read
 * the same current font, so their results follow the format's latest state.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Font;
import com.obvivio.spreadsheet.impl.output.UnderlineStyle;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

import java.util.HashMap;

class FontImpl implements Font {
	/**
	 * Keys must be lowercase because setName lowercases the requested name before the lookup; the
	 * values are used exactly as stored.
	 */
	static final HashMap<String, String> fontTranslation = new HashMap<String, String>();
	static {
		// Maps lowercase generic family names to the logical names SansSerif, Serif and Monospaced.
		fontTranslation.put("serif", "Serif");
		fontTranslation.put("roman", "Serif");
		fontTranslation.put("sans-serif", "SansSerif");
		fontTranslation.put("sans serif","SansSerif");
		fontTranslation.put("sansserif","SansSerif");
		fontTranslation.put("swiss","SansSerif");
		fontTranslation.put("monospace","Monospaced");
		fontTranslation.put("monospaced","Monospaced");
	}
	
	/**
	 * The owning format; every read and write goes through it, so this view always shows the
	 * format's latest font.
	 */
	private final FormatImpl<?> format;

	FontImpl(FormatImpl<?> format) {
		this.format = format;
	}

	public void setName(final String name) {
		assert APILogger.logMethod(this,"setName",name);
		// Lowercasing makes the lookup ignore case: "Sans-Serif" becomes "sans-serif" and maps to
		// "SansSerif". A null name stays null, and because HashMap accepts a null key, the lookup
		// finds no match and null is passed on unchanged.
		String fontName = name == null ? null : name.toLowerCase();
		final String translatedName;
		if(fontTranslation.containsKey(fontName)) {
			translatedName = fontTranslation.get(fontName);
		} else {
			// A name that is not in the table keeps its original case, so "Arial" is passed on as
			// "Arial", not as "arial".
			translatedName = name;
		} 
		
		// The anonymous manipulator captures translatedName, which is why that local is final;
		// changeFormat decides how the returned cached format replaces the current one.
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withName(translatedName));
			}
		});
	}

	public void setSize(final double size) {
		assert APILogger.logMethod(this,"setSize",size);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withSize(size));
			}
		});
	}

	public void setColor(final Color color) {
		assert APILogger.logMethod(this,"setColor",color);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withColor(color));
			}
		});
	}

	public void setBold(final boolean bold) {
		assert APILogger.logMethod(this,"setBold",bold);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withBold(bold));
			}
		});
	}

	public void setItalic(final boolean italic) {
		assert APILogger.logMethod(this,"setItalic",italic);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withItalic(italic));
			}
		});
	}

	public void setOutlineFont(final boolean outline) {
		assert APILogger.logMethod(this,"setOutlineFont",outline);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withOutlineFont(outline));
			}
		});
	}

	public void setShadow(final boolean shadow) {
		assert APILogger.logMethod(this,"setShadow",shadow);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withShadow(shadow));
			}
		});
	}

	public void setStrikeThrough(final boolean strikeThrough) {
		assert APILogger.logMethod(this,"setStrikeThrough",strikeThrough);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withStrikeThrough(strikeThrough));
			}
		});
	}

	public void setSubscript(final boolean subscript) {
		assert APILogger.logMethod(this,"setSubscript",subscript);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withSubscript(subscript));
			}
		});
	}

	public void setSuperscript(final boolean superscript) {
		assert APILogger.logMethod(this,"setSuperscript",superscript);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withSuperscript(superscript));
			}
		});
	}

	public void setUnderline(final UnderlineStyle underline) {
		assert APILogger.logMethod(this,"setUnderline",underline);
		format.changeFormat(new FormatManipulator() {
			CachedFormat modify(CachedFormat cf) {
				return cf.withFont(cf.getFont().withUnderline(underline));
			}
		});
	}

	public String getName() {
		return format.getCachedFormat().getFont().getName();
	}

	public double getSize() {
		return format.getCachedFormat().getFont().getSize();
	}

	public Color getColor() {
		return format.getCachedFormat().getFont().getColor();
	}

	public boolean isBold() {
		return format.getCachedFormat().getFont().isBold();
	}

	public boolean isItalic() {
		return format.getCachedFormat().getFont().isItalic();
	}

	public boolean isOutlineFont() {
		return format.getCachedFormat().getFont().isOutlineFont();
	}

	public boolean isShadow() {
		return format.getCachedFormat().getFont().isShadow();
	}

	public boolean isStrikeThrough() {
		return format.getCachedFormat().getFont().isStrikeThrough();
	}

	public boolean isSubscript() {
		return format.getCachedFormat().getFont().isSubscript();
	}

	public boolean isSuperscript() {
		return format.getCachedFormat().getFont().isSuperscript();
	}

	public UnderlineStyle getUnderline() {
		return format.getCachedFormat().getFont().getUnderline();
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object instanceof FontImpl) {
			FontImpl that = (FontImpl) object;
			// The fonts are compared by identity, not with equals, so the result is true only when
			// both formats currently hold the same font instance.
			return this.format.getCachedFormat().getFont() == that.format.getCachedFormat().getFont();
		}
		return false;
	}

	/**
	 * The hash comes from the font the format holds now, so it can differ before and after any
	 * setter call.
	 */
	public int hashCode() {
		return format.getCachedFormat().getFont().hashCode();
	}

	/**
	 * Returns the same font object that the getters read their values from.
	 */
	public CachedFont getCachedFont() {
		return format.getCachedFormat().getFont();
	}

}
