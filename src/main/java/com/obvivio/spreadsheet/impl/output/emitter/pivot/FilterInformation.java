/*
 * Decides which pivot records and items are hidden by field filters, and removes nodes that fail
 * value filters from a pivot node tree. The constructor builds one LabelFilter per field with
 * hidden items and one per non-values filter, holding a compiled caption pattern or an inclusive
 * day range; it also flags the field positions that carry active filters. isRowFiltered and
 * isItemLabelFiltered then test cache items against those entries. filterValues walks the node
 * tree down to the filtered field's level and deletes failing sub-nodes; for top/bottom filters it
 * first stores a Top10ValuesList in a field that nodePassesFilter reads while that level is
 * pruned.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilter;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilterType;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

class FilterInformation {

    /**
     * One entry in labelFilters: either a manual-visibility check (isManualFilter true, no
     * pattern), a caption regex, or an inclusive range of whole day numbers. Only the constructor
     * used sets the pattern or the range, so the other stays null or 0.
     */
    private class LabelFilter {

        private final PivotFieldImpl pivotField;

        private final boolean isManualFilter;

        private Pattern pattern;

        /**
         * Lower bound of the inclusive range, compared against the floored day number of a date
         * cache item in isLabelFiltered.
         */
        private int lowDayValue;

        /**
         * Upper bound of the same inclusive range; Integer.MAX_VALUE for after and afterOrEqualTo
         * filters.
         */
        private int highDayValue;

        LabelFilter(PivotFieldImpl pivotField, boolean isManualFilter,
                Pattern pattern) {
            this.pivotField = pivotField;
            this.isManualFilter = isManualFilter;
            this.pattern = pattern;
        }

        LabelFilter(PivotFieldImpl pivotField, int lowDayValue, int highDayValue) {
            this.pivotField = pivotField;
            this.isManualFilter = false;
            this.lowDayValue = lowDayValue;
            this.highDayValue = highDayValue;
        }

        int getHighDayValue() {
            return highDayValue;
        }

        int getLowDayValue() {
            return lowDayValue;
        }

        Pattern getPattern() {
            return pattern;
        }

        PivotFieldImpl getPivotField() {
            return pivotField;
        }

        boolean isManualFilter() {
            return isManualFilter;
        }
    }

    /**
     * Ranks all sibling nodes at one level by their subtotal for the filter's data field and works
     * out, once, which of them pass a top or bottom count, percent or sum filter.
     */
    private class Top10ValuesList {

        private class ValueFilterItem {

            private final PivotTableNode pivotNode;

            private final double nodeValue;

            ValueFilterItem(PivotTableNode pivotNode, double nodeValue) {
                this.pivotNode = pivotNode;
                this.nodeValue = nodeValue;
            }

            double getNodeValue() {
                return nodeValue;
            }

            PivotTableNode getPivotNode() {
                return pivotNode;
            }

            @Override
            public String toString() {
                return Double.toString(nodeValue);
            }
        }

        /**
         * Sum of every sibling's value, used as the base that a percent filter is taken of.
         */
        private double top10GrandTotal;

        /**
         * Filled and sorted by the constructor, read once by filterList, then set to null; only
         * filteredNodes is kept afterwards.
         */
        private List<ValueFilterItem> top10ValueList = new ArrayList<Top10ValuesList.ValueFilterItem>();

        /**
         * Nodes that pass; filterValues checks membership through nodePassesFilter while it prunes
         * the level.
         */
        private final HashSet<PivotTableNode> filteredNodes;

        /**
         * The order matters: filterList reads the list that generateValuesList fills and sort
         * orders, and then drops it.
         */
        Top10ValuesList(PivotTableNodes node, PivotFilter filter, boolean isSubNode) {
            generateValuesList(node, filter, 0, isSubNode);
            PivotFilterType filterType = filter.getFilterType();
            // Top types sort largest first and bottom types smallest first, so in both cases the
            // wanted nodes form a prefix of the list.
            sort((filterType == PivotFilterType.topCount)
                    || (filterType == PivotFilterType.topPercent)
                    || (filterType == PivotFilterType.topSum));
            filteredNodes = filterList(filter);
        }

        boolean didValuePassFilter(PivotTableNode node) {
            return filteredNodes.contains(node);
        }

        /**
         * Takes a prefix of the sorted list. Count types take the first N, then add nodes tied
         * with the last one taken. Percent and sum types add values until the running total
         * reaches the target. Example: sorted 50, 30, 20 (total 100) with topPercent 60 gives a
         * target of 60; after 50 the total is 50, after 30 it is 80, so the nodes holding 50 and
         * 30 pass.
         */
        private HashSet<PivotTableNode> filterList(PivotFilter filter) {
            // Double.parseDouble throws if value1 is null or not numeric.
            double filterValue = Double.parseDouble(filter.getValue1());
            PivotFilterType filterType = filter.getFilterType();
            int top10NodesCount = top10ValueList.size();
            boolean isCountType = ((filterType == PivotFilterType.topCount) || (filterType == PivotFilterType.bottomCount));
            // Number of leading sorted entries that pass before ties are added.
            int tenthIndex = 0;
            if (!isCountType) {
                double wantedValue;
                if ((filterType == PivotFilterType.topPercent)
                        || (filterType == PivotFilterType.bottomPercent)) {
                    double percentage = filterValue / 100.0;
                    wantedValue = (top10GrandTotal * percentage);
                } else {
                    wantedValue = filterValue;
                }

                double runningTotal = 0.0;
                // The check comes after each addition, so at least one entry is taken when any
                // exist; if the target is never reached, every entry is taken.
                while (tenthIndex < top10NodesCount) {
                    ValueFilterItem item = top10ValueList.get(tenthIndex++);
                    runningTotal += item.getNodeValue();
                    if (runningTotal >= wantedValue) {
                        break;
                    }
                }
            } else {
                // Find out where the top 10 is.
                tenthIndex = (int) Math.min(filterValue, top10NodesCount);
            }

            // The size argument is only a capacity hint for the set.
            HashSet<PivotTableNode> tempList = new HashSet<PivotTableNode>(
                    top10NodesCount - tenthIndex);
            int i = 0;
            for (; i < tenthIndex; i++) {
                tempList.add(top10ValueList.get(i).getPivotNode());
            }

            // Include the items tied with the last one taken.
            if ((isCountType) && (top10NodesCount > 0) && (i > 0)) {
                double lastValue = top10ValueList.get(i - 1).getNodeValue();
                for (int j = i; j < top10NodesCount; j++) {
                    ValueFilterItem item = top10ValueList.get(j);
                    if (lastValue == item.getNodeValue()) {
                        tempList.add(item.getPivotNode());
                    } else {
                        break;
                    }
                }
            }
            top10ValueList = null;
            return tempList;
        }

        /**
         * Adds every node with its subtotal and accumulates the grand total; the node order here
         * is the starting order for the sort.
         */
        private void generateValuesList(PivotTableNodes nodes,
                PivotFilter filter, int index, boolean isSubNode) {
            for (PivotTableNode node : nodes) {
                double nodeValue = getSubtotalValue(filter, node);
                top10ValueList.add(new ValueFilterItem(node, nodeValue));
                top10GrandTotal += nodeValue;
            }
        }

        /**
         * Collections.sort is stable, so nodes with equal values keep their tree order; this
         * decides which tied nodes fall inside a percent or sum cutoff.
         */
        private void sort(final boolean reverse) {
            Collections.sort(top10ValueList, new Comparator<ValueFilterItem>() {
                @Override
                public int compare(ValueFilterItem first, ValueFilterItem second) {
                    double firstValue = first.getNodeValue();
                    double secondValue = second.getNodeValue();
                    if (reverse) {
                        return Double.compare(secondValue, firstValue);
                    }
                    return Double.compare(firstValue, secondValue);
                }
            });
        }
    }

    /**
     * Visibility entries are added before filter entries, with row fields before column fields;
     * isRowFiltered returns at the first entry that hides a record.
     */
    private final List<LabelFilter> labelFilters = new ArrayList<LabelFilter>();

    /**
     * Set by filterValues once a values filter on a row field has been applied, and never cleared.
     */
    private boolean isRowValuesFilter;

    /**
     * Set by filterValues once a values filter on a non-row field has been applied, and never
     * cleared.
     */
    private boolean isColumnValuesFilter;

    private final PivotTableImpl pivotTable;

    /**
     * Set by the private filterValues for the level being pruned; null means nodePassesFilter uses
     * a plain comparison on the subtotal.
     */
    private Top10ValuesList top10ValuesList;

    /**
     * One flag per row field position, true when an active filter belongs to that field.
     */
    private boolean[] rowFieldFilters;

    /**
     * One flag per column field position, true when an active filter belongs to that field.
     */
    private boolean[] columnFieldFilters;

    FilterInformation(PivotTableImpl pivotTable) {
        assert pivotTable != null;
        this.pivotTable = pivotTable;
        PivotFieldsImpl rowFields = pivotTable.getRowFields();
        PivotFieldsImpl columnFields = pivotTable.getColumnFields();
        // The order of these four calls fixes the order of labelFilters.
        initVisabilityFilterList(rowFields);
        initVisabilityFilterList(columnFields);
        initFieldLabelFiltersList(rowFields);
        initFieldLabelFiltersList(columnFields);
        int rowFieldCount = rowFields.getCount();
        rowFieldFilters = new boolean[rowFieldCount];
        int columnFieldCount = columnFields.getCount();
        columnFieldFilters = new boolean[columnFieldCount];

        // A filter whose field is not a row field is looked up among the column fields, so it is
        // expected to be one of them.
        for (PivotFilter filter : pivotTable.getActiveFilters()) {
            PivotField pivotField = filter.getPivotField();
            if (pivotField.getOrientation() == PivotFieldOrientation.rowField) {
                int rowIndex = rowFields.indexOf(pivotField);
                assert rowIndex >= 0 : "pivot field not found";
                rowFieldFilters[rowIndex] = true;
            } else {
                int columnIndex = columnFields.indexOf(pivotField);
                assert columnIndex >= 0 : "pivot field not found";
                columnFieldFilters[columnIndex] = true;
            }
        }
    }

    /**
     * Returns true when any label filter hides cache record rowIndex. For each entry it maps the
     * record to the field's cache item through getIndexKey. A manual entry looks up the pivot item
     * with the same string and type and checks its visibility; other entries go through
     * isLabelFiltered.
     */
    public boolean isRowFiltered(int rowIndex) {
        for (LabelFilter labelFilter : labelFilters) {
            PivotFieldImpl pivotField = labelFilter.getPivotField();
            PivotCacheField cacheField = pivotField.getPivotCacheField();
            PivotCacheItemBase cacheItem = cacheField.getCacheItem(cacheField
                    .getIndexKey(rowIndex));
            if (labelFilter.isManualFilter()) {
                PivotItemsImpl pivotItems = pivotField.getPivotItems();
                int itemIndex = pivotItems.getIndex(cacheItem.getString(),
                        cacheItem.getType());
                if (!pivotItems.get(itemIndex).isVisible()) {
                    return true;
                }
            } else if (isLabelFiltered(pivotField, cacheItem, labelFilter)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only non-manual entries for the given field are checked, and itemIndex is used directly as a
     * cache-item index.
     */
    public boolean isItemLabelFiltered(PivotFieldImpl pivotField, int itemIndex) {
        for (LabelFilter labelFilter : labelFilters) {
            if (pivotField.equals(labelFilter.getPivotField())) {
                if (!labelFilter.isManualFilter()) {
                    PivotCacheItemBase cacheItem = pivotField
                            .getPivotCacheField().getCacheItem(itemIndex);
                    if (isLabelFiltered(pivotField, cacheItem, labelFilter)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the cache item fails any non-values filter of the field. Every such filter
     * of the field is tested against the range or pattern held by this labelFilter.
     */
    private boolean isLabelFiltered(PivotFieldImpl pivotField,
            PivotCacheItemBase cacheItem, LabelFilter labelFilter) {
        for (PivotFilter filter : pivotField.getPivotFilters()) {
            PivotFilterType filterType = filter.getFilterType();
            if (!filterType.isValuesFilterType()) {
                if (filterType.isDateFilterType()) {
                    assert cacheItem instanceof PivotCacheItemDateTime : "item is not a DateTime type";
                    Calendar cal = cacheItem.getDateTime();
                    boolean didMatch;
                    if (filterType.isDatePeriod()) {
                        didMatch = doesDatePeriodMatch(filterType, cal);
                    } else {
                        // Flooring drops the time of day, so a value of 45000.75 is compared as
                        // day 45000.
                        double excelDate = Math.floor(ValueConverter
                            .calendarToExcelDateNoException(cal));
                        didMatch = (excelDate >= labelFilter.getLowDayValue())
                            && (excelDate <= labelFilter.getHighDayValue());
                        // These two types share the range built for their positive forms, so the
                        // result is inverted here.
                        if ((filterType == PivotFilterType.dateNotBetween)
                            || (filterType == PivotFilterType.notSpecificDate)) {
                            didMatch = !didMatch;
                        }
                    }
                    if (!didMatch) {
                        return true;
                    }
                } else {
                    // A null pattern hides every item; getLabelFilter leaves it null for a between
                    // filter with an empty bound.
                    Pattern pattern = labelFilter.getPattern();
                    if ((pattern == null)
                            || (!labelMatch(cacheItem.getString(), filter, pattern))) {
                        // doesn't matter if the filter isn't a match filter as
                        // pattern is
                        // tied to it.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Entry point for values filters; other filter types return false and change nothing.
     * Row-field filters prune row nodes and all others prune column nodes. Returns true when a
     * node was removed, or when a values filter of either orientation has been applied and the
     * node has last-level nodes for that orientation.
     */
    boolean filterValues(PivotTableNode node, PivotFilter filter) {
        if (filter.getFilterType().isValuesFilterType()) {
            boolean isSubNode = (filter.getPivotField().getOrientation() == PivotFieldOrientation.rowField);
            if (isSubNode) {
                isRowValuesFilter = true;
            } else {
                isColumnValuesFilter = true;
            }
            if (filterValues(node, filter, 0, isSubNode)) {
                return true;
            }
            if ((isRowValuesFilter && (node.getLastRowFieldNodes() != null))
                    || (isColumnValuesFilter && (node
                            .getLastColumnFieldNodes() != null))) {
                return true;
            }

        }
        return false;
    }

    boolean isColumnValuesFilter() {
        return isColumnValuesFilter;
    }

    boolean isRowValuesFilter() {
        return isRowValuesFilter;
    }

    /**
     * Throws IllegalArgumentException when fieldIndex is outside the flags for the chosen
     * orientation.
     */
    boolean isFieldFiltered(boolean isRowField, int fieldIndex) {
        boolean[] filterArray = isRowField ? rowFieldFilters : columnFieldFilters;
        if ((fieldIndex < 0) || (fieldIndex >= filterArray.length)) {
            throw new IllegalArgumentException(
                    "fieldIndex is out of range, must be >= 0 && < "
                            + filterArray.length);
        }
        return filterArray[fieldIndex];
    }

    /**
     * Turns spreadsheet wildcards into regex: "?" becomes ".", "*" becomes ".*", and "~" escapes
     * the following ? or *. For example "a~*b?" becomes "a\*b.". A trailing "~" is kept as is, and
     * other ASCII characters that are not letters or digits are regex-escaped.
     */
    private String convertWildcards(String filterValue) {
        int length = filterValue.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = filterValue.charAt(i);
            switch (c) {
                case '?':
                    sb.append('.');
                    break;
                case '*':
                    sb.append(".*");
                    break;
                case '~':
                    if ((i + 1) < length) {
                        char nextChar = filterValue.charAt(++i);
                        switch (nextChar) {
                            case '?':
                                sb.append("\\?");
                                break;
                            case '*':
                                sb.append("\\*");
                                break;
                            default:
                                // A tilde before any other character is dropped and that character
                                // taken literally, so "~a" becomes "a".
                                appendLiteral(sb, nextChar);
                                break;
                        }
                    } else {
                        sb.append(c);
                    }
                    break;
                default:
                    appendLiteral(sb, c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Letters and digits stay bare because a backslash before them would form a regex class such
     * as \d; other ASCII characters like "." or "(" are escaped so they match themselves.
     * Non-ASCII characters are appended unchanged.
     */
    private static void appendLiteral(StringBuilder sb, char c) {
        if ((c < 128) && !Character.isLetterOrDigit(c)) {
            sb.append('\\');
        }
        sb.append(c);
    }

    /**
     * Return true if the value passes the filter.
     * Return false if it fails the filter or if it has no first value.
     */
    private boolean didValuePassFilter(PivotFilter filter, double nodeValue) {
        // Equality uses exact double comparison. Between is inclusive and not-between exclusive:
        // with bounds 10 and 20, a value of 20 passes between and fails not-between. A missing
        // value2 makes both range types fail.
        PivotFilterType filterType = filter.getFilterType();
        assert filterType.isValuesFilterType() : "Not a values filter!";
        String value2Str = filter.getValue2();
        String value1Str = filter.getValue1();
        if ((value1Str == null) || (value1Str.length() == 0)) {
            return false;
        }
        double value1 = Double.parseDouble(value1Str);
        switch (filterType) {
            case valueEquals:
                return (value1 == nodeValue);
            case valueDoesNotEqual:
                return (value1 != nodeValue);
            case valueIsGreaterThan:
                return (nodeValue > value1);
            case valueIsGreaterThanOrEqualTo:
                return (nodeValue >= value1);
            case valueIsLessThan:
                return (nodeValue < value1);
            case valueIsLessThanOrEqualTo:
                return (nodeValue <= value1);
            case valueIsBetween:
                if ((value2Str != null) && (value2Str.length() != 0)) {
                    double value2 = Double.parseDouble(value2Str);
                    return ((nodeValue >= value1) && (nodeValue <= value2));
                }
                return false;
            case valueIsNotBetween:
                if ((value2Str != null) && (value2Str.length() != 0)) {
                    double value2 = Double.parseDouble(value2Str);
                    return ((nodeValue < value1) || (nodeValue > value2));
                }
                return false;
            default:
                // Should never reach here.
                assert false : "unknown filter type";
                break;
        }
        return false;
    }

    /**
     * Calendar.MONTH is zero-based, so January is 0 and December 11; each quarter covers three
     * consecutive months. Any other type returns false, which isLabelFiltered treats as filtered.
     */
    private boolean doesDatePeriodMatch(PivotFilterType type, Calendar cal) {
        int month = cal.get(Calendar.MONTH);
        switch (type) {
            case allDatesInPeriodFebruary:
                return (month == 1);
            case allDatesInPeriodMarch:
                return (month == 2);
            case allDatesInPeriodApril:
                return (month == 3);
            case allDatesInPeriodMay:
                return (month == 4);
            case allDatesInPeriodJune:
                return (month == 5);
            case allDatesInPeriodJuly:
                return (month == 6);
            case allDatesInPeriodAugust:
                return (month == 7);
            case allDatesInPeriodSeptember:
                return (month == 8);
            case allDatesInPeriodOctober:
                return (month == 9);
            case allDatesInPeriodNovember:
                return (month == 10);
            case allDatesInPeriodDecember:
                return (month == 11);
            case allDatesInPeriodJanuary:
                return (month == 0);
            case allDatesInPeriodQuarter1:
                return ((month >= 0) && (month <= 2));
            case allDatesInPeriodQuarter2:
                return ((month >= 3) && (month <= 5));
            case allDatesInPeriodQuarter3:
                return ((month >= 6) && (month <= 8));
            case allDatesInPeriodQuarter4:
                return ((month >= 9) && (month <= 11));
            default:
                return false;
        }
    }

    /**
     * Recursive pruning for one orientation. index is the row or column field position for the
     * current depth; when that position holds the values field, it is skipped. At the filter's own
     * field, failing sub-nodes are removed. Above it, the method recurses into each child and
     * drops children left with no sub-nodes. Returns true when anything at the target level was
     * removed.
     */
    private boolean filterValues(PivotTableNode node, PivotFilter filter,
            int index, boolean isSubNode) {
        boolean result = false;
        PivotTableNodes subNodes = isSubNode ? node.getRowNodes() : node
                .getColumnNodes();
        if (subNodes == null) {
            return result;
        }
        PivotField field = isSubNode ? pivotTable.getRowField(index)
                : pivotTable.getColumnField(index);

        if (field.isValues()) {
            index++;
            field = isSubNode ? pivotTable.getRowField(index) : pivotTable
                    .getColumnField(index);
        }
        // Fields are compared by reference, not with equals.
        if (field == filter.getPivotField()) {
            // Filter the subnodes at this level.
            boolean processed = false;
            // Built from the full sibling list before any removal, so ranks and percentages cover
            // the whole level.
            top10ValuesList = filter.getFilterType().isTop10Type() 
                    ? new Top10ValuesList(subNodes, filter, isSubNode)
                    : null;
            // Walking backwards keeps the indices of unvisited entries valid as nodes are removed.
            for (int i = subNodes.size() - 1; i >= 0; i--) {
                PivotTableNode subNode = subNodes.get(i);
                if (!nodePassesFilter(filter, subNode)) {
                    subNodes.remove(i);
                    processed = true;
                }
            }
            if (processed) {
                result = true;
            }
        } else {
            for (int i = subNodes.size() - 1; i >= 0; i--) {
                PivotTableNode subNode = subNodes.get(i);
                boolean returnValue = filterValues(subNode, filter, index + 1,
                        isSubNode);
                if ((!result) && returnValue) {
                    result = true;
                }
                PivotTableNodes sNodes = isSubNode ? subNode.getRowNodes()
                        : subNode.getColumnNodes();
                // A child whose sub-nodes were all pruned no longer shows anything, so it is
                // removed as well.
                if (sNodes.size() == 0) {
                    subNodes.remove(i);
                }
            }
        }
        return result;
    }

    /**
     * Turns a date filter into an inclusive range of whole day numbers. Dynamic types take the
     * range from DateUtil; fixed types parse value1 and value2, and the int casts drop any time of
     * day. Example: before with value1 at day 100 gives 0 to 99, after gives 101 to
     * Integer.MAX_VALUE.
     */
    private LabelFilter getDateFilter(PivotFieldImpl pivotField, PivotFilter filter) {
        PivotFilterType type = filter.getFilterType();
        int lowDayValue = 0;
        int highDayValue = 0;
        if (type.isDynamicDate()) {
            lowDayValue = (int) DateUtil.getInstance().getDynamicValue(type);
            // getDynamicMaxValue is the first day after the period; the range here is inclusive.
            highDayValue = (int) DateUtil.getInstance().getDynamicMaxValue(type) - 1;
        } else {
            String value1 = filter.getValue1();
            String value2 = filter.getValue2();
            // An empty value, or a parse failure with assertions off, leaves the number at 0.
            int value1Num = 0, value2Num = 0;
            try {
                if ((value1 != null) && (value1.length() > 0)) {
                    value1Num = (int) ValueConverter.stringToExcelDate(value1);
                }
                if ((value2 != null) && (value2.length() > 0)) {
                    value2Num = (int) ValueConverter.stringToExcelDate(value2);
                }
            } catch (ParseException e) {
                // this shouldn't happen.
                assert false : "Failed on date parsing";
            }
            switch (type) {
                case before:
                    lowDayValue = 0;
                    highDayValue = value1Num - 1;
                    break;
                case beforeOrEqualTo:
                    lowDayValue = 0;
                    highDayValue = value1Num;
                    break;
                case after:
                    lowDayValue = value1Num + 1;
                    highDayValue = Integer.MAX_VALUE;
                    break;
                case afterOrEqualTo:
                    lowDayValue = value1Num;
                    highDayValue = Integer.MAX_VALUE;
                    break;
                case specificDate:
                case notSpecificDate:
                    lowDayValue = value1Num;
                    highDayValue = value1Num;
                    break;
                // Between, not-between and any other type use value1 to value2 as given.
                default:
                    lowDayValue = value1Num;
                    highDayValue = value2Num;
                    break;
            }
        }
        return new LabelFilter(pivotField, lowDayValue, highDayValue);
    }

    /**
     * Builds the anchored, case-insensitive pattern for a caption filter from value1 with
     * wildcards converted. Example: captionContains "a?c" compiles to "^.*a.c.*$". Negated types
     * build the same pattern as their positive forms, and labelMatch inverts the match. Between
     * types switch to value2 when it has wildcards, and get no pattern when either value is empty.
     */
    private LabelFilter getLabelFilter(PivotFieldImpl pivotField,
            PivotFilter filter) {
        Pattern pattern = null;
        StringBuilder regexBuf;
        PivotFilterType filterType = filter.getFilterType();
        boolean hasWildcard = filter.value1ContainWildcards();
        boolean hasWildcard2 = filter.value2ContainWildcards();
        String value1 = (filter.getValue1() != null) ? filter.getValue1() : "";
        String value2 = (filter.getValue2() != null) ? filter.getValue2() : "";

        regexBuf = new StringBuilder(convertWildcards(value1));
        switch (filterType) {
            case captionEquals:
                // no alterations needed.
                break;
            case captionDoesNotEqual:
                // no alterations needed.
                break;
            case captionBeginsWith:
                regexBuf.append(".*");
                break;
            case captionDoesNotBeginWith:
                regexBuf.append(".*");
                break;
            case captionEndsWith:
                regexBuf.insert(0, ".*");
                break;
            case captionDoesNotEndWith:
                regexBuf.insert(0, ".*");
                break;
            case captionContains:
                regexBuf.insert(0, ".*");
                regexBuf.append(".*");
                break;
            case captionDoesNotContain:
                regexBuf.insert(0, ".*");
                regexBuf.append(".*");
                break;
            case captionIsGreaterThan:
                // With a wildcard the pattern matches value1 followed by anything, and
                // isCaptionGreaterThan passes items that do not match it.
                if (hasWildcard) {
                    regexBuf.append(".*");
                }
                break;
            case captionIsBetween:
            case captionIsNotBetween:
                if ((value1.length() == 0) || (value2.length() == 0)) {
                    regexBuf = null;
                    break;
                }
                if (hasWildcard2) {
                    regexBuf = new StringBuilder(convertWildcards(value2));
                }
                break;
            default:
                break;
        }

        if (regexBuf == null) {
            pattern = null;
        } else {
            regexBuf.insert(0, "^"); // line beginning
            regexBuf.append("$"); // line end
            // UNICODE_CASE together with CASE_INSENSITIVE makes non-ASCII letters match regardless
            // of case too.
            pattern = Pattern.compile(regexBuf.toString(), Pattern.UNICODE_CASE
                    | Pattern.CASE_INSENSITIVE);
        }
        return new LabelFilter(pivotField, false, pattern);
    }

    /**
     * Finds the filter's data field among the table's data fields and returns the first non-null
     * accumulator subtotal stored for the node at that position, or 0.0 when there is none. Throws
     * IllegalStateException when the field is not a data field.
     */
    private double getSubtotalValue(PivotFilter filter, PivotTableNode subNode) {
        PivotField pivotField = filter.getDataField();
        int index = pivotTable.getDataFields().indexOf(pivotField);
        if (index < 0) {
            throw new IllegalStateException("Invalid or non-existent data field.");
        }
        for (AccumulatorBase accum : subNode.getNodeValues().get(index)) {
            // this assumes that the first occurrence of a subtotal is the correct one.
            if (accum != null) {
                return accum.getSubtotal();
            }
        }
        // default to 0.
        return 0.0;
    }

    /**
     * Adds one entry per non-values filter, as a day range for date filters and a caption pattern
     * for the rest.
     */
    private void initFieldLabelFiltersList(PivotFieldsImpl pivotFields) {
        for (PivotFieldImpl pivotField : pivotFields) {
            for (PivotFilter pivotFilter : pivotField.getPivotFilters()) {
                LabelFilter labelFilter;
                PivotFilterType filterType = pivotFilter.getFilterType();
                if (!(filterType.isValuesFilterType())) {
                    if (filterType.isDateFilterType()) {
                        labelFilter = getDateFilter(pivotField, pivotFilter);
                    } else {
                        labelFilter = getLabelFilter(pivotField, pivotFilter);
                    }
                    labelFilters.add(labelFilter);
                }
            }
        }
    }

    /**
     * Adds one manual entry per field that has hidden items.
     */
    private void initVisabilityFilterList(PivotFieldsImpl pivotFields) {
        for (PivotFieldImpl pivotField : pivotFields) {
            if (!pivotField.isAllItemsVisible()) {
                LabelFilter labelFilter = new LabelFilter(pivotField, true, null);
                labelFilters.add(labelFilter);
            }
        }
    }

    /**
     * Without a wildcard this is a case-insensitive comparison, so "b" passes a value of "a". With
     * a wildcard, items that do not match the pattern pass.
     */
    private boolean isCaptionGreaterThan(String cacheString, Pattern pattern,
            String filterValue, boolean hasWildcard) {
        if (hasWildcard) {
            return !(pattern.matcher(cacheString).matches());
        }
        return (cacheString.compareToIgnoreCase(filterValue) > 0);
    }

    /**
     * The pattern comes from value2 when value2 has wildcards, otherwise from value1. Without
     * wildcards both bounds are exclusive: "b" passes between "a" and "c", while "a" fails. With a
     * wildcard only in value1, only the upper bound is checked.
     */
    private boolean isCaptionIsBetween(PivotFilter filter, Pattern pattern,
            String cacheString) {
        String filterValue1 = filter.getValue1();
        String filterValue2 = filter.getValue2();
        boolean hasWildcard1 = filter.value1ContainWildcards();
        boolean hasWildcard2 = filter.value2ContainWildcards();
        if (hasWildcard1 && !hasWildcard2) {
            return (cacheString.compareToIgnoreCase(filterValue2) < 0);
        } else if (!hasWildcard1 && hasWildcard2) {
            return ((cacheString.compareToIgnoreCase(filterValue1) > 0) && 
                    (pattern.matcher(cacheString).matches()));
        } else if (hasWildcard2) {
            return pattern.matcher(cacheString).matches();
        } else {
            return ((cacheString.compareToIgnoreCase(filterValue1) > 0) &&
                    (cacheString.compareToIgnoreCase(filterValue2) < 0));
        }
    }

    /**
     * Mirrors isCaptionIsBetween: without wildcards an item passes when it sorts below value1 or
     * above value2. When both values have wildcards, it passes when it does not match the value2
     * pattern.
     */
    private boolean isCaptionIsNotBetween(PivotFilter filter, Pattern pattern,
            String cacheString) {
        String filterValue1 = filter.getValue1();
        String filterValue2 = filter.getValue2();
        boolean hasWildcard1 = filter.value1ContainWildcards();
        boolean hasWildcard2 = filter.value2ContainWildcards();
        if (hasWildcard1 && !hasWildcard2) {
            return (cacheString.compareToIgnoreCase(filterValue2) > 0);
        } else if (!hasWildcard1 && hasWildcard2) {
            return ((cacheString.compareToIgnoreCase(filterValue1) < 0) ||
                    !(pattern.matcher(cacheString).matches()));
        } else if (hasWildcard2) {
            return isCaptionGreaterThan(cacheString, pattern, filterValue2, hasWildcard2);
        } else {
            return ((cacheString.compareToIgnoreCase(filterValue1) < 0) ||
                    (cacheString.compareToIgnoreCase(filterValue2) > 0));
        }
    }

    /**
     * An item never passes a less-than filter whose value has a wildcard.
     */
    private boolean isCaptionLessThan(String cacheString, String filterValue, boolean hasWildcard1) {
        if (hasWildcard1) {
            return false;
        }
        return cacheString.compareToIgnoreCase(filterValue) < 0;
    }

    /**
     * Returns true when the item passes the caption filter; the negated types invert the pattern
     * match. Types not handled in the switch return false, which hides the item.
     */
    private boolean labelMatch(String cacheString, PivotFilter filter,
            Pattern pattern) {
        PivotFilterType filterType = filter.getFilterType();
        String filterValue1 = filter.getValue1();
        boolean hasWildcard1 = filter.value1ContainWildcards();

        switch (filterType) {
            case captionEquals:
                return pattern.matcher(cacheString).matches();
            case captionDoesNotEqual:
                return !(pattern.matcher(cacheString).matches());
            case captionBeginsWith:
                return pattern.matcher(cacheString).matches();
            case captionDoesNotBeginWith:
                return !(pattern.matcher(cacheString).matches());
            case captionEndsWith:
                return pattern.matcher(cacheString).matches();
            case captionDoesNotEndWith:
                return !(pattern.matcher(cacheString).matches());
            case captionContains:
                return pattern.matcher(cacheString).matches();
            case captionDoesNotContain:
                return !(pattern.matcher(cacheString).matches());
            case captionIsGreaterThan:
                return isCaptionGreaterThan(cacheString, pattern, filterValue1, hasWildcard1);
            case captionIsGreaterThanOrEqualTo:
                if (hasWildcard1) {
                    // a wildcard always passes >=.
                    return true;
                } else {
                    return cacheString.compareToIgnoreCase(filterValue1) >= 0;
                }
            case captionIsLessThan:
                return isCaptionLessThan(cacheString, filterValue1, hasWildcard1);
            case captionIsLessThanOrEqualTo:
                if (hasWildcard1) {
                    // For less-than-or-equal, a wildcard value passes only items that match its
                    // pattern.
                    return pattern.matcher(cacheString).matches();
                } else {
                    return cacheString.compareToIgnoreCase(filterValue1) <= 0;
                }
            case captionIsBetween:
                return isCaptionIsBetween(filter, pattern, cacheString);
            case captionIsNotBetween:
                return isCaptionIsNotBetween(filter, pattern, cacheString);
        }
        return false;
    }

    /**
     * Uses the precomputed top/bottom set when filterValues has stored one for this level;
     * otherwise compares the node's subtotal with the filter values.
     */
    private boolean nodePassesFilter(PivotFilter filter, PivotTableNode node) {
        if (top10ValuesList != null) {
            return top10ValuesList.didValuePassFilter(node);
        }
        double nodeValue = getSubtotalValue(filter, node);
        if (!didValuePassFilter(filter, nodeValue)) {
            return false;
        }
        return true;
    }

}
