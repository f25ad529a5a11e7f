/*
 * Abstract base for cell-range formats: each public setter logs through an assert, wraps one
 * CachedFormat "with" call in a FormatManipulator and hands it to the subclass's changeFormat. The
 * package getters read the current state back from whatever CachedFormat the subclass returns from
 * getCachedFormat. getBorders, getFont and getInterior each return a fresh view bound to this
 * format, so changes made through those views also flow into changeFormat. Subclasses own both the
 * cached format and the rule for how a manipulator is applied to it.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Format;
import com.obvivio.spreadsheet.impl.output.HAlign;
import com.obvivio.spreadsheet.impl.output.TextDirection;
import com.obvivio.spreadsheet.impl.output.VAlign;

/**
 * Carries the formatting for a cell-range.
 * 
 */
abstract class FormatImpl<T> implements Format<T> {
    public BordersImpl getBorders() {
        // A new wrapper is built on every call, so two calls return distinct objects.
        return new BordersImpl(this);
    }

    public FontImpl getFont() {
        return new FontImpl(this);
    }

    public InteriorImpl getInterior() {
        // InteriorImpl keeps this format and reads and writes through it, so its getters see later
        // changes made here.
        return new InteriorImpl(this);
    }

    public void setAddIndent(final boolean value) {
        // The log call sits inside an assert, so it runs only when assertions are enabled; if it
        // returned false an AssertionError would be thrown.
        assert APILogger.logMethod(this, "setAddIndent", value);
        // The anonymous manipulator captures the parameter, which is why it is final; the
        // subclass's changeFormat decides how and when modify is applied.
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withAddIndent(value);
            }
        });
    }

    public void setFormulaHidden(final boolean value) {
        assert APILogger.logMethod(this, "setFormulaHidden", value);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withFormulaHidden(value);
            }
        });
    }

    public void setHorizontalAlignment(final HAlign alignment) {
        assert APILogger.logMethod(this, "setHorizontalAlignment", alignment);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withHorizontalAlignment(alignment);
            }
        });
    }

    public void setVerticalAlignment(final VAlign alignment) {
        assert APILogger.logMethod(this, "setVerticalAlignment", alignment);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withVerticalAlignment(alignment);
            }
        });
    }

    public void setTextDirection(final TextDirection direction) {
        assert APILogger.logMethod(this, "setTextDirection", direction);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withTextDirection(direction);
            }
        });
    }

    public void setIndentLevel(final int level) {
        assert APILogger.logMethod(this, "setIndentLevel", level);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                // The level is passed through as given; no range check happens here.
                return format.withIndentLevel(level);
            }
        });
    }

    public void setLocked(final boolean value) {
        assert APILogger.logMethod(this, "setLocked", value);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withLocked(value);
            }
        });
    }

    public void setNumberFormat(final String numberFormat) {
        assert APILogger.logMethod(this, "setNumberFormat", numberFormat);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                // The string is passed through unchanged; null is not rejected at this level.
                return format.withNumberFormat(numberFormat);
            }
        });
    }

    public void setOrientation(final int orientation) {
        assert APILogger.logMethod(this, "setOrientation", orientation);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                // The orientation is passed through unchecked.
                return format.withOrientation(orientation);
            }
        });
    }

    public void setShrinkToFit(final boolean value) {
        assert APILogger.logMethod(this, "setShrinkToFit", value);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withShrinkToFit(value);
            }
        });
    }

    public void setWrapText(final boolean value) {
        assert APILogger.logMethod(this, "setWrapText", value);
        changeFormat(new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withWrapText(value);
            }
        });
    }

    /** Does not implement equals. */
    @Override
    public final boolean equals(Object o) {
        // Uses Object identity and is final, so two formats are equal only if they are the same
        // object.
        return super.equals(o);
    }

    /** Does not implement hashCode. */
    @Override
    public final int hashCode() {
        // Identity hash, which stays consistent with the identity-based equals.
        return super.hashCode();
    }

    /**
     * Package methods
     */

    boolean getAddIndent() {
        // Each package getter reads the cached format afresh, so it reflects every setter call
        // made earlier.
        return getCachedFormat().getAddIndent();
    }

    boolean getFormulaHidden() {
        return getCachedFormat().getFormulaHidden();
    }

    HAlign getHorizontalAlignment() {
        return getCachedFormat().getHorizontalAlignment();
    }

    int getIndentLevel() {
        return getCachedFormat().getIndentLevel();
    }

    boolean getLocked() {
        return getCachedFormat().getLocked();
    }

    String getNumberFormat() {
        return getCachedFormat().getNumberFormat();
    }

    int getOrientation() {
        return getCachedFormat().getOrientation();
    }

    boolean getShrinkToFit() {
        return getCachedFormat().getShrinkToFit();
    }

    VAlign getVerticalAlignment() {
        return getCachedFormat().getVerticalAlignment();
    }

    boolean getWrapText() {
        return getCachedFormat().getWrapText();
    }

    boolean isNumberFormatApplied() {
        // These applied flags are read straight from the cached format; this class never sets them
        // directly.
        return getCachedFormat().isNumberFormatApplied();
    }

    boolean isFontApplied() {
        return getCachedFormat().isFontApplied();
    }

    boolean isInteriorApplied() {
        return getCachedFormat().isInteriorApplied();
    }

    boolean isBorderApplied() {
        return getCachedFormat().isBorderApplied();
    }

    boolean isAlignmentApplied() {
        return getCachedFormat().isAlignmentApplied();
    }

    boolean isProtectionApplied() {
        return getCachedFormat().isProtectionApplied();
    }

    /**
     * Abstract methods
     */

    abstract void changeFormat(FormatManipulator manipulator);

    abstract void changeFormat(FormatManipulator manipulator,
            BordersIndex bordersIndex);

    /**
     * Every getter in this class and in InteriorImpl reads through this method.
     */
    abstract CachedFormat getCachedFormat();

    void applyParentStyle(final StyleImpl style) {
        // A null style is ignored and leaves the format unchanged; otherwise the style is applied
        // through withStyle like any other setter.
        if (style != null) {
            changeFormat(new FormatManipulator() {
                CachedFormat modify(CachedFormat format) {
                    return format.withStyle(style);
                }
            });
        }
    }
}
