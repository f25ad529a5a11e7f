/*
 * Hands out emitter objects through static methods, so code outside the package can get objects
 * whose constructors it cannot reach, such as the package-level PageSetupImpl constructor. Each
 * method builds a fresh instance and passes its arguments on unchanged, with no caching or checks
 * here.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.ConditionValueTypes;
import com.obvivio.spreadsheet.impl.output.FormulaRange;
import com.obvivio.spreadsheet.impl.output.FormulaRegion;
import com.obvivio.spreadsheet.impl.output.Workbook;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/** Uses static factory methods to obtain Impl objects and also controls
 * access to the constructors */
@UnitTestAnnotation(excludePublicClassTest = true, codeCoveragePercentage = 94)
public class PackageFactory
{
	/** Used to prevent the constructor from being called directly. The class
	 * should be used as a 'static' factory. */
	private PackageFactory()
	{
	}

	/**
	 * The result is typed as the Workbook interface, so callers see only that interface and not
	 * the implementation class.
	 */
	public static Workbook createWorkbook()
	{
		return new WorkbookImpl();
	}
	public static FlushableStringCache createFlushableStringCache()
	{
		return new FlushableStringCache();
	}
	/**
	 * Each call gives a separate PageSetupImpl holding default settings, so changes to one never
	 * reach another.
	 */
	public static PageSetupImpl createPageSetup()
	{
		return new PageSetupImpl();
	}

	/**
	 * The three criterion factories only forward their arguments to the matching constructor in
	 * the same order; any check of the condition type or formula happens there.
	 */
	public static ColorScaleCriterionImpl createColorScaleCriterion(ConditionValueTypes conditionType,
		String formula, Color color)
	{
		return new ColorScaleCriterionImpl(conditionType, formula, color);
	}
	public static DataBarCriterionImpl createDataBarCriterion(ConditionValueTypes conditionType, String formula)
	{
		return new DataBarCriterionImpl(conditionType, formula);
	}
	public static IconSetCriterionImpl createIconSetCriterion(ConditionValueTypes conditionType, String formula,
		boolean orEqual)
	{
		return new IconSetCriterionImpl(conditionType, formula, orEqual);
	}
	public static FormulaRegion createFormulaRegion()
	{
		return new FormulaRegionImpl();
	}
	/**
	 * This method only forwards the seven values in order to FormulaRangeImpl, and any
	 * IllegalArgumentException comes from that constructor. Swapping the start and end arguments
	 * here would change the range that gets built.
	 */
	public static FormulaRange createFormulaRange(String book, String startSheetName, String endSheetName, int startRow,
		int startColumn, int endRow, int endColumn) throws IllegalArgumentException
	{
		return new FormulaRangeImpl(book, startSheetName, endSheetName, startRow, startColumn, endRow, endColumn);
	}
}
