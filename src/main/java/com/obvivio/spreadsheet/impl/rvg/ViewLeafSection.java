package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A leaf section is a section with no subsection. Its bursts are not held as
 * separate objects but are provided one at a time by iterating over the leaf bursts,
 * either over the query data or over the burst count without data.
 */
public class ViewLeafSection extends ViewSection {

    /**
     * One reusable iterable per mode; each call to iterator() replaces that iterable's current
     * iterator.
     */
    private final LeafIterable dataIterable = new LeafIterable(true);
    private final LeafIterable noDataIterable = new LeafIterable(false);
    /**
     * Row count of the query for this section, taken once at construction; each burst is one data
     * row.
     */
    private final int burstCount;

    ViewLeafSection(Section leafSection, ViewContainableContainer viewContainableContainer,
                    ViewQuery query)
            throws ClassNotFoundException, SQLException {
        // Delegate to super
        super(leafSection, viewContainableContainer, query);
        // Sanity check
        assert isLeafSection(leafSection);
        // One burst per row of the query
        burstCount = getQuery().getRowCount(this);
    }

    /** 
     * In the row direction the length covers all bursts; otherwise the
     * length of the section.
     *
     * @param direction for length
     */
    @Override
    public int getLength(Direction direction) {
        // With 3 bursts and a design length of 2, the row length is 6; the column length is
        // unaffected by the burst count.
        return direction.isRow()
                ? burstCount * getDesignLength(direction)
                : super.getLength(direction);
    }


    /**
     * Not to be used on the leaf section; positions are provided by the iterating sections.
     *
     * @param index to get
     * @param direction the direction
     */
    @Override
    int getPosition(int index, Direction direction) throws IllegalArgumentException {
        // A leaf section holds no burst objects, so positions must come from the iterating
        // sections. With assertions disabled this still falls through to the superclass.
        assert false : "Should not be calling this...use the iterating view leaf object";
        return super.getPosition(index, direction);
    }

    Iterable<ViewContainableContainer> getLeafBursts(boolean usingData) {
        return usingData ? dataIterable : noDataIterable;
    }

    @Override
    void setOutputProcessed() {
        
    }
    
    /**
     * This iterable provides an iterator over the leaf bursts.
     */
    private class LeafIterable implements Iterable<ViewContainableContainer> {

        private final boolean usingData;
        private LeafIterator iterator;

        LeafIterable(boolean usingData) {
            this.usingData = usingData;
        }

        @Override
        public Iterator<ViewContainableContainer> iterator() {
            // The iterator must be not in use
            assert iterator == null || !iterator.hasNext();
            // Construct a new iterator
            try {
                iterator = usingData ? new DataLeafIterator() : new NoDataLeafIterator();
            } catch (ClassNotFoundException ex) {
                assert false : "This should never ever happen...should have long since gotten driver class";
                throw new IllegalStateException("Unexpected exception");
            }
            // Return it.
            return iterator;
        }

        /* =========================================================================
         * View section object that represents one burst of the leaf section.
         * =========================================================================
         */
        private class IteratingViewLeafSection extends ViewSection {

            /**
             * Zero-based index of this burst; -1 until the iterator assigns one.
             */
            private int burstNumber = -1;
            private IteratingViewLeafSection previousBurst = null;
            private IteratingViewLeafSection nextBurst = null;

            IteratingViewLeafSection(Section leafSection)
                    throws ClassNotFoundException {
                // Delegate to super class using the same viewcontainablecontainer parent
                super(leafSection, ViewLeafSection.this.getViewContainer(),
                      ViewLeafSection.this.getQuery());
            }

            @Override
            public int getPosition(Direction direction) {
                // Row is offset by the burst, column uses the leaf section's position
                return direction.isRow()
                        ? ViewLeafSection.this.getPosition(direction) + burstNumber * getDesignLength(direction)
                        : ViewLeafSection.this.getPosition(direction);
            }

           @Override
            boolean isFirstBurst(Direction direction) {
                // Burst number is relative to zero
                return burstNumber == 0;
            }

            @Override
            boolean isLastBurst(Direction direction) {
                // Burst number is relative to zero.
                return burstNumber == ViewLeafSection.this.burstCount - 1;
            }

            @Override
            IteratingViewLeafSection getPreviousBurst(Direction direction) {
                // Same check as parent
                if (getDesignContainable().getDirection() != direction) {
                    throw new IllegalStateException("Can only get the previous section burst in the same direction as the section");
                }
                // The previous link is cleared once a burst moves into the previous slot, so only
                // the current burst can step backwards.
                if (previousBurst == null) {
                    throw new IllegalStateException("No previous burst");
                }
                return previousBurst;
            }

            @Override
            IteratingViewLeafSection getNextBurst(Direction direction) {
                // Same check as parent
                if (getDesignContainable().getDirection() != direction) {
                    throw new IllegalStateException("Can only get the next section burst in the same direction as the section");
                }
                if (nextBurst == null) {
                    throw new IllegalStateException("No next burst");
                }
                return nextBurst;
            }

            void setPreviousBurst(IteratingViewLeafSection previousBurst) {
                this.previousBurst = previousBurst;
            }

            void setNextBurst(IteratingViewLeafSection nextBurst) {
                this.nextBurst = nextBurst;
            }

            @Override
            void setOutputProcessed() {
                // Intentionally does nothing
            }

            void setBurstNumber(int burstNumber) {
                this.burstNumber = burstNumber;
            }

        }

        /* =========================================================================
         * Base leaf section iterator class.
         * =========================================================================
         */
        private abstract class LeafIterator implements Iterator<ViewContainableContainer> {

            /**
             * -1 before the first next() call, then the zero-based number of the burst just
             * returned.
             */
            private int burstNumber = -1;
            private boolean closed = false;
            // Previous, current and next bursts, rotated as the iterator advances
            private IteratingViewLeafSection previousIteratingSection;
            private IteratingViewLeafSection iteratingSection;
            private IteratingViewLeafSection nextIteratingSection;

            LeafIterator() throws ClassNotFoundException {
                previousIteratingSection = new IteratingViewLeafSection(ViewLeafSection.this.getDesignContainable());
                iteratingSection = new IteratingViewLeafSection(ViewLeafSection.this.getDesignContainable());
                nextIteratingSection = new IteratingViewLeafSection(ViewLeafSection.this.getDesignContainable());
            }

            @Override
            public final boolean hasNext() {
                // Short circuit if closed
                if (isClosed()) {
                    return false;
                }
                // If the current burst isn't the last burst, then always return true
                if (!iteratingSection.isLastBurst(ViewLeafSection.this.getDesignContainable().getDirection())) {
                    return true;
                }
                // At this point check the concrete class
                if (testHasNext()) {
                    return true;
                }
                // Auto close if no next
                close();
                // Return false
                return false;
            }

            @Override
            public final ViewContainableContainer next() {
                // Check for next
                if (!hasNext()) {
                    throw new NoSuchElementException("Iterator exhausted");
                }
                // On the first call, initialize the first burst
                if (burstNumber == -1) {
                    // The first call loads burst 0 into the next slot so the rotation below makes
                    // it current.
                    initNext(nextIteratingSection);
                    nextIteratingSection.setBurstNumber(0);
                }
                // Now rotate the pre, cur, next
                IteratingViewLeafSection temp = previousIteratingSection;
                previousIteratingSection = iteratingSection;
                // The former current burst loses its back link, since that section object is about
                // to be reused.
                previousIteratingSection.setPreviousBurst(null);
                iteratingSection = nextIteratingSection;
                nextIteratingSection = temp;
                // Update the burst number for next
                burstNumber++;
                // Check for next
                if (testHasNext()) {
                    // Init the next data
                    initNext(nextIteratingSection);
                    // Set the next burst number
                    nextIteratingSection.setBurstNumber(burstNumber + 1);
                    nextIteratingSection.setPreviousBurst(iteratingSection);
                    nextIteratingSection.setNextBurst(null);
                    iteratingSection.setNextBurst(nextIteratingSection);
                } else {
                    iteratingSection.setNextBurst(null);
                }
                return iteratingSection;
            }


            @Override
            public final void remove() {
                throw new UnsupportedOperationException("remove not supported");
            }

            abstract boolean testHasNext();

            abstract void initNext(IteratingViewLeafSection iteratingSection);

            int getBurstNumber() {
                return burstNumber;
            }

            void close() {
                // Clear the iterator from the iterable
                iterator = null;
                // Mark as closed
                closed = true;
            }

            boolean isClosed() {
                return closed;
            }

        }

        /* =========================================================================
         * Leaf section iterator over the query result set.
         * =========================================================================
         */
        private class DataLeafIterator extends LeafIterator {

            private final ResultSetIterable rsi;
            private final Iterator<ResultSetDataMap> resultSetIterator;

            DataLeafIterator() throws ClassNotFoundException {
                // Init the super class
                super();
                try {
                    // Get the result set
                    rsi = ViewLeafSection.this.getQuery().getResultSet(ViewLeafSection.this);
                    // Get the iterator if there is something to iterate over
                    if (rsi != null) {
                        // A null result set leaves the iterator null, and testHasNext then reports
                        // no more rows.
                        resultSetIterator = rsi.iterator();
                    } else {
                        resultSetIterator = null;
                    }
                } catch (SQLException ex) {
                    throw new IllegalStateException("SQL error getting result set", ex);
                }
            }

            @Override
            void initNext(IteratingViewLeafSection iteratingSection) {
                // Release current data
                iteratingSection.releaseViewData();
                try {
                    // Init the next row from the result set making it current
                    iteratingSection.initViewData(resultSetIterator.next());
                } catch (SQLException ex) {
                    throw new IllegalStateException("SQL error getting row", ex);
                }
            }

            @Override
            boolean testHasNext() {
                // Check the next record has something
                return resultSetIterator != null && resultSetIterator.hasNext();
            }


            @Override
            void close() {
                // The result set is closed before the base close runs; a null set is skipped.
                if (rsi != null) {
                    rsi.close();
                }
                super.close();
            }

        }

        /* =========================================================================
         * Leaf section iterator over the burst count without data.
         * =========================================================================
         */
        private class NoDataLeafIterator extends LeafIterator {

            NoDataLeafIterator() throws ClassNotFoundException {
                // Init the super class
                super();
            }

            @Override
            void initNext(IteratingViewLeafSection iteratingSection) {
                // Nothing to load without data
            }

            @Override
            boolean testHasNext() {
                // There is a next while bursts remain
                return getBurstNumber() < burstCount - 1;
            }

        }

    }
}
