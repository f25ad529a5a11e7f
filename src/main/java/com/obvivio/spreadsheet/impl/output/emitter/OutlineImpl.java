/*
 * Holds where outline summary columns and rows sit, starting at right and below. Each setter logs
 * through an assert, so the logging call runs only when assertions are enabled. Values are stored
 * without any check, so null can be kept.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Outline;
import com.obvivio.spreadsheet.impl.output.SummaryColumn;
import com.obvivio.spreadsheet.impl.output.SummaryRow;

class OutlineImpl implements Outline
{
	private SummaryColumn	m_summaryColumn	= SummaryColumn.right;
	private SummaryRow		m_summaryRow	= SummaryRow.below;

	@Override
	public void setSummaryColumn(SummaryColumn value)
	{
		assert APILogger.logMethod(this, "setSummaryColumn", value);

		m_summaryColumn = value;
	}

	@Override
	public SummaryColumn getSummaryColumn()
	{
		return m_summaryColumn;
	}

	@Override
	public void setSummaryRow(SummaryRow value)
	{
		assert APILogger.logMethod(this, "setSummaryRow", value);

		m_summaryRow = value;
	}

	@Override
	public SummaryRow getSummaryRow()
	{
		return m_summaryRow;
	}
}
