/*
 * Holds a text string paired with a Font, with equality and hash code both based on the text and
 * the font together.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.output.Font;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest = true, codeCoveragePercentage = 0)
public class RichTextWrapper {

	private String rawText;
	private Font font;

	public RichTextWrapper(String text, Font font) {
		rawText = text;
		this.font = font;
	}

	public Font getFont() {
		return font;
	}

	public String getText() {
		return rawText;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof RichTextWrapper) {
			// Text is compared first; a null text or font in this wrapper throws
			// NullPointerException here or on the next line.
			if (rawText.equals(((RichTextWrapper) obj).rawText)) {
				return font.equals(((RichTextWrapper) obj).getFont());
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Adding both hashes keeps equal wrappers hashing alike, matching equals.
		int rv = rawText.hashCode() + font.hashCode();
		return rv;
	}

}
