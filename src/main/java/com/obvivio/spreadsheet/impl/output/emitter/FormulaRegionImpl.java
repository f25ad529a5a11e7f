package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.FormulaRange;
import com.obvivio.spreadsheet.impl.output.FormulaRegion;
import com.obvivio.spreadsheet.impl.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

class FormulaRegionImpl implements FormulaRegion {
    /**
     * All ranges added to the region, grouped by sheet.
     */
    private final List<List<FormulaRange>> sheetRanges = new ArrayList<List<FormulaRange>>();

    /** True if there is data that needs coalesced. */
    private boolean needsCoalesce = false;

    public void addFormulaRange(FormulaRange range) {
        assert range.getLastSheet() == null : "3D Ranges not implemented";

        List<FormulaRange> sheet = null;

        for (int i = 0; i < sheetRanges.size(); i++) {
            // Finds the list whose first range has the same book and sheet; a null book or sheet
            // matches only other nulls through StringHelper.equals.
            if (StringHelper.equals(sheetRanges.get(i).get(0).getBook(), range.getBook())
                    && StringHelper.equals(sheetRanges.get(i).get(0).getSheet(), range.getSheet())) {
                sheet = sheetRanges.get(i);
            }
        }

        if (sheet == null) {
            sheet = new ArrayList<FormulaRange>();
            sheetRanges.add(sheet);
        }

        sheet.add(range);
        needsCoalesce = true;
    }

    public String getFormula(String currentBook, String currentSheet) {
        if (sheetRanges.size() == 0) {
            // An empty region has no ranges to join, so it yields the spreadsheet
            // null-intersection error value.
            return "#NULL!";
        }

        // Merging is deferred until output and skipped when nothing was added since the last pass.
        coalesce();

        StringBuilder builder = new StringBuilder();

        boolean first = true;

        // Ranges are joined with commas, the union operator, in sheet-group order.
        for (List<FormulaRange> sheet : sheetRanges) {
            for (FormulaRange range : sheet) {
                if (!first) {
                    builder.append(',');
                }

                builder.append(range.getFormula(currentBook, currentSheet));
                first = false;
            }
        }

        return builder.toString();
    }

    public Iterable<FormulaRange> getFormulaRanges() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Reduces ranges when possible along a single sheet.
     */
    private void coalesce() {
        if (needsCoalesce) {
            for (List<FormulaRange> ranges : sheetRanges) {
                coalesce(ranges);
            }

            needsCoalesce = false;
        }
    }

    /**
     * Reduces ranges along a sheet that can be represented more compactly.
     */
    private void coalesce(List<FormulaRange> ranges) {
        // Repeats passes until one full pass merges nothing; a merge can make a new range adjacent
        // to another one already passed over.
        boolean done = false;

        // Repeatedly loop through range set until the loop finishes with no
        // change.
        while (done == false) {
            done = true;

            for (int i = 0; i < ranges.size(); i++) {
                for (int j = i + 1; j < ranges.size(); j++) {
                    FormulaRange newRange = null;

                    FormulaRange first = ranges.get(i);
                    FormulaRange second = ranges.get(j);

                    // Merges only when two ranges share the exact same row span and touch side by
                    // side, or share the column span and touch end to end, so the result is still
                    // a rectangle. Example: A1:B2 and C1:C2 become A1:C2.
                    if (isRowAligned(first, second)) {
                        if (isColumnAdjacent(first, second)) {
                            newRange = mergeRanges(first, second);
                        } else if (isColumnAdjacent(second, first)) {
                            newRange = mergeRanges(second, first);
                        }
                    } else if (isColumnAligned(first, second)) {
                        if (isRowAdjacent(first, second)) {
                            newRange = mergeRanges(first, second);
                        } else if (isRowAdjacent(second, first)) {
                            newRange = mergeRanges(second, first);
                        }
                    }

                    if (newRange != null) {
                        ranges.set(i, newRange);
                        ranges.remove(j);
                        // Stepping i back and breaking restarts the inner scan at the same i with
                        // the merged range, since j indices shifted after the removal.
                        i -= 1;

                        // Set done to false to indicate that at least one change
                        // was made. Break out of loop, to start a new generation.
                        done = false;
                        break;
                    }
                }
            }
        }
    }

    private boolean isRowAdjacent(FormulaRange first, FormulaRange second) {
        return (first.getLastRowIndex() + 1) == second.getRowIndex();
    }

    private boolean isColumnAdjacent(FormulaRange first, FormulaRange second) {
        return (first.getLastColumnIndex() + 1) == second.getColumnIndex();
    }

    private boolean isRowAligned(FormulaRange first, FormulaRange second) {
        return first.getRowIndex() == second.getRowIndex()
                && first.getLastRowIndex() == second.getLastRowIndex();
    }

    private boolean isColumnAligned(FormulaRange first, FormulaRange second) {
        return first.getColumnIndex() == second.getColumnIndex()
                && first.getLastColumnIndex() == second.getLastColumnIndex();
    }

    /**
     * Merges two ranges (using the first range as the primary range), but
     * does NOT remove the second range from ranges list.
     */
    private FormulaRange mergeRanges(FormulaRange first, FormulaRange second) {
        assert first.getRowIndex() <= second.getRowIndex()
                && first.getColumnIndex() <= second.getColumnIndex();
        assert (StringHelper.equals(first.getBook(), second.getBook()))
                && (StringHelper.equals(first.getSheet(), second.getSheet()))
                && (StringHelper.equals(first.getLastSheet(), second.getLastSheet()));

        // Result spans from first's top-left to second's bottom-right; callers pass the earlier
        // range as first.
        return new FormulaRangeImpl(first.getBook(), first.getSheet(),
                first.getLastSheet(), first.getRowIndex(),
                first.getColumnIndex(), second.getLastRowIndex(),
                second.getLastColumnIndex());
    }
}
