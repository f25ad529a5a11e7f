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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookGroup implements NamedItem, ReportContext, Copyable<BookGroup>
{
	/**
	 * Each slot holds exactly one side: a child BookGroup (one) or a SheetGroup (other), with null
	 * on the unused side.
	 */
	private final List<OneOrOther<BookGroup, SheetGroup>> storage =
		new ArrayList<OneOrOther<BookGroup, SheetGroup>>();
	private final Parser parser;
	private final DesignQuery query;
	private BookGroup parent;
	private String name;
	private Format format;
	private boolean isFrozen;
	private Format cachedEffectiveFormat;

	/**
	 * Creates a report.
	 * @param parser Parser used to parse row filter expressions against the query of this group.
	 */
	BookGroup(Parser parser)
	{
		this.parser = parser;
		isFrozen = false;
		parent = null;
		// The query and format are created with this group as context, so they are set up per
		// instance, not shared.
		query = com.obvivio.spreadsheet.impl.report.data.PackageFactory.createDesignQuery(this);
		format = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
		cachedEffectiveFormat = null;
		// Runs last in the constructor; the name must be unique across the whole tree reached from
		// the root.
		generateGroupName();
	}
	
	/**
	 * Creates a child group.
	 * @param parent Parent book/group.
	 */
	private BookGroup(BookGroup parent)
	{
		assert parent != null;
		this.parent = parent;
		isFrozen = false;
		query = com.obvivio.spreadsheet.impl.report.data.PackageFactory.createDesignQuery(this);
		format = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
		cachedEffectiveFormat = null;
		generateGroupName();
		// Child groups hold no parser; getParser delegates to the root.
		parser = null;
	}
	
	/**
	 * Constructor for recursive copier.
	 */
	private BookGroup(BookGroupCopier copier, CopyInfo copyInfo, BookGroup copyObject)
	{
		// Fields not assigned here stay at Java defaults, so a copy starts unfrozen with no cached
		// effective format; storage is filled by the copier afterwards.
		query = copier.deepCopy(copyInfo, copyObject.query);
		// Resolves to the parent's copy if the parent is in the same copy operation.
		parent = copyInfo.getDestinationObject(copyObject.parent);
		name = copyObject.name;
		format = copier.deepCopy(copyInfo, copyObject.format);
		parser = copyObject.parser;
	}
	
	/**
	 * @return Parent for this book/group or null if this is the root.
	 */
	public BookGroup getParent()
	{
		return parent;
	}
	
	/**
	 * Returns a book group at a given index.
	 * @param index Index of book group to return within this group.
	 * @return Book group at index.
	 * @throws IndexOutOfBoundsException if index is out of range.
	 * @throws IllegalArgumentException if there is no book group at the given index.
	 */
	public BookGroup getGroup(int index) throws IndexOutOfBoundsException, IllegalArgumentException
	{
		OneOrOther<BookGroup, SheetGroup> oneOrOther = storage.get(index);
		if (oneOrOther.isOne())
			return oneOrOther.getOne();

		throw new IllegalArgumentException("No book group at index " + index);
	}
	
	/**
	 * Returns a sheet group at a given index.
	 * @param index Index of sheet group to return within this group.
	 * @return Sheet group at index.
	 * @throws IndexOutOfBoundsException if index is out of range.
	 * @throws IllegalArgumentException if there is no sheet group at the given index.
	 */
	public SheetGroup getItem(int index) throws IndexOutOfBoundsException, IllegalArgumentException
	{
		OneOrOther<BookGroup, SheetGroup> oneOrOther = storage.get(index);
		if (!oneOrOther.isOne())
			return oneOrOther.getOther();

		throw new IllegalArgumentException("No sheet group at index " + index);
	}
	
	/**
	 * @return Number of items and groups directly under this group.
	 */
	public int size()
	{
		return storage.size();
	}
	
	/**
	 * @param index Index location in this book group.
	 * @return True if there is a BookGroup at index. False otherwise.
	 */
	public boolean isGroup(int index)
	{
		return storage.get(index).isOne();
	}
	
	/**
	 * Inserts a book group at the specified location.
	 * @param index Location at which the book group should be inserted.
	 * @return New book group.
	 * @throws IndexOutOfBoundsException if index is out of range.
	 */
	public BookGroup addGroup(int index) throws IndexOutOfBoundsException
	{
		BookGroup group = new BookGroup(this);
		// The child is created with this as parent and given a generated name before insertion;
		// index may equal size to append.
		storage.add(index,
			com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther(group, (SheetGroup)null));
		return group;
	}
	
	/**
	 * Removes the specified book group from this group.
	 * @param index Index location from which book group should be removed.
	 * @return Removed book group.
	 * @throws IndexOutOfBoundsException if index is out of range.
	 * @throws IllegalArgumentException if there is no book group at the given index.
	 */
	public BookGroup removeGroup(int index) throws IndexOutOfBoundsException, IllegalArgumentException
	{
		if (storage.get(index).isOne())
		{
			return storage.remove(index).getOne();
		}
		throw new IllegalArgumentException("No book group at index " + index);
	}

	/**
	 * @param bookGroupOrSheetGroup a BookGroup or a SheetGroup
	 * @return The index of the given BookGroup or SheetGroup in this book group, or -1 if it's not a direct child.
	 */
	public int indexOf(Object bookGroupOrSheetGroup)
	{
		// Compares by identity, not equals, so only the exact child instance is found.
		for (int x = 0; x < size(); x++)
			if (isGroup(x) && bookGroupOrSheetGroup == getGroup(x) ||
				!isGroup(x) && bookGroupOrSheetGroup == getItem(x))
				return x;
		return -1;
	}

	/**
	 * Inserts a sheet group at the specified location.
	 * @param name Name of the sheet group.
	 * @param index Location at which the sheet group should be inserted.
	 * @return New sheet group.
	 * @throws IndexOutOfBoundsException if index is out of range.
	 */
	public SheetGroup addItem(String name, int index) throws IndexOutOfBoundsException
	{
		SheetGroup group = new SheetGroup(this);
		group.setName(name);
		storage.add(index,
			com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther((BookGroup)null, group));
		return group;
	}
	
	/**
	 * Removes the specified sheet group from this group.
	 * @param index Index location from which sheet group should be removed.
	 * @return Removed sheet group.
	 * @throws IllegalArgumentException if there is no sheet group at the given index.
	 */
	public SheetGroup removeItem(int index)
	{
		if (!storage.get(index).isOne())
		{
			return storage.remove(index).getOther();
		}
		throw new IllegalArgumentException("No sheet group at index " + index);
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.design.NamedItem#getName()
	 */
	public String getName()
	{
		return name;
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.design.NamedItem#setName(java.lang.String)
	 */
	public void setName(String name) throws IllegalArgumentException
	{
		this.name = name;
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.data.QueryContainer#getQuery()
	 */
	public DesignQuery getQuery()
	{
		return query;
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.style.FormatContainer#getFormat()
	 */
	public Format getFormat()
	{
		// A frozen group returns its own format, otherwise a copy
		return isFrozen ? format : format.getCopier().copy();
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.style.FormatContainer#setFormat(com.obvivio.spreadsheet.impl.report.style.Format)
	 */
	public void setFormat(Format format) throws IllegalStateException
	{
		if (isFrozen)
			throw new IllegalStateException(
				"Cannot set format on a frozen group.  Contents can be altered directly by modifying the object returned by getFormat.");

		// Stores a copy so later changes to the caller's object do not reach this group.
		this.format = format.getCopier().copy();
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.Parentable#getParentCount()
	 */
	public int getParentCount()
	{
		return getParentContextCount();
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.ReportContext#getParentContextCount()
	 */
	public int getParentContextCount()
	{
		// A group always reports exactly one parent context, including the root, whose parent is
		// null.
		return 1;
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.Parentable#getParent(int)
	 */
	public Parentable getParent(int index)
	{
		return getParentContext(index);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.ReportContext#getParentContext(int)
	 */
	public ReportContext getParentContext(int index)
	{
		if (index != 0)
			throw new IndexOutOfBoundsException("Bad group parent index: " + index);
		return parent;
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.ReportContext#getEffectiveFormat()
	 */
	public Format getEffectiveFormat()
	{
		// The root's effective format is its own format, with nothing above to merge.
		if (isReport())
			return getFormat();
		else if (isFrozen)
		{
			// Immutable, so can use cache
			if (cachedEffectiveFormat == null)
			{
				// Built once and reused only when frozen, since freezing stops setFormat; unfrozen
				// groups rebuild each call so changes show.
				cachedEffectiveFormat = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(
					com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(this));
			}
			return cachedEffectiveFormat;
		}
		else
			return com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(this);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.ReportContext#isInReport()
	 */
	public boolean isInReport()
	{
		return parent != null;
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.ReportContext#getParser()
	 */
	public Parser getParser()
	{
		// Only the report itself holds the parser
		return isReport() ? parser : getParent().getParser();
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.ReportContext#freeze()
	 */
	public void freeze()
	{
		// No copy needed, just freeze recursively
		isFrozen = true;
		// Freezing reaches every descendant, so a whole subtree becomes frozen at once.
		for (int x = 0; x < size(); x++)
		{
			if (isGroup(x))
				getGroup(x).freeze();
			else
				getItem(x).freeze();
		}
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.util.Copyable#getCopier()
	 */
	public Copier<BookGroup> getCopier()
	{
		return new BookGroupCopier();
	}

	/**
	 * @return True if this group is the report root. False otherwise.
	 */
	public boolean isReport()
	{
		return parent == null;
	}

	/**
	 * Fills an empty report with a default book.
	 */
	public void initDefaultReport()
	{
		if (size() > 0)
			throw new IllegalStateException("Cannot init non-empty report");
		if (!isReport())
			throw new IllegalStateException("Can only init the report, not a child book group");

		// Only valid on an empty root; the single default item is named "Book1".
		addItem("Book1", 0).initDefaultBook();
	}

	/**
	 * @return True if the given ReportContext is equal to, or contained within this one. False otherwise.
	 */
	public boolean containsContext(ReportContext context)
	{
		if (this == context)
			return true;
		for (int x = 0; x < size(); x++)
		{
			// Depth-first search through both child groups and sheet groups, matching by identity.
			if (isGroup(x) && getGroup(x).containsContext(context) ||
			   !isGroup(x) && getItem(x).containsContext(context))
				return true;
		}
		return false;
	}

	/**
	 * Locates a descendant group with the supplied name.
	 * Performs a depth-first search of the children of this group.
	 * If no group with matching name is found, returns null.
	 * @param name Name to search for.
	 * @return Group with matching name or null if none exists.
	 */
	private BookGroup findGroup(String name)
	{
		assert name != null;
		for (int i = 0; i < size(); i++)
		{
			if (isGroup(i))
			{
				BookGroup group = getGroup(i);
				// Sheet groups are not searched, so a group name only has to differ from other
				// book groups.
				if (group.getName().equals(name))
					return group;
				if ((group = group.findGroup(name)) != null)
					return group;
			}
		}
		return null;
	}

	/**
	 * @return An unbound book group.
	 */
	BookGroup createGroup()
	{
		// Parent is set but the group is not added to storage, so it is unbound until inserted.
		return new BookGroup(this);
	}
	
	/**
	 * @return An unbound sheet group with the given name.
	 */
	SheetGroup createItem(String name)
	{
		SheetGroup sheetGroup = new SheetGroup(this);
		sheetGroup.setName(name);
		return sheetGroup;
	}
	
	/**
	 * @return Prefix used when generating group names in this group.
	 */
	String getNamePrefix()
	{
		return "Book";
	}

	/**
	 * @return All ReportContexts at or under this group.
	 */
	public Iterable<ReportContext> getReportContexts()
	{
		ArrayList<ReportContext> iterable = new ArrayList<ReportContext>();
		buildReportContexts(iterable);
		return iterable;
	}

	/**
	 * Builds the list of ReportContexts at or under this group.  Recursively
	 * called by children of this group.
	 * @param iterable List of ReportContexts to be filled.
	 */
	void buildReportContexts(List<ReportContext> iterable)
	{
		iterable.add(this);
		for (int i = 0; i < size(); i++)
		{
			if (isGroup(i))
				getGroup(i).buildReportContexts(iterable);
			else
				getItem(i).buildReportContexts(iterable);
		}
	}

	/**
	 * Forces a generation of a unique group name when newly instantiated
	 */
	void generateGroupName()
	{
		// Names are checked from the root; a group not yet in storage is not found, so the first
		// free "BookGroupN" wins, e.g. BookGroup1 and BookGroup3 taken gives BookGroup2.
		BookGroup root = getRootGroup();
		// Start at 1, increase index size and search for item name
		int i = 1;
		while (true)
		{
			// getNamePrefix may be overridden, so the generated prefix follows the runtime type.
			String s = getNamePrefix() + "Group" + i;
			if (root.findGroup(s) == null)
			{
				// Success
				name = s;
				break;
			}
			i++;
		}
	}

	/**
	 * Returns root group from any descendant.
	 * @return Root group.
	 */
	private BookGroup getRootGroup()
	{
		return parent == null ? this : parent.getRootGroup();
	}

	/**
	 * @return A Map mapping all ReportContext objects that could contain SQLExpressions
	 * to a List of SQLExpressions in that scope
	 */
	public Map<ReportContext, List<SQLExpression>> getSQLExpressionMap()
	{
		Map<ReportContext, List<SQLExpression>> map = new HashMap<ReportContext, List<SQLExpression>>();
		fillSQLExpressionMap(map);
		return map;
	}

	/**
	 * Fills map with SQLExpressions accessible by ReportContext
	 */
	private void fillSQLExpressionMap(Map<ReportContext, List<SQLExpression>> map)
	{
		// The root's own entry starts as an empty list; an existing list for this context is kept,
		// not replaced.
		if (!map.containsKey(this))
		{
			map.put(this, new ArrayList<SQLExpression>());
		}
		for (int i = 0; i < size(); i++)
		{
			if (isGroup(i))
				getGroup(i).fillSQLExpressionMap(map);
			else
				getItem(i).fillSQLExpressionMap(map);
		}
	}

	private class BookGroupCopier extends Copier<BookGroup>
	{
		@Override
		protected BookGroup makeDeepCopy(CopyInfo copyInfo)
		{
			// registerCopy runs before children are copied, so children resolve their parent to
			// this new copy through copyInfo.
			BookGroup newObject = new BookGroup(this, copyInfo,
				BookGroup.this);
			registerCopy(copyInfo, BookGroup.this, newObject);
			// Children are appended in source order, keeping the same indexes in the copy.
			for (int i = 0; i < size(); i++)
			{
				if (isGroup(i))
					newObject.storage.add(com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther(
						deepCopy(copyInfo, getGroup(i)), (SheetGroup)null));
				else
					newObject.storage.add(com.obvivio.spreadsheet.impl.util.PackageFactory.createOneOrOther(
						(BookGroup)null, deepCopy(copyInfo, getItem(i))));
			}
			return newObject;
		}
	}
}
