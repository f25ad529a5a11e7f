/*
 * Holds the color of a sheet tab. It is null until setColor is first called, and setColor rejects
 * null and logs the call when assertions are enabled.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Tab;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Class used to manage the Tab color data.
 */
class TabImpl implements Tab
{    
    TabImpl() {}
    
    @Override
    public Color getColor()
    {
        return _color;
    }

    @Override
    public void setColor(Color tabColor)
    {
        ArgumentCheck.checkNotNull("Color", tabColor);
        assert APILogger.logMethod(this, "setColor", tabColor);
        
        _color = tabColor;
    }
    
    private Color _color;
}
