package com.obvivio.spreadsheet.impl.report.design;

/**
 * Encapsulates a description of a single shrink applied to a table.
 * The shrink applies to a single section of the table.
 * The information includes: (1) Which section was shrunk? (2) Was the section
 * shrunk rowwise or columnwise? (3) Which position of the
 * section was shrunk (i.e. 10 rows into the section)? (4) How much
 * of the section was shrunk (i.e. 5 rows)?
 */
public class ShrinkSpec {
    /**
     * All fields are final, so a spec never changes after it is made.
     */
    private final Section section;
    private final Direction byDirection;
    /**
     * The offset is relative to the start of the section, not to the table. For example, 10 means
     * the shrink starts 10 rows into the section.
     */
    private final int relativeOffset;
    private final int size;
    
    /**
     * Constructor for the shrink spec object.
     * 
     * @param section
     *            the section to which the shrink is to be applied to.
     * @param byDirection
     *            the direction by which the shrink should take place.
     * @param relativeOffset
     *            the relative offset of the start of the shrink region, counted
     *            from the beginning of the section in the direction in which
     *            the section is shrunk.
     * @param size
     *            the size of the region over which the shrink is to be applied.
     */
    ShrinkSpec(Section section, Direction byDirection, int relativeOffset, int size) {
        this.section = section;
        this.byDirection = byDirection;
        this.relativeOffset = relativeOffset;
        this.size = size;
    }

    /**
     * Gets the section on which the shrink spec is applied to.
     * 
     * @return the section.
     */
    public Section getSection() {
        return section;
    }

    /**
     * Gets the direction by which the shrink specification is made.    
     * 
     * @return the shrink direction.
     */
    public Direction getDirection() {
        return byDirection;
    }

    /**
     * Gets the relative offset of the start of the shrink region, from the
     * beginning of the section in the direction in which the section is shrunk.
     * 
     * @return the relative offset.
     */
    public int getPosition() {
        return relativeOffset;
    }

    /**
     * Gets the size of the shrink region.
     * 
     * @return the size of the shrink region.
     */
    public int getAmount() {
        return size;
    }
}
