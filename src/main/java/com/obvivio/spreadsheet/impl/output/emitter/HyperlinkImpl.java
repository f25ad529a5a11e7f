/*
 * A hyperlink attached to a cell range that stores its address, screen tip and display text as
 * indices into the worksheet's string cache rather than as strings. The constructor registers the
 * link in the worksheet's hyperlink list and reserves three cache entries for null. Each setter
 * adds the new string to the cache and keeps the returned index, and each getter looks that index
 * up again. The address setters also record the kind of target: a plain string counts as external,
 * while a cell collection or a Name counts as internal.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.CellCollection;
import com.obvivio.spreadsheet.impl.output.Hyperlink;
import com.obvivio.spreadsheet.impl.output.Name;

/**
 * An Excel Hyperlink
 */
public class HyperlinkImpl implements Hyperlink {
    private final CellCollectionImpl<?> range;

    private boolean isExternalAddress;

    private int address;

    private int tip;

    private int displayText;

    HyperlinkImpl(CellCollectionImpl<?> range) {
        this.range = range;
        // Registration happens here, so every link created joins the worksheet's list even if no
        // setter is ever called.
        range.getWorksheet().getHyperlinks().add(this);
        StringCache stringCache = range.getWorksheet().getStringCache();
        // Each field starts as the index the cache returns for null, so the getters have an entry
        // to look up before any setter runs.
        address = stringCache.add(null);
        tip = stringCache.add(null);
        displayText = stringCache.add(null);
    }

    /**
     * Set the address/URL of the link.
     * 
     * @param linkAddress an address/URL
     */
    @Override
    public void setAddress(String linkAddress) {
        assert APILogger.logMethod(this, "setAddress", linkAddress);

        // Any string address, whatever its form, is flagged external.
        isExternalAddress = true;
        address = range.getWorksheet().getStringCache().add(linkAddress);
    }

    @Override
    public void setAddress(CellCollection<?> cells) {
        assert APILogger.logMethod(this, "setAddress", cells);

        // An internal target is stored as the text form the collection gives for these arguments.
        isExternalAddress = false;
        address = range.getWorksheet().getStringCache()
                .add(cells.toString(true, false));
    }

    @Override
    public void setAddress(Name name) {
        assert APILogger.logMethod(this, "setAddress", name);

        isExternalAddress = false;
        // For a NameImpl the full name is sheet-qualified when the name belongs to a sheet, for
        // example 'Q1 Data'!Total.
        address = range.getWorksheet().getStringCache()
                .add(name.getFullName());
    }

    @Override
    public void setScreenTip(String tipText) {
        assert APILogger.logMethod(this, "setScreenTip", tipText);

        // Each call adds a new cache entry; this object keeps only the newest index.
        tip = range.getWorksheet().getStringCache().add(tipText);
    }

    @Override
    public void setDisplayText(String text) {
        assert APILogger.logMethod(this, "setDisplayText", text);

        displayText = range.getWorksheet().getStringCache().add(text);
    }

    /**
     * Internal Methods
     */

    /**
     * @return the range that this Hyperlink is attached to
     */
    public CellCollectionImpl<?> getRange() {
        return range;
    }

    /**
     * @return true if the addresses is external to the workbook (not part of the workbook).
     */
    public boolean isExternalAddress() {
        return isExternalAddress;
    }

    /**
     * @return the links address/URL
     */
    public String getAddress() {
        return range.getWorksheet().getStringCache().get(address);
    }

    /**
     * @return the Screen tip
     */
    public String getTip() {
        return range.getWorksheet().getStringCache().get(tip);
    }

    /**
     * @return the link's Display Text
     */
    public String getDisplayText() {
        return range.getWorksheet().getStringCache().get(displayText);
    }
}
