package com.obvivio.spreadsheet.impl.report.expression;

import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * Represents an expression that refers to one or more cells in a specific sheet.
 */
public final class ReferenceExpression extends Expression implements Copyable<ReferenceExpression>
{
	/**
	 * Instantiates a reference expression referring to a range of cells.
	 * 
	 * @param sheet
	 *            the sheet referred to.
	 * @param row1
	 *            the first row of the cell range.
	 * @param column1
	 *            the first column of the cell range.
	 * @param row2
	 *            the last row of the cell range.
	 * @param column2
	 *            the last column of the cell range.
	 */
	ReferenceExpression(Sheet sheet, int row1, int column1, int row2, int column2)
	{
		this.sheet = sheet;
		this.row1 = row1;
		// Every position in a range made by this constructor is relative.
		this.isAbsoluteRow1 = false;
		this.column1 = column1;
		this.isAbsoluteColumn1 = false;
		this.row2 = row2;
		this.isAbsoluteRow2 = false;
		this.column2 = column2;
		this.isAbsoluteColumn2 = false;
		// Plain references carry the current burst modifier on both axes; only the burst-aware
		// constructors let a caller choose another.
		this.rowBurstModifier = BurstModifier.current;
		this.columnBurstModifier = BurstModifier.current;
	}

	/**
	 * Instantiates a reference expression referring to a range of cells.
	 * <p>
	 * This constructor gives you the option of making the rows or columns absolute.
	 * Absolute rows or columns will not be adjusted as you drag expressions across cells.
	 * 
	 * @param sheet
	 *            the sheet referred to.
	 * @param row1
	 *            the first row of the cell range.
	 * @param isAbsoluteRow1
	 *            <code>true</code> if the first row of the cell range is absolute.
	 * @param column1
	 *            the first column of the cell range.
	 * @param isAbsoluteColumn1
	 *            <code>true</code> if the first column of the cell range is absolute.
	 * @param row2
	 *            the last row of the cell range.
	 * @param isAbsoluteRow2
	 *            <code>true</code> if the last row of the cell range is absolute.
	 * @param column2
	 *            the last column of the cell range.
	 * @param isAbsoluteColumn2
	 *            <code>true</code> if the last column of the cell range is absolute.
	 */
	ReferenceExpression(Sheet sheet, int row1, boolean isAbsoluteRow1, int column1, boolean isAbsoluteColumn1, int row2, boolean isAbsoluteRow2, int column2, boolean isAbsoluteColumn2)
	{
		this.sheet = sheet;
		this.row1 = row1;
		this.isAbsoluteRow1 = isAbsoluteRow1;
		this.column1 = column1;
		this.isAbsoluteColumn1 = isAbsoluteColumn1;
		this.row2 = row2;
		this.isAbsoluteRow2 = isAbsoluteRow2;
		this.column2 = column2;
		this.isAbsoluteColumn2 = isAbsoluteColumn2;
		this.rowBurstModifier = BurstModifier.current;
		this.columnBurstModifier = BurstModifier.current;
	}

	/**
	 * Instantiates a reference expression referring to a range of cells.
	 * <p>
	 * This constructor gives you the option of specifiying any burst modifiers.
	 * Burst modifiers make it possible for "burstable" object (like filters) to use any changes
	 * you've make to burst criteria to determine if they should be applied in a particular report.
	 * 
	 * @param sheet
	 *            the sheet referred to.
	 * @param row1
	 *            the first row of the cell range.
	 * @param column1
	 *            the first column of the cell range.
	 * @param row2
	 *            the last row of the cell range.
	 * @param column2
	 *            the last column of the cell range.
	 * @param rowBurstModifier
	 *            the burst modifier for rows.
	 * @param columnBurstModifier
	 *            the burst modifier for columns.
	 */
	ReferenceExpression(Sheet sheet, int row1, int column1, int row2, int column2, BurstModifier rowBurstModifier, BurstModifier columnBurstModifier)
	{
		this.sheet = sheet;
		this.row1 = row1;
		this.isAbsoluteRow1 = false;
		this.column1 = column1;
		this.isAbsoluteColumn1 = false;
		this.row2 = row2;
		this.isAbsoluteRow2 = false;
		this.column2 = column2;
		this.isAbsoluteColumn2 = false;
		this.rowBurstModifier = rowBurstModifier;
		this.columnBurstModifier = columnBurstModifier;
	}

	/**
	 * Instantiates a reference expression referring to a range of cells.
	 * <p>
	 * This constructor gives you the option of specifiying any burst modifiers and making the rows or columns absolute.
	 * Burst modifiers make it possible for "burstable" object (like filters) to use any changes
	 * you've make to burst criteria to determine if they should be applied in a particular report.
	 * Absolute rows or columns will not be adjusted as you drag expressions across cells.
	 * 
	 * @param sheet
	 *            the sheet referred to.
	 * @param row1
	 *            the first row of the cell range.
	 * @param isAbsoluteRow1
	 *            <code>true</code> if the first row of the cell range is absolute.
	 * @param column1
	 *            the first column of the cell range.
	 * @param isAbsoluteColumn1
	 *            <code>true</code> if the first column of the cell range is absolute.
	 * @param row2
	 *            the last row of the cell range.
	 * @param isAbsoluteRow2
	 *            <code>true</code> if the last row of the cell range is absolute.
	 * @param column2
	 *            the last column of the cell range.
	 * @param isAbsoluteColumn2
	 *            <code>true</code> if the last column of the cell range is absolute.
	 * @param rowBurstModifier
	 *            the burst modifier for rows.
	 * @param columnBurstModifier
	 *            the burst modifier for columns.
	 */
	ReferenceExpression(Sheet sheet, int row1, boolean isAbsoluteRow1, int column1, boolean isAbsoluteColumn1, int row2, boolean isAbsoluteRow2, int column2, boolean isAbsoluteColumn2, BurstModifier rowBurstModifier, BurstModifier columnBurstModifier)
	{
		this.sheet = sheet;
		this.row1 = row1;
		this.isAbsoluteRow1 = isAbsoluteRow1;
		this.column1 = column1;
		this.isAbsoluteColumn1 = isAbsoluteColumn1;
		this.row2 = row2;
		this.isAbsoluteRow2 = isAbsoluteRow2;
		this.column2 = column2;
		this.isAbsoluteColumn2 = isAbsoluteColumn2;
		this.rowBurstModifier = rowBurstModifier;
		this.columnBurstModifier = columnBurstModifier;
	}

	/**
	 * Returns <code>true</code> if the specified object is both a <code>ReferenceExpression</code>
	 * and represents the same expression as this <code>ReferenceExpression</code>.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other instanceof ReferenceExpression) {
			ReferenceExpression otherReference = (ReferenceExpression)other;
			// The burst modifiers take no part in equality, so two references that differ only in
			// burst modifier compare equal. The sheet is compared by identity, not by equals.
			return
				super.equals(otherReference)
					&& sheet == otherReference.sheet
					&& row1 == otherReference.row1
					&& isAbsoluteRow1 == otherReference.isAbsoluteRow1
					&& row2 == otherReference.row2
					&& isAbsoluteRow2 == otherReference.isAbsoluteRow2
					&& column1 == otherReference.column1
					&& isAbsoluteColumn1 == otherReference.isAbsoluteColumn1
					&& column2 == otherReference.column2
					&& isAbsoluteColumn2 == otherReference.isAbsoluteColumn2;
		}
		return false;
	}

	/**
	 * Returns a hash code value for the <code>ReferenceExpression</code>.
	 */
	@Override
	public int hashCode()
	{
		// Each coordinate is shifted by a different amount and each absolute flag sets its own low
		// bit, so swapping row1 with row2 or column1 with column2 changes the hash. For example,
		// row1 = 1 gives 128 while row2 = 1 gives 4096. Shifts of 27 and 22 push high column bits
		// out of the int. A null sheet throws a NullPointerException here, though equals accepts
		// one.
		return super.hashCode() ^ sheet.hashCode() ^ (row1 << 7) ^ (isAbsoluteRow1 ? 1 : 0) ^ (row2 << 12) ^ (isAbsoluteRow2 ? 2 : 0) ^ (column1 << 27) ^ (isAbsoluteColumn1 ? 4 : 0) ^ (column2 << 22) ^ (isAbsoluteColumn2 ? 8 : 0);
	}

	/**
	 * Since this object <i>is</i> a <code>ReferenceExpression</code>, simply returns this object.
	 */
	@Override
	public ReferenceExpression asReference() throws IllegalStateException
	{
		return this;
	}

	/**
	 * Since this object <i>is</i> a <code>ReferenceExpression</code>, simply returns <code>true</code>.
	 */
	@Override
	public boolean isReference()
	{
		return true;
	}

	/**
	 * Returns the sheet referred to by the expression.
	 * 
	 * @return the sheet referred to by the expression.
	 */
	public Sheet getSheet()
	{
		return this.sheet;
	}

	/**
	 * Returns the first row of the referenced cell range.
	 * 
	 * @return the first row of the referenced cell range.
	 */
	public int getRow1()
	{
		return this.row1;
	}

	/**
	 * Returns <code>true</code> if the first row is absolute.
	 * Absolute rows or columns will not be adjusted as you drag expressions across cells.
	 * 
	 * @return <code>true</code> if the first row is absolute.
	 */
	public boolean isAbsoluteRow1()
	{
		return this.isAbsoluteRow1;
	}

	/**
	 * Returns the first column of the referenced cell range.
	 * 
	 * @return the first column of the referenced cell range.
	 */
	public int getColumn1()
	{
		return this.column1;
	}

	/**
	 * Returns <code>true</code> if the first column is absolute.
	 * Absolute rows or columns will not be adjusted as you drag expressions across cells.
	 * 
	 * @return <code>true</code> if the first column is absolute.
	 */
	public boolean isAbsoluteColumn1()
	{
		return this.isAbsoluteColumn1;
	}

	/**
	 * Returns the last row of the referenced cell range.
	 * 
	 * @return the last row of the referenced cell range.
	 */
	public int getRow2()
	{
		return this.row2;
	}

	/**
	 * Returns <code>true</code> if the last row is absolute.
	 * Absolute rows or columns will not be adjusted as you drag expressions across cells.
	 * 
	 * @return <code>true</code> if the last row is absolute.
	 */
	public boolean isAbsoluteRow2()
	{
		return this.isAbsoluteRow2;
	}

	/**
	 * Returns the last column of the referenced cell range.
	 * 
	 * @return the last column of the referenced cell range.
	 */
	public int getColumn2()
	{
		return this.column2;
	}

	/**
	 * Returns <code>true</code> if the last column is absolute.
	 * Absolute rows or columns will not be adjusted as you drag expressions across cells.
	 * 
	 * @return <code>true</code> if the last column is absolute.
	 */
	public boolean isAbsoluteColumn2()
	{
		return this.isAbsoluteColumn2;
	}

	/**
	 * Returns the burst modifier for rows.
	 * Burst modifiers make it possible for "burstable" object (like filters) to use any changes
	 * you've make to burst criteria to determine if they should be applied in a particular report.
	 *
	 * @return the burst modifier for rows.
	 */
	public BurstModifier getRowBurstModifier()
	{
		return this.rowBurstModifier;
	}

	/**
	 * Returns the burst modifier for columns.
	 * Burst modifiers make it possible for "burstable" object (like filters) to use any changes
	 * you've make to burst criteria to determine if they should be applied in a particular report.
	 *
	 * @return the burst modifier for columns.
	 */
	public BurstModifier getColumnBurstModifier()
	{
		return this.columnBurstModifier;
	}
	
	/**
	 * Gets the <code>Copier</code> used to copy the expression.
	 * 
	 * @return the <code>Copier</code> used to copy the expression.
	 */
	@Override
	public Copier<ReferenceExpression> getCopier()
	{
		return new ReferenceCopier();
	}

	/**
	 * Gets the <code>AbstractCopier</code> used to copy the expression as an <code>Expression</code>.
	 * 
	 * @return the <code>AbstractCopier</code> used to copy the expression.
	 */
	@Override
	public AbstractCopier<Expression> getAbstractCopier()
	{
		return new ReferenceCopier();
	}

	/**
	 * One copier serves both the typed Copyable path and the untyped Expression path, so the two
	 * always give the same kind of copy.
	 */
	private class ReferenceCopier extends Copier<ReferenceExpression> implements AbstractCopier<Expression>
	{
		@Override
		public ReferenceExpression makeDeepCopy(CopyInfo copyInfo)
		{
			// The sheet starts as null because the destination sheet may not have been copied yet.
			// continueCopy fills it in once the copy mapping is known.
			final ReferenceExpression reference =
				new ReferenceExpression(
					null,
					ReferenceExpression.this.row1,
					ReferenceExpression.this.isAbsoluteRow1,
					ReferenceExpression.this.column1,
					ReferenceExpression.this.isAbsoluteColumn1,
					ReferenceExpression.this.row2,
					ReferenceExpression.this.isAbsoluteRow2,
					ReferenceExpression.this.column2,
					ReferenceExpression.this.isAbsoluteColumn2,
					ReferenceExpression.this.rowBurstModifier,
					ReferenceExpression.this.columnBurstModifier);
			// The copy is registered before it is returned so that later copy steps can map this
			// original to it.
			registerCopy(copyInfo, ReferenceExpression.this, reference);
			return reference;
		}

		@Override
		public boolean continueCopy(CopyInfo copyInfo, int step)
		{
			// Get the new reference for the sheet,
			// but if there isn't one, just refer to the same one as the original object.
			Sheet newSheet = null;
			// A null sheet is never looked up in the copy mapping. The copy is simply left with no
			// sheet.
			if(ReferenceExpression.this.sheet != null) {
				newSheet = copyInfo.getDestinationObject(ReferenceExpression.this.sheet);
			}
			else {
				newSheet = null;
			}
			((ReferenceExpression)getTheCopy()).sheet = (newSheet != null) ? newSheet : ReferenceExpression.this.sheet;
			
			// Inherit context from the original.
			ReferenceExpression.this.setCopyContext(copyInfo, getTheCopy());
			
			// Now continue copying.
			return super.continueCopy(copyInfo, step);
		}
		
		@Override
		public Expression makeAbstractDeepCopy(CopyInfo copyInfo)
		{
			return makeDeepCopy(copyInfo);
		}
	}
	
	/**
	 * This is the only field that is not final, because continueCopy has to fix up the copy's
	 * sheet after it is built.
	 */
	private Sheet sheet;
	private final int row1;
	private final boolean isAbsoluteRow1;
	private final int column1;
	private final boolean isAbsoluteColumn1;
	private final int row2;
	private final boolean isAbsoluteRow2;
	private final int column2;
	private final boolean isAbsoluteColumn2;
	private final BurstModifier rowBurstModifier;
	private final BurstModifier columnBurstModifier;
}
