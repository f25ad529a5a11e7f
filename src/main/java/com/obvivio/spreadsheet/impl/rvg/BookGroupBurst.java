/*
 * Builds the content of one burst of a book group, where a burst is one result row or a single
 * static pass. For each position in the holder's design group, init creates either a nested
 * BookGroupBurstHolder for a subgroup or a ViewBook for a book. It initializes that child and
 * appends it to the content list. Layout, view-container collection and query closing then walk
 * that list in the same order, branching on which kind each slot holds. The owning holder supplies
 * the query, the view report and the design group.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.util.OneOrOther;
import com.obvivio.spreadsheet.impl.util.PackageFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class BookGroupBurst extends Burst
{
    private final BookGroupBurstHolder holder;
    /**
     * init appends one entry per design position, in design order. Exactly one side of each pair
     * is set: the holder side for subgroups, the book side for books.
     */
    private final List<OneOrOther<BookGroupBurstHolder, ViewBook>> content = new ArrayList<OneOrOther<BookGroupBurstHolder, ViewBook>>();

    public BookGroupBurst(BookGroupBurstHolder holder)
    {
        super(holder.getQuery());
        this.holder = holder;
    }

    @Override
    BookGroupBurstHolder getHolder()
    {
        return holder;
    }

    @Override
    void init(ResultSetDataMap resultSetDataMap) throws Exception
    {
        // A null map is what a static holder passes. The children are still built, so they see
        // only the values inherited through the holder.
        if (resultSetDataMap != null)
        {
            initViewData(resultSetDataMap);
        }

        // initialize all our children
        for (int i = 0; i < getHolder().getGroup().size(); i++)
        {
            if (getHolder().getGroup().isGroup(i))
            {
                // Child holders run their own init, which creates their bursts and lays them out
                // before this loop moves on.
                createAndInitBurstHolder(i);
            }
            else
            {
                createAndInitItem(i);
            }
        }
    }

    @Override
    ReportContext getReportContext()
    {
        return getHolder().getReportContext();
    }

    private BookGroupBurstHolder createBurstHolder(BookGroup group)
            throws ClassNotFoundException
    {
        // This burst becomes the child holder's parent data holder, so the child's inherited
        // values and context lookups resolve against this burst's row.
        return new BookGroupBurstHolder(getHolder().getViewReport(), this, group, getHolder().getViewReport().getViewQuery(group.getQuery()));
    }

    private ViewBook createViewBook(SheetGroup group)
            throws ClassNotFoundException
    {
        assert group.isBook();
        // Each call draws the report's next book name, so the order in which books are created
        // decides how they are named.
        return new ViewBook(this, group, getHolder().getViewReport().getNextBookName(group), getHolder().getViewReport().getViewQuery(group.getQuery()));
    }

    int getContentCount()
    {
        return content.size();
    }

    boolean isBurstHolder(int index)
    {
        return content.get(index).isOne();
    }

    BookGroupBurstHolder getBurstHolder(int index)
            throws IndexOutOfBoundsException, IllegalArgumentException
    {
        OneOrOther<BookGroupBurstHolder, ViewBook> item = content.get(index);
        // Asking for the wrong kind of slot throws instead of returning null, so callers check
        // isBurstHolder first.
        if (item.isOne())
        {
            return item.getOne();
        }
        else
        {
            throw new IllegalArgumentException("No BookGroupBurstHolder at index " + index);
        }
    }

    ViewBook getItem(int index)
    {
        OneOrOther<BookGroupBurstHolder, ViewBook> item = content.get(index);
        if (!item.isOne())
        {
            return item.getOther();
        }
        else
        {
            throw new IllegalArgumentException("No ViewBook at index " + index);
        }
    }

    @Override
    ViewDataHolder findContext(ReportContext context) {
        // This is an identity match against this burst's design group. Any other context is passed
        // up through the holder chain.
        if (context == getHolder().getGroup()) {
            return this;
        } else {
            return getHolder().findContext(context);
        }
    }

    void createAndInitItem(int index) throws Exception
    {
        ViewBook book = createViewBook(getHolder().getGroup().getItem(index));
        book.init();
        // The typed null cast selects the generic parameters of the factory method. The book goes
        // on the other side of the pair.
        content.add(PackageFactory.createOneOrOther((BookGroupBurstHolder) null, book));
    }

    void createAndInitBurstHolder(int index)
            throws Exception
    {
        BookGroupBurstHolder holder = createBurstHolder(getHolder().getGroup().getGroup(index));
        holder.init();
        content.add(PackageFactory.createOneOrOther(holder, (ViewBook) null));
    }

    @Override
    Iterable<ViewContainableContainer> getViewContainableContainers(ContainableContainer containableContainer,
            boolean isVisible) {
        // result stays null until some child returns views. Non-null results are chained in
        // content order, so children A (a1), B (null) and C (c1) give chain(a1, c1).
        Iterable<ViewContainableContainer> result = null;
        for (int i = 0; i < getContentCount(); i++) {
            Iterable<ViewContainableContainer> views;
            if (isBurstHolder(i)) {
                views = getBurstHolder(i).getViewContainableContainers(containableContainer, isVisible);
            } else {
                views = getItem(i).getViewContainableContainers(containableContainer, isVisible);
            }
            if (views != null) {
                if (result == null) {
                    result = views;
                } else {
                    result = PackageFactory.createChainedIterable(result, views);
                }
            }
        }
        return result;
    }

    @Override
    void finishLayout()
    {
        for (int j = 0; j < getContentCount(); j++)
        {
            if (isBurstHolder(j))
            {
                getBurstHolder(j).finishLayout();
            }
            else
            {
                getItem(j).finishLayout();
            }
        }
    }

    @Override
    void closeQueries() throws SQLException {
        // Only the children's queries are closed here. The query this burst shares with its holder
        // is closed by the holder itself.
        for (int i = 0; i < getContentCount(); i++) {
            if (isBurstHolder(i)) {
                getBurstHolder(i).closeQueries();
            }
            else
            {
                getItem(i).closeQueries();
            }
        }
    }
}
