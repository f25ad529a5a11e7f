/*
 * Wraps a core chart list expression; its behaviour comes from CompositeExpressionImpl, and
 * DataExpressionImpl creates it for inserted lists and composite children.
 */
package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.api.expression.CompositeExpressionImpl;

class ListExpressionImpl extends CompositeExpressionImpl<com.obvivio.spreadsheet.impl.report.design.charts.ListExpression> implements com.obvivio.spreadsheet.api.charts.ListExpression {

	ListExpressionImpl( ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.ListExpression list ) {
		super( report, list );
	}

}
