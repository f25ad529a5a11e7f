/*
 * Models a single row of cells in a container. It spans one unit in the row direction and the
 * container's full length in the column direction, takes its row position from the container and
 * zero as its column position, and can be crossed only in the column direction. Deep copies are
 * made through an inner copier.
 */
package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

public class Row extends CellAggregate implements Copyable<Row>
{
	Row(ContainableContainer container)
	{
		super(container);
	}
	
	Row(RowCopier copier, CopyInfo copyInfo, Row sourceObject)
	{
		super(copier, copyInfo, sourceObject);
		// Registers this row with copyInfo as the copy of sourceObject.
		copier.registerCopy(copyInfo, sourceObject, this);
	}
	
	@Override
	public Row asRow()
	{
		return this;
	}

	@Override
	public boolean isRow()
	{
		return true;
	}

	@Override
	public int getPosition(Direction direction)
	{
		return direction.isRow() ? getContainer().getPosition(this, direction) : 0;
	}

	@Override
	public int getLength(Direction direction)
	{
		return direction.isRow() ? 1 : getContainer().getLength(direction);
	}

	@Override
	public boolean isCrossable(Direction direction, int position)
	{
		return direction.isColumn();
	}
	
	@Override
	public Copier<Row> getCopier()
	{
		return new RowCopier();
	}
	
	private class RowCopier extends Copier<Row>
	{
		@Override
		protected Row makeDeepCopy(CopyInfo copyInfo)
		{
			return new Row(this, copyInfo, Row.this);
		}
	}
}
