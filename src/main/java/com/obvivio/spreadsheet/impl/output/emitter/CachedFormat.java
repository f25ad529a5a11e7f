package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.HAlign;
import com.obvivio.spreadsheet.impl.output.TextDirection;
import com.obvivio.spreadsheet.impl.output.VAlign;

/**
 * a container of formatting settings.
 * Components (fonts, borders, interiors) may be shared by multiple objects,
 * so modification uses a surrogate/copy which is then looked up in the cache.
 * Modifications must call the "with" methods, which return the cached instance.
 * Instances are only created via the static factory methods.
 */
public class CachedFormat
{
    // marks an int property (and the hash) as unset
    private static final int UNSET_INT = Integer.MAX_VALUE;
    private final FormatCache cache;

    // style this format inherits unset properties from, null for the root format
    private StyleImpl parentStyle;



    // directly applied properties, null (or UNSET_INT) when inherited from the style
    private CachedBorders borders;
    private CachedFont font;
    private CachedInterior interior;
    private String numberFormat;
    private HAlign horizontalAlignment;
    private VAlign verticalAlignment;
    private TextDirection textDirection;
    private int indentLevel = UNSET_INT;
    private int orientation = UNSET_INT;
    private Boolean addIndent;
    private Boolean shrinkToFit;
    private Boolean wrapText;
    // protection
    private Boolean locked;
    private Boolean formulaHidden;
    // cached hash, UNSET_INT until computed
    private int hash = UNSET_INT;

    /**
     * only the cache should call this
     *
     * @param cache         The cache
     */
    static CachedFormat newDefaultInstance(FormatCache cache)
    {
        //all settings have absolute values, no inheritance
        CachedFormat newInstance = new CachedFormat(cache);
        // The root has no parent, so every property below must be set to an absolute value. A
        // getter that found null here would have nothing to fall back on.
        newInstance.parentStyle= null;
        newInstance.borders = CachedBorders.newInstance(cache);
        newInstance.font = CachedFont.newInstance(cache);
        newInstance.interior = CachedInterior.newInstance(cache);

        // The empty number format goes through the cache so that equals, which compares by
        // identity, matches other formats holding the cached empty string.
        newInstance.numberFormat = cache.addIfNew("");
        newInstance.horizontalAlignment = HAlign.general;
        newInstance.verticalAlignment = VAlign.bottom;
        newInstance.textDirection = TextDirection.context;
        newInstance.indentLevel= 0;
        newInstance.orientation = 0;
        newInstance.addIndent = Boolean.FALSE;
        newInstance.shrinkToFit = Boolean.FALSE;
        newInstance.wrapText = Boolean.FALSE;

        //protection, not contained within an alignment
        newInstance.locked= Boolean.TRUE;
        newInstance.formulaHidden = Boolean.FALSE;

        // The cache may already hold an equal default, and that instance is returned instead of
        // the new one.
        return cache.addIfNew(newInstance);
    }


    /**
     * only the cache should call this
     *
     * @param cache         The cache
     * @param parentStyle The style to base this instance off
     */
    static CachedFormat newInstance(FormatCache cache, StyleImpl parentStyle)
    {
        // Every property stays unset, so all values come from parentStyle until a "with" method
        // applies one.
        CachedFormat newInstance = new CachedFormat(cache);
        newInstance.parentStyle= parentStyle;
        return cache.addIfNew(newInstance);
    }

    /**
     * only the cache should call this
     * Surrogate used by caches for comparisons, not added to the cache
     *
     * @param cache         The cache
     */
    static CachedFormat newSurrogateInstance(FormatCache cache)
    { // empty instance creator
        // This is not added to the cache, so it can be filled and compared without becoming a
        // shared, visible format.
        return new CachedFormat(cache);
    }


    static CachedFormat newBlankInstance(FormatCache cache)
    {
        return cache.addIfNew(new CachedFormat(cache));
    }

    /**
     * use one of the newXXXInstance methods
     */
    private CachedFormat(FormatCache cache)
    { // empty instance creator
        this.cache = cache;
    }

    /**
     * Lookup order: a directly applied value first, then the parent style's format, and a blank
     * instance only when neither exists.
     */
    public CachedBorders getBorders()
    {
        if(borders!=null)
            return borders;
        if(parentStyle!=null)
            return parentStyle.getCachedFormat().getBorders();
        return CachedBorders.newBlankInstance(cache);
    }

    public CachedFont getFont()
    {
        if(font!=null)
            return font;
        if(parentStyle!=null)
            return parentStyle.getCachedFormat().getFont();
        return CachedFont.newBlankInstance(cache);
    }

    public CachedInterior getInterior()
    {
        if(interior!=null)
            return interior;
        if(parentStyle!=null)
            return parentStyle.getCachedFormat().getInterior();
        return CachedInterior.newBlankInstance(cache);
    }

    public StyleImpl getStyle()
    {
        return parentStyle;
    }

    public boolean getAddIndent()
    {
        // A null field means "inherited", so this recurses up the style chain until some format
        // has the value set.
        return addIndent!=null? addIndent :parentStyle.getCachedFormat().getAddIndent();
    }

    /** Needed as explicit nullable to distinguish between applied and false and not applied and false
     * @return whether the add indent property has been applied to this object */
    public boolean isAddIndentApplied()
    {
        return addIndent!=null;
    }

    public boolean getFormulaHidden()
    {
        return formulaHidden!=null?formulaHidden:parentStyle.getCachedFormat().getFormulaHidden();
    }

    public boolean isFormulaHiddenApplied()
    {
        return formulaHidden!=null;
    }

    public HAlign getHorizontalAlignment()
    {
        return horizontalAlignment!=null?horizontalAlignment:parentStyle.getCachedFormat().getHorizontalAlignment();
    }

    public boolean isHorizontalAlignment()
    {
        return horizontalAlignment!=null;
    }

    public VAlign getVerticalAlignment()
    {
        return verticalAlignment!=null?verticalAlignment:parentStyle.getCachedFormat().getVerticalAlignment();
    }

    public boolean isVerticalAlignment()
    {
        return verticalAlignment!=null;
    }

    public TextDirection getTextDirection()
    {
        return textDirection!=null?textDirection:parentStyle.getCachedFormat().getTextDirection();
    }

    public boolean isTextDirectionApplied()
    {
        return textDirection!=null;
    }

    public int getIndentLevel()
    {
        return indentLevel!=UNSET_INT?indentLevel:parentStyle.getCachedFormat().getIndentLevel();
    }

    public boolean isIndentLevelApplied()
    {
        return indentLevel != UNSET_INT;
    }

    public boolean getLocked()
    {
        return locked!=null?locked:parentStyle.getCachedFormat().getLocked();
    }

    public boolean isLockedApplied()
    {
        return locked != null;
    }

    public String getNumberFormat()
    {
        return numberFormat!=null?numberFormat:parentStyle.getCachedFormat().getNumberFormat();
    }

    public int getOrientation()
    {
        return orientation!= UNSET_INT?orientation:parentStyle.getCachedFormat().getOrientation();
    }

    public boolean isOrientationApplied()
    {
        return orientation!= UNSET_INT;
    }

    public boolean getShrinkToFit()
    {
        return shrinkToFit!=null?shrinkToFit:parentStyle.getCachedFormat().getShrinkToFit();
    }

    public boolean isShrinkToFitApplied()
    {
        return shrinkToFit!=null;
    }

    public boolean getWrapText()
    {
        return wrapText!=null?wrapText:parentStyle.getCachedFormat().getWrapText();
    }

    public boolean isWrapTextApplied()
    {
        return wrapText!=null;
    }

    public boolean isNumberFormatApplied()
    {
        return numberFormat!=null;
    }

    public boolean isFontApplied(){return font!=null;}

    public boolean isInteriorApplied(){return interior!=null;}

    public boolean isBorderApplied(){return borders!=null;}

    public boolean isAlignmentApplied()
    {
        // Alignment counts as applied if any one of its eight properties is set. withStyle clears
        // all eight together when the style applies alignment.
        return !(horizontalAlignment==null&&verticalAlignment==null&&textDirection==null&&wrapText==null&&indentLevel==UNSET_INT&&orientation==UNSET_INT&&addIndent==null&&shrinkToFit==null);
    }

    public boolean isProtectionApplied()
    {
        return !( locked==null && formulaHidden==null);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this==obj)
            return true;

        if(obj instanceof CachedFormat)
        {
            final CachedFormat other = (CachedFormat)obj;
            // Identity comparison throughout. It relies on components and number format strings
            // being the cached instances, and on Boolean values being the shared TRUE or FALSE
            // objects.
            return
                    borders==other.borders&&
                            font==other.font&&
                            interior==other.interior&&
                            numberFormat==other.numberFormat&&
                            parentStyle ==other.parentStyle &&
                            horizontalAlignment==other.horizontalAlignment&&
                            verticalAlignment==other.verticalAlignment&&
                            textDirection==other.textDirection&&
                            indentLevel==other.indentLevel&&
                            orientation==other.orientation&&
                            addIndent==other.addIndent&&
                            shrinkToFit==other.shrinkToFit&&
                            wrapText==other.wrapText&&
                            locked==other.locked &&
                            formulaHidden==other.formulaHidden ;
        }
        return false;
    }


    @Override
    public int hashCode()
    {
        // The hash is built by summing property hashes onto the UNSET_INT starting value. Summing
        // does not depend on order, and int overflow simply wraps.
        if(hash ==UNSET_INT)
        {
            // reuse the incremental hash update, treating every property as changed from its unset value
            changeHash(null, parentStyle);
            // Each property is added as a change from its unset value, so an all-unset format
            // keeps the bare starting value.
            changeHash(null, borders);
            changeHash(null, font);
            changeHash(null, interior);
            changeHash(null, numberFormat);
            changeHash(null, horizontalAlignment);
            changeHash(null, verticalAlignment);
            changeHash(null, textDirection);

            // For int properties, the unset marker is subtracted and the real value added. An
            // unset field therefore contributes nothing.
            changeHash(UNSET_INT, indentLevel);
            changeHash(UNSET_INT, orientation);

            changeHash(null, addIndent);
            changeHash(null, shrinkToFit);
            changeHash(null, wrapText);
            changeHash(null, locked);
            changeHash(null, formulaHidden);
        }

        return hash;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Format[");

        sb.append("EXTENDS_STYLE:");
        // The casts depend on isBuiltInStyle: built-in styles are StandardStyle and all others are
        // CustomStyle.
        if (parentStyle == null)
            sb.append("NONE");
        else if (parentStyle.isBuiltInStyle())
            sb.append(((StandardStyle) parentStyle).getBuiltInId().name());
        else
            sb.append(((CustomStyle) parentStyle).getCustomName());

        final StringBuilder sbProps = new StringBuilder();

        sbProps.append(borders != null ? " borders" : "");
        sbProps.append(font != null ? " font" : "");
        sbProps.append(interior != null ? " interior" : "");
        sbProps.append(numberFormat != null ? " numFmt" : "");
        sbProps.append(horizontalAlignment != null ? " h!" + horizontalAlignment : "");
        sbProps.append(verticalAlignment != null ? " v!" + verticalAlignment : "");
        sbProps.append(textDirection != null ? (Object) textDirection : "");

        sbProps.append(indentLevel != UNSET_INT ? " " + indentLevel : "");
        sbProps.append(orientation != UNSET_INT ? " " + orientation : "");

        sbProps.append(addIndent == Boolean.TRUE ? " addIndent" : "");
        sbProps.append(shrinkToFit == Boolean.TRUE ? " shrinkToFit" : "");
        sbProps.append(wrapText == Boolean.TRUE ? " wrap" : "");
        sbProps.append(locked == Boolean.TRUE ? " locked" : "");
        sbProps.append(formulaHidden == Boolean.TRUE ? " formulaHidden" : "");

        sb.append(" WITH:");
        sb.append(sbProps);

        sb.append(']');
        return sb.toString();
    }


    /** Change the style of this object; directly applied properties of every group the style
     * applies are removed, so the style's properties are used for those
     *
     * @param style the style to inherit from, cannot be null
     * @return the cached CachedFormat with the changed style
     */
    CachedFormat withStyle(StyleImpl style)
    {
        // The style cannot be null. The root format cannot take a style, because it must keep
        // absolute values for every property.
        ArgumentCheck.checkNotNull("Style",style);
        if(parentStyle==null)
            throw new UnsupportedOperationException("Can't apply a style to the root format");

        // A copy is used, not a cached surrogate, because several fields change at once and this
        // instance may be shared.
        CachedFormat surrogate = copy();
        surrogate.parentStyle=style;
        // Each group the style applies is cleared so the style's values win. Groups the style
        // leaves unset keep this format's own values.
        if(style.isNumberFormatApplied())
        {
            surrogate.numberFormat = null;
        }

        if(style.isFontApplied())
        {
            surrogate.font = null;
        }

        if(style.isBorderApplied())
        {
            surrogate.borders = null;
        }

        if(style.isInteriorApplied())
        {
            surrogate.interior = null;
        }

        if(style.isAlignmentApplied())
        {
            surrogate.horizontalAlignment = null;
            surrogate.verticalAlignment = null;
            surrogate.textDirection = null;
            surrogate.wrapText = null;
            surrogate.indentLevel= UNSET_INT;
            surrogate.orientation = UNSET_INT;
            surrogate.addIndent = null;
            surrogate.shrinkToFit = null;
        }

        if(style.isProtectionApplied())
        {
            surrogate.locked = null;
            surrogate.formulaHidden = null;
        }

        // The copy carried this format's hash, and several fields changed. The hash is rebuilt in
        // full rather than incrementally.
        surrogate.hash =UNSET_INT;// force recalc of hash

        // The hash is computed before the cache lookup, so addIfNew finds equal formats by their
        // final hash.
        surrogate.hashCode();
        return cache.addIfNew(surrogate);
    }


    CachedFormat withBorders(CachedBorders borders)
    {   // prevent using null for root borders (only allowing nulls to remove if styling)
        // On a styled format, null removes the directly applied borders so they are inherited. On
        // the root, null is replaced by fresh default borders.
        if(borders==null)
        {
            if (parentStyle == null)
                borders = CachedBorders.newInstance(cache);
        }
        // No change: this cached instance is returned and no surrogate is built.
        if(borders==this.borders)
            return this;
        // The incremental hash update is only correct if the surrogate holds this format's fields
        // and hash, as copyInto produces.
        CachedFormat surrogate = cache.getSurrogate(this);
        // The hash is adjusted before the field is overwritten, because the old value is read from
        // this instance. The new value is added.
        surrogate.changeHash(this.borders,borders);
        surrogate.borders=borders;
        // An equal format already in the cache is returned in place of the surrogate.
        return cache.addIfNew(surrogate);
    }

    CachedFormat withFont(CachedFont font)
    {   // prevent using null for root font (only allowing nulls to remove if styling)
        if(font==null)
        {
            if (parentStyle == null)
                font = CachedFont.newInstance(cache);
        }
        if(font==this.font)
            return this;
        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.font,font);
        surrogate.font=font;
        return cache.addIfNew(surrogate);
    }

    CachedFormat withInterior(CachedInterior interior)
    {   // prevent using null for root interior (only allowing nulls to remove if styling)
        if(interior==null)
        {
            if (parentStyle == null)
                interior = CachedInterior.newInstance(cache);
        }
        if(interior==this.interior)
            return this;
        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.interior,interior);
        surrogate.interior=interior;
        return cache.addIfNew(surrogate);
    }

    CachedFormat withAddIndent(Boolean addIndent)
    {   // prevent using null for root addIndent (only allowing nulls to remove if styling)
        if(addIndent==null)
        {
            if (parentStyle == null)
                addIndent = Boolean.FALSE;
        }
        if(addIndent==this.addIndent)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.addIndent,addIndent);
        surrogate.addIndent=addIndent;

        return cache.addIfNew(surrogate);
    }



    CachedFormat withFormulaHidden(Boolean formulaHidden)
    {   // prevent using null for root formulaHidden (only allowing nulls to remove if styling)
        if(formulaHidden==null)
        {
            if (parentStyle == null)
                formulaHidden = Boolean.FALSE;
        }
        if(formulaHidden==this.formulaHidden)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.formulaHidden,formulaHidden);
        surrogate.formulaHidden=formulaHidden;

        return cache.addIfNew(surrogate);
    }

    CachedFormat withHorizontalAlignment(HAlign horizontalAlignment)
    {   // prevent using null for root horizontalAlignment (only allowing nulls to remove if styling)
        if(horizontalAlignment==null)
        {
            if (parentStyle == null)
                horizontalAlignment = HAlign.general;
        }
        if(horizontalAlignment==this.horizontalAlignment)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.horizontalAlignment,horizontalAlignment);
        surrogate.horizontalAlignment=horizontalAlignment;

        return cache.addIfNew(surrogate);
    }

    CachedFormat withVerticalAlignment(VAlign verticalAlignment)
    {   // prevent using null for root verticalAlignment (only allowing nulls to remove if styling)
        if(verticalAlignment==null)
        {
            if (parentStyle == null)
                verticalAlignment = VAlign.bottom;
        }
        if(verticalAlignment==this.verticalAlignment)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.verticalAlignment,verticalAlignment);
        surrogate.verticalAlignment=verticalAlignment;

        return cache.addIfNew(surrogate);
    }

    CachedFormat withTextDirection(TextDirection textDirection)
    {   // prevent using null for root textDirection (only allowing nulls to remove if styling)
        if(textDirection==null)
        {
            if (parentStyle == null)
                textDirection = TextDirection.context;
        }
        if(textDirection==this.textDirection)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.textDirection,textDirection);
        surrogate.textDirection=textDirection;

        return cache.addIfNew(surrogate);
    }

    CachedFormat withIndentLevel(int indentLevel)
    {   // prevent using -ve for root indentLevel (only allowing -ve to remove if styling)
        // A negative level means "remove". For example, -1 becomes 0 on the root and UNSET_INT,
        // meaning inherit, on a styled format.
        if(indentLevel<0)
        {
            if (parentStyle == null)
                indentLevel = 0;
            else
                indentLevel = UNSET_INT;
        }
        if(indentLevel==this.indentLevel)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.indentLevel,indentLevel);
        surrogate.indentLevel=indentLevel;
        return cache.addIfNew(surrogate);
    }

    CachedFormat withLocked(Boolean locked)
    {   // prevent using null for root Locked (only allowing nulls to remove if styling)
        if(locked==null)
        {
            if (parentStyle == null)
                locked = Boolean.TRUE;
        }
        if(locked==this.locked)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.locked,locked);
        surrogate.locked=locked;

        return cache.addIfNew(surrogate);
    }

    CachedFormat withNumberFormat(String numberFormat)
    {   // prevent using null for root numberFormat (only allowing nulls to remove if styling)
        if(numberFormat==null)
        {
            // The root cannot inherit, so null becomes the cached empty format, the same one
            // newDefaultInstance uses.
            if (parentStyle == null)
                numberFormat = cache.addIfNew("");// ensure the default
        }

        // Besides identity, equals is also checked, so an equal string that is not the cached
        // instance counts as no change.
        if(numberFormat==this.numberFormat||numberFormat!=null&& numberFormat.equals(this.numberFormat))
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.numberFormat, numberFormat);
        surrogate.numberFormat =numberFormat;
        return cache.addIfNew(surrogate);
    }

    CachedFormat withOrientation(int orientation)
    {   // prevent using values below -360 for root orientation (only allowing them to remove if styling)
        // Values below -360 mean "remove". For example, -361 becomes 0 on the root and UNSET_INT
        // on a styled format. Values from -360 up are stored as given.
        if(orientation<-360)
        {
            if (parentStyle == null)
                orientation = 0;
            else
                orientation = UNSET_INT;
        }
        if(orientation==this.orientation)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.orientation, orientation);
        surrogate.orientation =orientation;
        return cache.addIfNew(surrogate);
    }

    CachedFormat withShrinkToFit(Boolean shrinkToFit)
    {   // prevent using null for root shrinkToFit (only allowing nulls to remove if styling)
        if(shrinkToFit==null)
        {
            if (parentStyle == null)
                shrinkToFit = Boolean.FALSE;
        }
        if(shrinkToFit==this.shrinkToFit )
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.shrinkToFit, shrinkToFit);
        surrogate.shrinkToFit =shrinkToFit;
        return cache.addIfNew(surrogate);
    }

    CachedFormat withWrapText(Boolean wrapText)
    {   // prevent using null for root wrapText (only allowing nulls to remove if styling)
        if(wrapText==null)
        {
            if (parentStyle == null)
                wrapText = Boolean.FALSE;
        }

        if(wrapText==this.wrapText)
            return this;

        CachedFormat surrogate = cache.getSurrogate(this);
        surrogate.changeHash(this.wrapText, wrapText);
        surrogate.wrapText =wrapText;
        return cache.addIfNew(surrogate);
    }

    void copyInto(CachedFormat format)
    {
        format.parentStyle = this.parentStyle;
        format.borders =this.borders;
        format.font = this.font;
        format.interior = this.interior;
        format.numberFormat = this.numberFormat;
        format.horizontalAlignment = this.horizontalAlignment;
        format.verticalAlignment = this.verticalAlignment;
        format.textDirection = this.textDirection;
        format.indentLevel = this.indentLevel;
        format.orientation = this.orientation;
        format.addIndent = this.addIndent;
        format.shrinkToFit = this.shrinkToFit;
        format.wrapText =this.wrapText;
        format.locked =this.locked;
        format.formulaHidden =this.formulaHidden;
        // The hash is copied as well, so an incremental changeHash on the copy starts from this
        // format's total.
        format.hash =this.hash;
    }

    CachedFormat copy()
    {
        // The copy is not added to the cache. The caller decides whether to look it up.
        CachedFormat format = new CachedFormat(cache);
        copyInto(format);
        return format;
    }

    private void changeHash(Object oldValue, Object newValue)
    {// adjust the hash incrementally for a changed property
        // A null value contributes nothing, matching the way hashCode adds each property as a
        // change from null.
        if(oldValue!=null)
            hash-=oldValue.hashCode();
        if(newValue!=null)
            hash+=newValue.hashCode();
    }

    private void changeHash(int oldValue, int newValue)
    {// adjust the hash incrementally for a changed property
        // Int overflow wraps in both directions, so the subtraction and addition still cancel
        // exactly.
        hash-=oldValue;
        hash+=newValue;
    }
}
