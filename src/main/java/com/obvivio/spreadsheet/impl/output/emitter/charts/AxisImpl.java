/*
 * Holds the formatting and scaling settings of one chart axis and lets callers change them through
 * setters. Most setters first check the argument with ArgumentCheck, then log the call under
 * assertions, then store the value. The getters return the stored values. The wrapper-typed
 * fields, such as the units, scales, intervals and time units, stay null until their setter runs,
 * so a reader can tell an unset option from one that was set. The crossing type and crossing
 * value, the minimum and maximum scale, and hide with the tick label position each affect one
 * another.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Axis;
import com.obvivio.spreadsheet.impl.output.charts.AxisCrosses;
import com.obvivio.spreadsheet.impl.output.charts.CategoryType;
import com.obvivio.spreadsheet.impl.output.charts.TickLabelAlignment;
import com.obvivio.spreadsheet.impl.output.charts.TickLabelPosition;
import com.obvivio.spreadsheet.impl.output.charts.TickMarkType;
import com.obvivio.spreadsheet.impl.output.charts.TimeUnit;
import com.obvivio.spreadsheet.impl.output.charts.Title;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;

public abstract class AxisImpl implements Axis
{
	// axis title
	private TitleImpl title;

	// major grid lines
	private final GridlinesImpl majorGridlines = new GridlinesImpl();

	// minor grid lines
	private final GridlinesImpl minorGridlines = new GridlinesImpl();

	// Default value is "autoZero"
	private AxisCrosses crosses = AxisCrosses.autoZero;

	// Specific crossing value.
	// Set to null when crosses is set.
	private Double crossesAt;
	// Default value is "out"
	private TickMarkType majorTick = TickMarkType.out;

	// Default value is "none"
	private TickMarkType minorTick = TickMarkType.none;
	private boolean reversePlotOrder = false;
	/**
	 * Null until setTickLabelInterval stores a value checked against a lower bound of 1; a null
	 * from the getter means no interval was chosen.
	 */
	private Integer tickLabelInterval;
	private TickLabelAlignment tickLabelAlignment = TickLabelAlignment.center;
	/**
	 * Starts at 100; setTickLabelOffset keeps it within 0 to 1000.
	 */
	private int tickLabelOffset = 100;
	private TickLabelPosition tickLabelPosition = TickLabelPosition.nextTo;
	/**
	 * Null until setTickMarkInterval stores a value checked against a lower bound of 1.
	 */
	private Integer tickMarkInterval;
	private final LabelsImpl tickLabels = new LabelsImpl();
	/**
	 * Only setCrossingAxis sets the axis this one crosses, with no check; until then it is null.
	 */
	private AxisImpl crossingAxis;
	/**
	 * hide sets this together with a tick label position of none, and nothing in this class clears
	 * it again.
	 */
	private boolean deleted = false;
	/**
	 * The constructor does not check this for null, unlike setPosition.
	 */
	private AxisPosition position;
	private boolean axisBetweenCategories = true;
	private CategoryType categoryType = CategoryType.automaticScale;
	/**
	 * The three time units stay null until their setters store a non-null value.
	 */
	private TimeUnit baseTimeUnit;
	private TimeUnit majorTimeScale;
	private TimeUnit minorTimeScale;
	/**
	 * Null means the unit or scale bound was never set; setting one boxes the primitive argument.
	 */
	private Double majorUnit;
	private Double minorUnit;
	private Double maxScale;
	private Double minScale;
	/**
	 * Stays null until setLogarithmicScale stores a base between 2 and 1000.
	 */
	private Double logarithmicBase;

	AxisImpl( AxisPosition position)
	{
		this.position = position;
	}

	@Override
	public Title addTitle( String text)
	{
		ArgumentCheck.checkNotNull( "title text", text);
		assert APILogger.logMethod( this, "addTitle", text);
		// Each call replaces the previous title, so only the latest one is kept and returned.
		title = new TitleImpl( text);
		return title;
	}

	@Override
	public GridlinesImpl getMajorGridlines()
	{
		return majorGridlines;
	}

	@Override
	public GridlinesImpl getMinorGridlines()
	{
		return minorGridlines;
	}

	@Override
	public LabelsImpl getTickLabels()
	{
		return tickLabels;
	}

	@Override
	public void setCrosses( AxisCrosses value)
	{
		ArgumentCheck.checkNotNull( "axis cross type", value);
		assert APILogger.logMethod( this, "setCrosses", value);
		// Clearing the explicit value makes the crossing type the one in force; for example,
		// setCrossesAt(5) followed by setCrosses(max) leaves crossesAt null.
		crossesAt = null;
		crosses = value;
	}

	@Override
	public void setCrossesAt( double value)
	{
		assert APILogger.logMethod( this, "setCrossesAt", value);
		// The crossing type stays as it was, so both fields can hold values at once; a non-null
		// crossesAt means an explicit value was set after the last setCrosses call.
		crossesAt = new Double( value);
	}

	@Override
	public void setMajorTickMark( TickMarkType value)
	{
		ArgumentCheck.checkNotNull( "major tick type", value);
		assert APILogger.logMethod( this, "setMajorTickMark", value);
		majorTick = value;
	}

	@Override
	public void setMinorTickMark( TickMarkType value)
	{
		ArgumentCheck.checkNotNull( "minor tick type", value);
		assert APILogger.logMethod( this, "setMinorTickMark", value);
		minorTick = value;
	}

	@Override
	public void setReversePlotOrder( boolean value)
	{
		assert APILogger.logMethod( this, "setReversePlotOrder", value);
		reversePlotOrder = value;
	}

	@Override
	public void setTickLabelInterval( int value)
	{
		ArgumentCheck.checkMin( "tick label interval", value, 1);
		assert APILogger.logMethod( this, "setTickLabelInterval", value);
		tickLabelInterval = new Integer( value);
	}

	@Override
	public void setTickLabelAlignment( TickLabelAlignment value)
	{
		ArgumentCheck.checkNotNull( "tick label alignment", value);
		assert APILogger.logMethod( this, "setTickLabelAlignment", value);
		tickLabelAlignment = value;
	}

	@Override
	public void setTickLabelOffset( int value)
	{
		ArgumentCheck.checkMinMax( "tick label offset", value, 0, 1000);
		assert APILogger.logMethod( this, "setTickLabelOffset", value);
		tickLabelOffset = value;
	}

	@Override
	public void setTickLabelPosition( TickLabelPosition value)
	{
		ArgumentCheck.checkNotNull( "tick label position", value);
		assert APILogger.logMethod( this, "setTickLabelPosition", value);
		tickLabelPosition = value;
	}

	@Override
	public void setTickMarkInterval( int value)
	{
		ArgumentCheck.checkMin( "tick mark interval", value, 1);
		assert APILogger.logMethod( this, "setTickMarkInterval", value);
		tickMarkInterval = new Integer( value);
	}

	@Override
	public void hide()
	{
		assert APILogger.logMethod( this, "hide");
		deleted = true;
		// Hiding also forces the tick label position to none, so a later getTickLabelPosition
		// returns none unless setTickLabelPosition is called again.
		tickLabelPosition = TickLabelPosition.none;
	}

	@Override
	public void setAxisBetweenCategories( boolean value)
	{
		assert APILogger.logMethod( this, "setAxisBetweenCategories", value);
		axisBetweenCategories = value;
	}

	@Override
	public void setCategoryType( CategoryType value)
	{
		ArgumentCheck.checkNotNull( "category type", value);
		assert APILogger.logMethod( this, "setCategoryType", value);
		categoryType = value;
	}

	@Override
	public void setBaseTimeUnit( TimeUnit value)
	{
		ArgumentCheck.checkNotNull( "time unit", value);
		assert APILogger.logMethod( this, "setBaseTimeUnit", value);
		baseTimeUnit = value;
	}

	@Override
	public void setMajorTimeUnitScale( TimeUnit value)
	{
		ArgumentCheck.checkNotNull( "major unit scale", value);
		assert APILogger.logMethod( this, "setMajorTimeUnitScale", value);
		majorTimeScale = value;
	}

	@Override
	public void setMinorTimeUnitScale( TimeUnit value)
	{
		ArgumentCheck.checkNotNull( "minor unit scale", value);
		assert APILogger.logMethod( this, "setMinorTimeUnitScale", value);
		minorTimeScale = value;
	}

	@Override
	public void setMajorUnit( double value)
	{
		// The argument is checked against a lower bound of 0 before it is stored.
		ArgumentCheck.checkMin( "major unit", value, 0.0d);
		assert APILogger.logMethod( this, "setMajorUnit", value);
		majorUnit = new Double( value);
	}

	@Override
	public void setMaximumScale( double value)
	{
		// The bounds are cross-checked only when the other one exists: with a minimum of 3,
		// setMaximumScale(2) is rejected while 5 is stored, and with no minimum any value is
		// accepted.
		if ( minScale != null)
		{
			ArgumentCheck.checkMin( "Maximum scale less than minimum scale", value, minScale.doubleValue());
		}
		assert APILogger.logMethod( this, "setMaximumScale", value);
		maxScale = new Double( value);
	}

	@Override
	public void setMinimumScale( double value)
	{
		// This mirrors the maximum check: with a maximum of 5, setMinimumScale(6) is rejected and
		// 4 is stored.
		if ( maxScale != null)
		{
			ArgumentCheck.checkMax( "Minimum scale greater than maximum scale", value, maxScale.doubleValue());
		}
		assert APILogger.logMethod( this, "setMinimumScale", value);
		minScale = new Double( value);
	}

	@Override
	public void setMinorUnit( double value)
	{
		// The argument is checked against a lower bound of 0, just as for the major unit.
		ArgumentCheck.checkMin( "minor unit", value, 0.0d);
		assert APILogger.logMethod( this, "setMinorUnit", value);
		minorUnit = new Double( value);
	}

	@Override
	public void setLogarithmicScale( double value)
	{
		ArgumentCheck.checkMinMax( "Logarithmic Scale", value, 2.0d, 1000d);
		assert APILogger.logMethod( this, "setLogarithmicScale", value);
		// The value is autoboxed into the Double field, which stays null until this call.
		logarithmicBase = value;
	}

	public AxisPosition getPosition()
	{
		return position;
	}

	public TitleImpl getTitle()
	{
		return title;
	}

	public AxisCrosses getCrosses()
	{
		return crosses;
	}

	public Double getCrossesAt()
	{
		return crossesAt;
	}

	public TickMarkType getMajorTickMark()
	{
		return majorTick;
	}

	public TickMarkType getMinorTickMark()
	{
		return minorTick;
	}

	public boolean getReversePlotOrder()
	{
		return reversePlotOrder;
	}

	public Integer getTickLabelInterval()
	{
		return tickLabelInterval;
	}

	public TickLabelAlignment getTickLabelAlignment()
	{
		return tickLabelAlignment;
	}

	public int getTickLabelOffset()
	{
		return tickLabelOffset;
	}

	public TickLabelPosition getTickLabelPosition()
	{
		return tickLabelPosition;
	}

	public Integer getTickMarkInterval()
	{
		return tickMarkInterval;
	}

	/**
	 * This is a plain setter with no null check and no logging.
	 */
	public void setCrossingAxis( AxisImpl axis)
	{
		this.crossingAxis = axis;
	}

	public AxisImpl getCrossingAxis()
	{
		return crossingAxis;
	}

	public void setPosition( AxisPosition position)
	{
		// Unlike the constructor, this path rejects null.
		ArgumentCheck.checkNotNull( "AxisPosition", position);
		assert APILogger.logMethod( this, "setPosition", position);
		this.position = position;
	}

	public boolean isDeleted()
	{
		return deleted;
	}

	public boolean isAxisBetweenCategories()
	{
		return axisBetweenCategories;
	}

	public CategoryType getCategoryType()
	{
		return categoryType;
	}

	public TimeUnit getBaseTimeUnit()
	{
		return baseTimeUnit;
	}

	public TimeUnit getMajorTimeUnitScale()
	{
		return majorTimeScale;
	}

	public TimeUnit getMinorTimeUnitScale()
	{
		return minorTimeScale;
	}

	public Double getMajorUnit()
	{
		return majorUnit;
	}

	public Double getMaximumScale()
	{
		// The pair is checked again on read, so a maximum below the minimum fails here through
		// ArgumentCheck and is not returned.
		if ( maxScale != null && minScale != null)
		{
			ArgumentCheck.checkMin( "Maximum scale less than minimum scale", maxScale.doubleValue(), minScale.doubleValue());
		}
		return maxScale;
	}

	public Double getMinimumScale()
	{
		// The same pair check runs on reading the minimum, so both getters reject an inverted pair
		// whichever is read first.
		if ( minScale != null && maxScale != null)
		{
			ArgumentCheck.checkMax( "Minimum scale greater than maximum scale", minScale.doubleValue(), maxScale.doubleValue());
		}
		return minScale;
	}

	public Double getMinorUnit()
	{
		return minorUnit;
	}

	/**
	 * Returns the base stored by setLogarithmicScale, or null when none was set.
	 */
	public Double getLogarithmicScale()
	{
		return logarithmicBase;
	}
}
