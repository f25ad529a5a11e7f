/*
 * View of a format's interior fill that keeps no fill state of its own. Each setter wraps a change
 * to the interior's color, pattern or pattern color in a FormatManipulator and passes it to the
 * owning format's changeFormat. Each getter reads the interior from the format's current cached
 * format. Because FormatImpl.getInterior builds a new view on each call, equals and hashCode look
 * at the underlying interior object rather than at the view.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Interior;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

public class InteriorImpl implements Interior {
    private final FormatImpl<?> format;

    InteriorImpl(FormatImpl<?> format) {
        this.format = format;
    }

    public void setColor(final Color color) {
        assert APILogger.logMethod(this, "setColor", color);

        FormatManipulator manipulator = new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                // Here format is the CachedFormat passed to modify, which hides the field of the
                // same name; the new interior is derived from that cached format's current
                // interior.
                return format.withInterior(format.getInterior().withColor(color));
            }
        };

        format.changeFormat(manipulator);
    }

    public void setPattern(final Pattern pattern) {
        assert APILogger.logMethod(this, "setPattern", pattern);

        FormatManipulator manipulator = new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withInterior(format.getInterior().withPattern(pattern));
            }
        };

        format.changeFormat(manipulator);
    }

    public void setPatternColor(final Color color) {
        assert APILogger.logMethod(this, "setPatternColor", color);

        FormatManipulator manipulator = new FormatManipulator() {
            CachedFormat modify(CachedFormat format) {
                return format.withInterior(format.getInterior().withPatternColor(color));
            }
        };

        format.changeFormat(manipulator);
    }

    public Color getColor() {
        return format.getCachedFormat().getInterior().getColor();
    }

    public Pattern getPattern() {
        return format.getCachedFormat().getInterior().getPattern();
    }

    public Color getPatternColor() {
        return format.getCachedFormat().getInterior().getPatternColor();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof InteriorImpl) {
            InteriorImpl other = (InteriorImpl) o;
            // Two views are equal when their cached formats hold the very same interior instance;
            // distinct instances with equal contents compare unequal.
            return format.getCachedFormat().getInterior() == other.format.getCachedFormat().getInterior();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the interior the equality test compares, so views that share one interior
        // instance hash alike.
        return format.getCachedFormat().getInterior().hashCode();
    }
}
