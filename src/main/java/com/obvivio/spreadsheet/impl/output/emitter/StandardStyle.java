/*
 * Style that always reports itself built in and has no custom name. Its format is either the
 * cache's default, tagged as the normal style, or one made from an existing style through
 * CachedFormat.newInstance under a given built-in id.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BuiltInStyle;

class StandardStyle extends StyleImpl
{
    private final BuiltInStyle builtInId;

    StandardStyle( FormatCache cache )
    {
        super(CachedFormat.newDefaultInstance(cache));
        this.builtInId = BuiltInStyle.normal;
    }

    StandardStyle( FormatCache cache, BuiltInStyle standardStyle, StyleImpl style )
    {
        super(CachedFormat.newInstance(cache,style));
        this.builtInId=standardStyle;
    }

    @Override
    public BuiltInStyle getBuiltInId()
    {
        return builtInId;
    }

    @Override
    public String getCustomName()
    {
        return null;
    }

    @Override
    public boolean isBuiltInStyle()
    {
        return true;
    }
    
    @Override
    public String toString()
    {
        return "StandardStyle:"+builtInId+"("+(getCachedFormat().toString())+")";
    }
}
