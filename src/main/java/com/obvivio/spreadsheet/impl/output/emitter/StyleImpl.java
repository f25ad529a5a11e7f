/*
 * Style whose formatting lives in one CachedFormat, replaced whole each time a FormatManipulator
 * is applied. The border index argument is ignored, so border changes go through the same path as
 * any other change. Six apply flags, all on at first, can only narrow what the superclass reports:
 * each isXApplied needs both its flag and the superclass's answer. Iterating a style yields the
 * style itself once.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Style;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

public abstract class StyleImpl extends FormatImpl<Style> implements Style
{
    private enum ApplyFlags
    {
        numberFormat, font, interior, borders, alignment, protection
    }
    
    /**
     * All six flags start set, so a new style defers entirely to the superclass checks.
     */
    private final Set<ApplyFlags> applyFlags = EnumSet.allOf( ApplyFlags.class );
    private CachedFormat format;
    
    StyleImpl( CachedFormat format )
    {
        this.format = format;
    }
    
    public final void setApplyNumberFormat( boolean b )
    {
        assert( APILogger.logMethod(this,"setApplyNumberFormat",b) );
        setApplyFlag( ApplyFlags.numberFormat, b );
    }

    public final void setApplyFont( boolean b )
    {
        assert( APILogger.logMethod(this,"setApplyFont",b) );
        setApplyFlag( ApplyFlags.font, b );
    }

    public final void setApplyInterior( boolean b )
    {
        assert( APILogger.logMethod(this,"setApplyInterior",b) );
        setApplyFlag( ApplyFlags.interior, b );
    }

    public final void setApplyBorder( boolean b )
    {
        assert( APILogger.logMethod(this,"setApplyBorder",b) );
        setApplyFlag( ApplyFlags.borders, b );
    }

    public final void setApplyAlignment( boolean b )
    {
        assert( APILogger.logMethod(this,"setApplyAlignment",b) );
        setApplyFlag( ApplyFlags.alignment, b );
    }

    public final void setApplyProtection( boolean b )
    {
        assert( APILogger.logMethod(this,"setApplyProtection",b) );
        setApplyFlag( ApplyFlags.protection, b );
    }
    
    public final CachedFormat getCachedFormat()
    {
        return format;
    }

    @Override
    final void changeFormat( FormatManipulator manip )
    {
        // The manipulator returns the format to keep, so callers must re-read getCachedFormat
        // after any change.
        format = manip.modify(format);
    }

    @Override
    final void changeFormat( FormatManipulator manip, BordersIndex index )
    {
        changeFormat( manip );
    }
    
    private void setApplyFlag( ApplyFlags applyFlag, boolean v )
    {
        if( v )
            applyFlags.add( applyFlag );
        else
            applyFlags.remove( applyFlag );
    }
    
    public final boolean isNumberFormatApplied()
    {
        // A cleared flag forces false whatever the format holds; a set flag defers to the
        // superclass.
        return applyFlags.contains( ApplyFlags.numberFormat ) && super.isNumberFormatApplied();
    }

    public final boolean isFontApplied()
    {
        return applyFlags.contains( ApplyFlags.font ) && super.isFontApplied();
    }

    public final boolean isInteriorApplied()
    {
        return applyFlags.contains( ApplyFlags.interior ) && super.isInteriorApplied();
    }

    public final boolean isBorderApplied()
    {
        return applyFlags.contains( ApplyFlags.borders ) && super.isBorderApplied();
    }

    public final boolean isAlignmentApplied()
    {
        return applyFlags.contains( ApplyFlags.alignment ) && super.isAlignmentApplied();
    }

    public final boolean isProtectionApplied()
    {
        return applyFlags.contains( ApplyFlags.protection ) && super.isProtectionApplied();
    }
    
    private class StyleIterator implements Iterator<Style>
    {
        /**
         * One-element iterator over this style: a second next returns null instead of throwing,
         * and remove does nothing.
         */
        private boolean starting=true;
        
        public boolean hasNext()
        {
            return starting;
        }

        public Style next()
        {
            if( starting )
            {
                starting = false;
                return StyleImpl.this;
            }
            return null;
        }

        public void remove()
        {
        }
    }
    
    public final Iterator<Style> iterator()
    {
        return new StyleIterator();
    }
}
