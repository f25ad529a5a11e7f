package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

/**
 * The root cell section is a subtype of section that represents the
 * outer boundary of a template table.
 * 
 * No sections or hierarchy sections can be inserted into it or overlaid on it.
 */
class SheetRootSection extends Section {
    
    /**
     * Constructs a root cell section, with the given range.
     * 
     * @param name
     *            The name of the section
     * @param direction
     *            The direction of the section
     * @param defaultNumRows
     *            The default number of rows
     * @param defaultNumCols
     *            The default number of columns
     */
    SheetRootSection(String name, Direction direction, int defaultNumRows, int defaultNumCols) {
        // The size is given by the default numbers of rows and columns.
        super(name, direction, defaultNumRows, defaultNumCols);
    }

    /**
     * Private constructor to perform deep copy
	 * @param copier the copier performing the deep copy
	 * @param copies the copy information
	 * @param owner the section being copied
     */
    private SheetRootSection(SheetRootSectionCopier copier, CopyInfo copies, SheetRootSection owner) {
	// All section state is copied by the Section copy constructor. This class adds no fields of
	// its own.
	super(copier, copies, owner);
    }


    /**
     * A hierarchy section cannot be inserted in the root section, thus
     * this method will throw an exception if it is called.
     * 
     * @param subsection
     *            the sub section to insert
     * @param position
     *            the position at which to insert the hierarchy section.
     * @param abutting
     *            whether the direction is abutting (after) or non-abutting
     *            (before) the position.
     * @param startingDepth
     *            the starting depth of the hierarchy.
     * @throws UnsupportedOperationException
     *             this method is not supported for the root cell section.
     */
    @Override
    public HierarchySection insertHierarchySection(Section subsection, int position, boolean abutting, int startingDepth) {
        // The root section represents the outer table boundary, so hierarchies must be inserted
        // into its subsections instead.
        throw new UnsupportedOperationException("cannot insert a hierarchy in a root section");
    }
    
    /**
     * <p>
     * Inserts the given section at a specific offset position within this section.
     * </p>
     * 
     * @param subsection The section to insert.
     * @param position The relative position within this section to insert the section at.
     * @param allowContentLoss Ignored; no section may be inserted in the root section.
     * @throws UnsupportedOperationException No sections may be inserted in the root section.
     */
    @Override
    public Section insertSection(Section subsection, int position, boolean allowContentLoss) throws IllegalArgumentException {
        // This always throws, even though only IllegalArgumentException is declared.
        throw new UnsupportedOperationException("cannot insert a section in a root section");
    }

    /**
     * <p>
     * Overlays the given section at a specific offset position within this section.
     * </p>
     * 
     * @param subsection The section added by overlay.
     * @param position Position within this section.
     * @throws UnsupportedOperationException No sections may be overlaid in the root section.
     */
    @Override
    public Section overlaySection(Section subsection, int position, boolean allowDataLoss) throws IllegalArgumentException {
        // The boolean argument is ignored, because overlays are always rejected.
        throw new UnsupportedOperationException("cannot overlay a section on a root section");
    }

    /**
     * Overridden copy method.
     * 
     * @return Copier<Section>
     */
    @Override
    public Copier<Section> getCopier() {
        // This override is needed so that a deep copy stays a SheetRootSection and keeps its
        // insert and overlay restrictions.
        return new SheetRootSectionCopier();
    }
    
    /**
     * Copier inner class
     */
    private class SheetRootSectionCopier extends SectionCopier {

    	@Override
    	protected SheetRootSection makeDeepCopy(CopyInfo copies) {
    	    // The inner copier supplies the copier argument of the private constructor.
    	    return new SheetRootSection(this, copies, SheetRootSection.this);
    	}
    }
}
