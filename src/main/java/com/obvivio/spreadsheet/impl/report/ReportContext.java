package com.obvivio.spreadsheet.impl.report;

import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.data.Parser;

/**
 * An interface for a report context.  A context is the scoping object that determines
 * the areas from which data is filtered and to which output is determined.
 * 
 * 
 */
public interface ReportContext extends Parentable {
    /**
     * Returns the filtered query of this context, which requires or excludes rows based
     * on conditions set in the object.
     * 
     * @return  the query.
     */
    DesignQuery getQuery();

    /**
     * Returns the number of parent context objects.  These are required to perform the
     * necessary filtering to determine which data is included in this section.
     * 
     * @return  the number of parents.
     */
    int getParentContextCount();

    /**
     * Returns the parent at the given index.
     * 
     * @param index the index of the parent.
     * @return      the parent context at the index.
     */
    ReportContext getParentContext(int index);

    /**
     * Returns whether this context is part of a containing report.
     * 
     * @return  whether this context is part of a report.
     */
    boolean isInReport();

    /**
     * Returns whether this context contains the context given.
     * 
     * @param candidate the candidate context.
     * @return          whether this context contains the candidate.
     */
    boolean containsContext(ReportContext candidate);

    /**
     * Returns the parser that can be used to process expressions for this context.
     * 
     * @return  the parser.
     */
    Parser getParser();
}
