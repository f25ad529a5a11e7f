/*
 * Represents one formatting element of a table style, identified by its element type. Its format
 * lives in a CachedFormat drawn from the workbook's format cache, and every change replaces that
 * reference with whatever the manipulator returns. Only border, font and interior settings count
 * toward hasFormat; the alignment, protection, number format and text setters throw
 * UnsupportedOperationException. A stripe size from 1 to 9 can be set only for the two row stripe
 * and two column stripe types. The iterator yields this single element once.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.HAlign;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.TableStyleElements;
import com.obvivio.spreadsheet.impl.output.TextDirection;
import com.obvivio.spreadsheet.impl.output.VAlign;

import java.util.Iterator;

public class TableStyleElementImpl
extends FormatImpl<TableStyleElement>
implements TableStyleElement
{
    
    TableStyleElementImpl(TableStyleElements parent, TableStyleElementType styleElementType)
    {
        _styleElementType = styleElementType;
        // _parent must be assigned before the next line, because getWorkbook walks up from it to
        // reach the format cache.
        _parent = parent;
        _cachedFormat = CachedFormat.newBlankInstance(getWorkbook().getFormatCache());
    }

    
    @Override
    public void clear()
    {
        assert APILogger.logMethod(this, "clear");
        
        // Clearing swaps in a fresh blank format from the cache and leaves the stripe size as it
        // was.
        _cachedFormat = CachedFormat.newBlankInstance(getWorkbook().getFormatCache());
    }
    
    @Override
    public CachedFormat getCachedFormat()
    {
        return _cachedFormat;
    }
    
    @Override
    public TableStyleElements getParent()
    {
        return _parent;
    }

    @Override
    public int getStripeSize()
    {
        return _stripeSize;
    }
    
    @Override
    public TableStyleElementType getType()
    {
        return _styleElementType;
    }
    
    @Override
    public boolean hasFormat()
    {
        // Only border, font or interior settings count here, since those are the only parts this
        // element lets callers set.
        return _cachedFormat.isBorderApplied() ||
               _cachedFormat.isFontApplied() ||
               _cachedFormat.isInteriorApplied();
    }

    @Override
    public Iterator<TableStyleElement> iterator()
    {
        return new TableStyleElementIterator();
    }

    @Override
    public void setStripeSize(int stripeSize)
    {
        // The range is checked before the type, so a value outside 1 to 9 fails there even for a
        // non-stripe element. A valid value on a non-stripe type is rejected below.
        ArgumentCheck.checkMinMax("Stripe Size", stripeSize, 1, 9);
        assert APILogger.logMethod(this, "setStripeSize", stripeSize);
        
        if(isStripedElement() == true)
        {
            _stripeSize = stripeSize;
        }
        else
        {
            throw new IllegalArgumentException("Can not set the strip size for " + _styleElementType.toString());
        }
    }

    
    @Override
    void changeFormat(FormatManipulator formatManipulator)
    {
        // The manipulator returns the format that replaces this one; this element keeps only the
        // reference it returns.
        _cachedFormat = formatManipulator.modify(_cachedFormat);
    }

    @Override
    void changeFormat(FormatManipulator formatManipulator, BordersIndex borderIndex)
    {
        _cachedFormat = formatManipulator.modify(_cachedFormat);
    }
    
    void copyFrom(TableStyleElement tableStyleElement)
    {
        // The cast assumes the source is this implementation; any other implementation of
        // TableStyleElement raises ClassCastException.
        TableStyleElementImpl styleElementImpl = (TableStyleElementImpl)tableStyleElement;
        // The source's CachedFormat reference is taken directly, so both elements hold the same
        // object until one of them is changed.
        _cachedFormat = styleElementImpl.getCachedFormat();
        
        // The stripe size is copied only into stripe types, so any other element keeps its default
        // of 1.
        if(isStripedElement() == true)
        {
            _stripeSize = tableStyleElement.getStripeSize();
        }
    }
    
    private WorkbookImpl getWorkbook()
    {
        // Goes up four parent levels, from the element collection to the workbook, and casts the
        // result to WorkbookImpl.
        return (WorkbookImpl) _parent.getParent().getParent().getParent();
    }
    
    private boolean isStripedElement()
    {
        return (_styleElementType == TableStyleElementType.columnStripe1 || 
                _styleElementType == TableStyleElementType.columnStripe2 || 
                _styleElementType == TableStyleElementType.rowStripe1 || 
                _styleElementType == TableStyleElementType.rowStripe2);
    }
    
    /**
     * Replaced on clear, changeFormat and copyFrom; it is never null after construction.
     */
    private CachedFormat                        _cachedFormat;
    private final TableStyleElements            _parent;
    /**
     * Starts at 1, which is also the smallest value setStripeSize accepts.
     */
    private int                                 _stripeSize = 1;
    private final TableStyleElementType         _styleElementType;
    
    
    @Override
    public void setAddIndent(boolean addIndent)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setFormulaHidden(boolean formulaHidden)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setHorizontalAlignment(HAlign align)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setVerticalAlignment(VAlign align)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setTextDirection(TextDirection direction)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setIndentLevel(int indentLevel)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setLocked(boolean locked)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setNumberFormat(String numberFormat)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setOrientation(int orientation)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setShrinkToFit(boolean shrinkToFit)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    @Override
    public void setWrapText(boolean wrapText)
    {
        throw new UnsupportedOperationException( "Not available from a TableStyleElement" );
    }

    /**
     * Return an iterator over our members
     */
    private class TableStyleElementIterator implements Iterator<TableStyleElement> 
    {
        public void remove()
        {
        }
        /**
        * Is there another item in the collection
        */
        public boolean hasNext()
        {
            // True until next has been called once, so iteration yields exactly one item.
            return _first;
        }
    
        /**
        * Get the next item in the collection
        */
        public TableStyleElement next()
        {
            // After the single element has been handed out, further calls return null.
            TableStyleElement item = null;
            if (_first)
            {
                _first = false;
                item = TableStyleElementImpl.this;
            }
            return item;
        }
        
        private boolean _first = true;
    }
}
