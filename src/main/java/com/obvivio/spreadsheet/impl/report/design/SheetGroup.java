package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.data.Parser;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.report.style.Format;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;
import com.obvivio.spreadsheet.impl.util.OneOrOther;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A SheetGroup is itself, hierarchical. This is because sheets and sheet groups may be arranged in a hierarchical, folder structure.
 * The root sheet group itself represents the book.
 */
public class SheetGroup implements NamedItem, ReportContext, Copyable<SheetGroup> {
        
    /**
     * Each entry holds exactly one of a sub-group (the "one" side) or a sheet (the "other" side).
     * Index order is the display order of the items in this group.
     */
    private final List<OneOrOther<SheetGroup, Sheet>> storage = new ArrayList<OneOrOther<SheetGroup, Sheet>>();
    private final DesignQuery query;
    private SheetGroup parent;
    private String name; 
    private Format format; 
    private boolean isFrozen = false;
    private BookGroup parentBookGroup;
    private Format cachedEffectiveFormat = null;

    
    /**
     * <p>
     * Constructs a root sheet group, which represents the book.
     * </p>
     */
    SheetGroup() {
        // this is a root SheetGroup, which represents the book.
        parent = null;
        // The query and format are created with this group as the owning context, before any
        // naming is done.
        query = com.obvivio.spreadsheet.impl.report.data.PackageFactory.createDesignQuery(this);
        format = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
    }

    /**
     * <p>
     * Constructs a sheet group, as a child of an existing sheet group.
     * </p>
     * 
     * @param parent
     *            the parent sheet group.
     */
    SheetGroup(SheetGroup parent) {
        assert parent != null;
        this.parent = parent;
        query = com.obvivio.spreadsheet.impl.report.data.PackageFactory.createDesignQuery(this);
        format = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
        // The name is chosen only after the parent is set, because the search for an unused number
        // starts from the root reached through the parent. It must not run before this.parent is
        // assigned.
        generateGroupName();      
        parentBookGroup = null;
    }

    /**
     * A group made under a book group has no SheetGroup parent, so isBook() is true for it. Its
     * parent context and parser then come from parentBookGroup.
     */
    SheetGroup(BookGroup parentBookGroup) {
        this.parent = null; 
        query = com.obvivio.spreadsheet.impl.report.data.PackageFactory.createDesignQuery(this);
        format = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
        // With a null parent, the root searched for an unused name is this group itself, which has
        // no children yet. So the name is always the prefix, "Group" and 1.
        generateGroupName();
        this.parentBookGroup = parentBookGroup;
    }
    
    /**
     * Copy constructor
     * @param copier the copier performing the deep copy
     * @param copies the copy information
     * @param owner the group being copied
     */
    protected SheetGroup(Copier<SheetGroup> copier, CopyInfo copies, SheetGroup owner) {
        // The storage list is not filled here. The copier adds the copied children after this
        // constructor returns and the copy is registered.
        query = copier.deepCopy(copies, owner.query);
        // The parent and book group are mapped through the copy info, which yields their
        // destination copies if they are part of the same copy.
        parent = copies.getDestinationObject(owner.parent);
        name = owner.name;
        format = copier.deepCopy(copies, owner.format);
        parentBookGroup = copies.getDestinationObject(owner.parentBookGroup);
    }

    /**
     * Returns the parent group.
     * 
     * @return the parent group, or null if the group is the root group.
     */
    public SheetGroup getParent() {
        return parent;         
    }
    
    /**
     * <p>
     * returns the group at the given index.
     * </p>
     * 
     * @param index
     *            the index.
     * @return the Sheet Group at that index.
     * @throws IndexOutOfBoundsException
     *             if the index is out of range.
     * @throws IllegalArgumentException
     *             if there is no group at that index.
     */
    public SheetGroup getGroup(int index) throws IndexOutOfBoundsException {
        // An index out of range throws IndexOutOfBoundsException from the list before the type of
        // the entry is checked.
        OneOrOther<SheetGroup, Sheet> oneOrOther = storage.get(index);

        if (oneOrOther.isOne()) {
            return oneOrOther.getOne();
        }
        else {
            throw new IllegalArgumentException("No sheet group at index "
                    + index);
        }
    }

    /**
     * Returns the <code>Sheet</code>at the given index.
     * 
     * @param index
     *            the index.
     * @return the <code>Sheet</code> at that index.
     * @throws IndexOutOfBoundsException
     *             if the index is out of range.
     * @throws IllegalArgumentException
     *             if there is no sheet at that index.
     */
    public Sheet getItem(int index) throws IndexOutOfBoundsException {
        OneOrOther<SheetGroup, Sheet> oneOrOther = storage.get(index);

        if (!oneOrOther.isOne()) {
            return oneOrOther.getOther();
        }
        else {
            throw new IllegalArgumentException("No sheet at index " + index);
        }
    }

    /**
     * <p>
     * Returns the number of items in this group (sub-groups and sheets).
     * </p>
     * 
     * @return returns the number of items in this group.
     */
    public int size() {
        return storage.size();
    }

    /**
     * <p>
     * Check if a particular index is a group.
     * </p>
     * 
     * @param index
     *            the index.
     * @return true if there is a group at that index.
     * @throws IndexOutOfBoundsException
     *             if the index is out of range.
     */
    public boolean isGroup(int index) {
        return storage.get(index).isOne();
    }

    /**
     * <p>
     * Creates a new sub-group at the given index.
     * </p>
     * 
     * @param index
     *            the index.
     * @return the new Sheet Group added.
     * @throws IndexOutOfBoundsException
     *             if the index is out of range.
     */
    public SheetGroup addGroup(int index)
            throws IndexOutOfBoundsException {
        SheetGroup group = new SheetGroup(this);
        // The new group's name was generated before it was inserted, so it is not counted as
        // taken. Two calls give SheetGroup1 and then SheetGroup2 if neither already exists.
        storage.add(index, com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther(group, (Sheet) null));

        return group;

    }

    /**
     * <p>
     * Removes the group at the given index.
     * </p>
     * 
     * @param index
     *            the index.
     * @return the Sheet Group that was removed.
     * @throws IllegalArgumentException
     *             if there is no group at that index. 
     */
    public SheetGroup removeGroup(int index) {
        if (storage.get(index).isOne()) {
            return storage.remove(index).getOne();
        } 
        else {
            throw new IllegalArgumentException("No sheet group at index " + index);
        }
    }

    /**
     * Returns the index of given <code>SheetGroup</code>or <code>Sheet</code>inside this <code>SheetGroup</code>.
     * 
     * @param item
     *            The <code>SheetGroup</code>or <code>Sheet</code>object whose index inside this <code>SheetGroup</code>is to be returned.
     * @return the index of given <code>item</code>if <code>item</code>belong to this <code>SheetGroup</code>, -1 if <code>item</code>does not exist inside this
     *         <code>SheetGroup</code>.
     */
    public int indexOf(Object item) {
        // Items are compared by identity, not equals, so a distinct but equal sheet or group gives
        // -1. Only direct children are searched.
        for (int i = 0; i < size(); i++) {
            if ((isGroup(i) && item == getGroup(i)) || (!isGroup(i) && item == getItem(i))) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * <p>
     * Adds a new sheet with the given name at a given index.
     * </p>
     * 
     * @param name
     *            the name of the new sheet.
     * @param index
     *            the index.
     * @return the new sheet object.
     * @throws IndexOutOfBoundsException
     *             if the index is out of range.
     */
    public Sheet addItem(String name, int index)
            throws IndexOutOfBoundsException {
        Sheet sheet = new Sheet(name, this);
        // The sheet's name is not checked against existing names here.
        storage.add(index, com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther((SheetGroup) null, sheet));

        return sheet;
    }

    /**
     * <p>
     * removes the component at an index.
     * </p>
     * 
     * @param index
     *            the index of the sheet.
     * @return the sheet object.
     * @throws IndexOutOfBoundsException
     *             if the index is out of range.
     * @throws IllegalArgumentException
     *             if there is no sheet at that index.
     */
    public Sheet removeItem(int index) {
        if (!storage.get(index).isOne()) {
            return storage.remove(index).getOther();
        } 
        else {
            throw new IllegalArgumentException("No sheet at index " + index);
        }
    }

    /**
     * <p>
     * Returns the name of the sheet group.
     * </p>
     * 
     * @return the name of the sheet group.
     */
    public String getName() {
        return name;
    }

    /**
     * <p>
     * Sets the name of the sheet group.
     * </p>
     * 
     * @param name
     *            the new name of the sheet group.
     * @throws IllegalArgumentException
     *             if the name is illegal.
     */
    public void setName(String name) throws IllegalArgumentException {
        this.name = name;
    }

    /**
     * <p>
     * Returns the query used in the sheet group.
     * </p>
     * 
     * @return the query.
     */
    public DesignQuery getQuery() {
        return query;
    }

    public int getParentContextCount() {
        return 1;
    }

    /**
     * There is always exactly one parent context. For a book it is the book group, which may be
     * null for a root made by the no-argument constructor.
     */
    public ReportContext getParentContext(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Bad group parent index: " + index);
        }
        return isBook() ? parentBookGroup : parent;
    }

    /**
     * When not frozen, each call returns a copy, so changes to the result do not affect this
     * group. Once frozen, the stored object itself is returned and can be changed in place.
     */
    public Format getFormat() {
        
        if (isFrozen) {
            return format;
        } 
        else {
            return format.getCopier().copy();
        }
    }

    /**
     * The argument is copied, so later changes by the caller to the passed object are not seen
     * here.
     */
    public void setFormat(Format format) throws IllegalStateException {
        if (!isFrozen) {
            this.format = format.getCopier().copy();
        } 
        else {
            throw new IllegalStateException("Cannot set format on a frozen group.  Contents can be altered directly by modifying the object returned by getFormat.");
        }
    }

    /**
     * The cached value is built only after freezing and is never cleared, because a frozen group's
     * format is not expected to change. Before freezing, each call recomputes it.
     */
    public Format getEffectiveFormat() {
        if (isFrozen) {
            // the object is frozen, so an object that WILL NOT CHANGE Caches the effective format.
            if (cachedEffectiveFormat == null) {
                
                // Create a copy of our effective format.
                cachedEffectiveFormat = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(
                        com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(this));
            }

            return cachedEffectiveFormat;
        } 
        else {
            // The object isn't frozen, so each invocation gets a new copy of the effective format. 
            return com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(this);
        }
    }

    /**
     * This is true for any group with a SheetGroup parent. The book itself, including one under a
     * book group, returns false.
     */
    public boolean isInReport() {
        return parent != null;
    }

    public Parser getParser() {
        // Parsers are looked up from the nearest book upward. A root made without a book group has
        // a null parentBookGroup here.
        return isBook() ? parentBookGroup.getParser() : getParent().getParser();
    }

    /**
     * Freezing goes down through the whole subtree, so every nested group and sheet ends up frozen
     * too. There is no way to unfreeze.
     */
    public void freeze() {
        isFrozen = true;

        for (int i = 0; i < size(); i++) {
            if (isGroup(i)) {
                getGroup(i).freeze();
            } 
            else {
                getItem(i).freeze();
            }
        }

    }

    // Implementations of the Parentable Interface functions

    public int getParentCount() {
        return getParentContextCount();
    }

    public Parentable getParent(int index) {
        return getParentContext(index);
    }

    /**
     * The size check runs before the root check, so a non-empty non-root group reports the
     * non-empty error.
     */
    public void initDefaultBook() {
        if (size() > 0) {
            throw new IllegalStateException("Cannot init non-empty book");
        }
        
        if (!isBook()) {
            throw new IllegalStateException("Can only init the root sheet group (the book)");
        }
        
        // creates a default sheet in the book.
        addItem("Sheet1", 0);
    }
    
    /**
     * <p>
     * Return whether the group is the root group (and hence the book).
     * </p>
     * 
     * @return true if the group is the root group.
     */
    public boolean isBook() {
        return getParent() == null;
    }

    /**
     * Returns the parent book group.
     * This is null for groups that were not created directly under a book group.
     * @return the parent book group, or null.
     */
    public BookGroup getParentBookGroup() {
        return parentBookGroup;
    }
    
    /**
     * Checks if the specified report context is a child (recursively) of this sheet group.
     * 
     * @param context
     *            The group or sheet to check for.
     * @return true if the specified report context is a child (recursively) of this sheet group, false otherwise.
     */
    public boolean containsContext(ReportContext context) {

        // Is this is the context? return true
        if (this == context) {
            return true;
        }

        // check all children contexts.
        for (int i = 0; i < size(); i++) {
            // The check recurses into sub-groups and also asks each sheet, so contexts nested
            // inside sheets are found too.
            if (isGroup(i) && getGroup(i).containsContext(context) || !isGroup(i) && getItem(i).containsContext(context)) {
                return true;
            }
        }

        // the context is not a child of this sheet or any sheet group, return false.
        return false;
    }
    
    /**
     * <p>
     * Constructs a new sub-group with a generated name.
     * </p>
     * 
     * @return The new sub-group.
     */
    protected SheetGroup createGroup() {

        return new SheetGroup(this);
    }

    /**
     * <p>
     * Creates a new sheet with the given name in this group.
     * </p>
     * 
     * @param name
     *            the name of the sheet.
     * @return the new sheet object.
     */
    protected Sheet createItem(String name) {
        return new Sheet(name, this);
    }

    /**
     * Returns the group with the specified name under this group.
     * 
     * @param name
     *            the name of the group to search for.
     * @return the group under this group with the specified name, null if not found.
     */
    private SheetGroup findGroup(String name) {

        // Groups without a name would throw on equals. Groups made by the root constructor have a
        // null name, but the root itself is never compared, only its descendants.
        assert name != null;
        
        int size = size();
        for (int i = 0; i < size; i++) {
            if (isGroup(i)) {
                SheetGroup group = getGroup(i);
                // The search is depth-first in index order and stops at the first match, including
                // matches deep in the tree.
                if (group.getName().equals(name)) {
                    return group;
                }
                else {
                    SheetGroup child = group.findGroup(name);
                    if (child != null) {
                        return child;
                    }                    
                }
                
            }
        }
        
        return null;
    }
    
    /**
     * <p>
     * Returns the prefix used when generating the default names for the group, for use in the default naming scheme.
     * </p>
     * 
     * @return string for the prefix to be used when generating the names for groups, for use in the default naming scheme.
     */
    String getNamePrefix() {
        // A subclass can override this to change the generated names, for example the prefix
        // followed by "Group2".
        return "Sheet";
    }

    /**
     * <p>
     * Generates the group name: the prefix, "Group" and the lowest number not yet used by any group in the
     * hierarchy under the root group.
     * </p>
     */
    void generateGroupName() {
        
        // Obtain the root group in the entire hierarchy.
        SheetGroup rootGroup = getRootGroup();
        
        // loop through all the names that need to be searched for. 
        // Increment the group number until not in the hierarchy.
        for (int number = 1; true; number ++) {
            // The loop always ends, because the tree is finite and only finitely many names can be
            // in use. It picks the lowest free number, so gaps left by removed groups are reused.
            String groupName = getNamePrefix() + "Group" + number;            
            if (rootGroup.findGroup(groupName) == null) {
                // The group number is not in the hierarchy, assign the new group name and return.
                this.name = groupName;
                return;                
            }
        }
    }

    /**
     * <p>
     * Returns the root group of the entire hierarchy.
     * </p>
     * 
     * @return the root group of the entire hierarchy - which should have a null parent.
     */
    private SheetGroup getRootGroup() {
        return parent == null ? this : parent.getRootGroup();
    }

    /**
     * <p>
     * Gets the ancestor group with null parent (which represents the book).
     * </p>
     * 
     * @return the root ancestor group of the SheetGroup.
     */
    SheetGroup getBook() {
        return isBook() ? this : getParent().getBook();
    }

    /**
     * This method fills the map passed in with an item for every group and sheet in the hierarchy, each group mapped to an empty list of sql expressions.
     * 
     * @param map
     *            the map of expressions to fill.
     */
    void fillSQLExpressionMap(Map<ReportContext, List<SQLExpression>> map) {
        // add this group to the map with an empty list

        if (!map.containsKey(this)) {
            // Entries that already exist are kept, so expressions already collected for a context
            // are not replaced.
            map.put(this, new ArrayList<SQLExpression>());
        }

        // Add children contexts.

        for (int i = 0; i < size(); i++) {
            if (isGroup(i)) {
                getGroup(i).fillSQLExpressionMap(map);
            } 
            else {
                getItem(i).fillSQLExpressionMap(map);
            }
        }
    }

    public Iterable<ReportContext> getReportContexts() {
        List<ReportContext> contexts = new ArrayList<ReportContext>();
        buildReportContexts(contexts);
        return contexts;
    }

    /**
     * The order is pre-order: this group first, then each child in index order. Sheets contribute
     * the contexts of their data range, not the sheet itself.
     */
    void buildReportContexts(List<ReportContext> list) {
        list.add(this);
        for (int i = 0; i < size(); i++) {
            if (isGroup(i)) {
                getGroup(i).buildReportContexts(list);
            } 
            else {
                getItem(i).getDataRange().buildReportContexts(list);
            }
        } 
    }

    /**
     * Overriden copy method.
     * 
     * @return Copier<SheetGroup>
     */
    public Copier<SheetGroup> getCopier() {
        return new SheetGroupCopier();
    }

    /**
     * Copier inner class
     */
    private class SheetGroupCopier extends Copier<SheetGroup> {

        @Override
        protected SheetGroup makeDeepCopy(CopyInfo info) {
            // The copy is registered before the children are copied, so children whose parent
            // refers back to this group can map it to the copy.
            SheetGroup copy = new SheetGroup(this, info, SheetGroup.this);
            registerCopy(info, SheetGroup.this, copy);

            // Deep copy the children, keeping their order.
            for (int i = 0; i < SheetGroup.this.size(); i++) {
                
                if (SheetGroup.this.isGroup(i)) {
                    // Children are appended in source order, so indices in the copy match the
                    // original.
                    copy.storage.add(com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther(deepCopy(info, SheetGroup.this.getGroup(i)), (Sheet) null));
                } 
                else {
                    copy.storage.add(com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther((SheetGroup) null, deepCopy(info, SheetGroup.this.getItem(i))));
                }
            }
            return copy;
        }

    }
}
