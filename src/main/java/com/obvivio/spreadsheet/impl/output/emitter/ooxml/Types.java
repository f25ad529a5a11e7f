/*
 * Groups enumerations whose constant names serve as the literal tokens of the spreadsheet format's
 * simple types, so a writer can emit a value by printing the constant. Most of these enums keep
 * the default toString, which returns the constant name unchanged. Where a token is a Java keyword
 * such as default or double, the constant carries a leading underscore. A second constructor
 * stores the real token, which toString then returns instead of the name, while constants declared
 * without arguments fall back to name() through the no-argument constructor.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation( codeCoveragePercentage = 0 )
class Types
{
	enum ST_CalcMode
	{
		manual, auto, autoNoTable;
	}

	enum ST_Visibility
	{
		hidden, veryHidden, visible;
	}

	enum ST_SheetState
	{
		visible, hidden, veryHidden;
	}

	enum ST_CellType
	{
		b, e, inlineStr, n, s, str;
	}

	enum ST_CellFormulaType
	{
		array, // Array Formula
		dataTable, // Data Table Formula
		normal, // Normal Formula
		shared,
	}

	enum ST_PatternType
	{
		darkDown, darkGray, darkGrid, darkHorizontal, darkTrellis, darkUp, darkVertical, gray0625, gray125, lightDown, lightGray, lightGrid, lightHorizontal, lightTrellis, lightUp, lightVertical, mediumGray, none, solid;
	}

	enum ST_EditAs
	{
		absolute, oneCell, twoCell;
	}

	enum ST_ConditionalFormattingOperator
	{
		between, notBetween, equal, notEqual, greaterThan, lessThan, greaterThanOrEqual, lessThanOrEqual, beginsWith, containsText, endsWith, notContains;
	}

	enum ST_CfType
	{
		cellIs, expression, aboveAverage, beginsWith, colorScale, containsBlanks, containsErrors, containsText, dataBar, duplicateValues, endsWith, iconSet, notContainsBlanks, notContainsErrors, notContainsText, timePeriod, top10, uniqueValues;
	}

	enum ST_Pane
	{
		bottomRight, topRight, bottomLeft, topLeft;
	}

	enum ST_PaneState
	{
		frozen, frozenSplit, split;
	}

	enum ST_FilterOperator
	{
		lessThan, equal, lessThanOrEqual, greaterThan, notEqual, greaterThanOrEqual;
	}

	enum ST_PageOrder
	{
		downThenOver, overThenDown;
	}

	enum ST_Orientation
	{
		/**
		 * _default is built through the String constructor, so printing it yields default, while
		 * landscape and portrait use the no-argument constructor and print their own names.
		 */
		_default( "default" ), landscape, portrait;

		private final String realName;

		private ST_Orientation( )
		{
			this.realName = name( );
		}

		private ST_Orientation( String realName )
		{
			this.realName = realName;
		}

		/**
		 * Every constant has realName set by one of the two constructors, so this never returns
		 * null and always yields the format token rather than the Java identifier.
		 */
		public String toString( )
		{
			return realName;
		}
	}

	enum ST_BorderStyle
	{

		/**
		 * _double maps to double, so a border written with ST_BorderStyle._double prints as
		 * double, not _double.
		 */
		none, thin, medium, dashed, dotted, thick, _double( "double" ), hair, mediumDashed, dashDot, mediumDashDot, dashDotDot, mediumDashDotDot, slantDashDot;

		private final String realName;

		private ST_BorderStyle( )
		{
			this.realName = name( );
		}

		private ST_BorderStyle( String realName )
		{
			this.realName = realName;
		}

		public String toString( )
		{
			return realName;
		}
	}

	enum ST_UnderlineValues
	{
		/**
		 * Only _double needs a mapped token here; none, single and both accounting styles print as
		 * their names.
		 */
		none, single, _double( "double" ), singleAccounting, doubleAccounting;

		private final String realName;

		private ST_UnderlineValues( )
		{
			this.realName = name( );
		}

		private ST_UnderlineValues( String realName )
		{
			this.realName = realName;
		}

		public String toString( )
		{
			return realName;
		}
	}

	enum ST_FontScheme
	{
		major, minor, none;
	}

	enum ST_HorizontalAlignment
	{
		general, left, center, right, fill, justify, centerContinuous, distributed;
	}

	enum ST_VerticalAlignment
	{
		top, center, bottom, justify, distributed;
	}

	enum ST_SourceType
	{
		worksheet, external, consolidation, scenario;
	}

	enum ST_GroupBy
	{
		seconds, minutes, hours, days, months, quarters, years, range;
	}

	enum ST_Axis
	{
		axisNone, axisRow, axisCol, axisPage, axisValues;
	}

	enum ST_FieldSortType
	{
		manual, ascending, descending;
	}

	enum ST_ItemType
	{
		/**
		 * Only _default needs a mapped token here; the other constants, including data and sum,
		 * print as their names.
		 */
		data, _default( "default" ), sum, countA, avg, max, min, product, count, stdDev, stdDevP, var, varP, grand, blank;

		private final String realName;

		private ST_ItemType( )
		{
			this.realName = name( );
		}

		private ST_ItemType( String realName )
		{
			this.realName = realName;
		}

		public String toString( )
		{
			return realName;
		}
	}

	enum ST_DataConsolidateFunction
	{
		sum, count, average, max, min, product, countNums, stdDev, stdDevp, var, varp;
	}

	enum ST_ShowDataAs
	{
		normal, difference, percent, percentDiff, runTotal, percentOfRow, percentOfCol, percentOfTotal, index;
	}

	enum ST_PivotAreaType
	{
		none, normal, data, all, origin, button, topRight;
	}
}
