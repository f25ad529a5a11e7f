/*
 * Declares the view elements held in a container, giving access to their design object and to
 * typed conversions into container, data range, section and row views.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.Containable;

interface ViewContainable extends ViewRegion
{
    Containable getDesignContainable();

    ViewContainableContainer asViewContainableContainer() throws IllegalStateException;

    ViewDataRange asViewDataRange();

    ViewSection asViewSection();

    ViewRow asViewRow();
}
