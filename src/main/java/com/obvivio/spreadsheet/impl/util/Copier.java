package com.obvivio.spreadsheet.impl.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A Copier creates a deep copy of a Copyable object and of the objects
 * referenced by it. Sub-objects are copied through their own copiers, which
 * are then given further passes through {@link #continueCopy} until no more
 * work remains.
 * 
 * @param <C>
 *            The type of Copyable object that this object copies. Subclass of
 *            the base type is permitted.
 */
public abstract class Copier<C extends Copyable<C>> implements CopierHelper, CopyContinuer
{
	/**
	 * Set only by registerCopy; copy() returns whatever was registered last.
	 */
	private C theCopy;
	/**
	 * Holds every copier used through deepCopy or abstractDeepCopy, so each of them gets its
	 * continueCopy passes.
	 */
	private List<CopyContinuer> subCopiers;

	/**
	 * Protected constructor. This constructor is intended to be used only by
	 * subclass implementations.
	 */
	protected Copier()
	{
		subCopiers = new ArrayList<>();
	}

	/**
	 * Creates a deep copy of the original object associated with this Copier.
	 * {@link #makeDeepCopy} is called first, then {@link #continueCopy} is
	 * called with an increasing iteration number until it returns false.
	 * 
	 * @return the copy registered by {@link #registerCopy}.
	 */
	public final C copy()
	{
		CopyInfo copyInfo = new CopyInfo();
		// After this call, passes run with iteration 0, 1, 2... until no sub-copier asks for more.
		// A continuer that always returns true keeps copy() from returning.
		makeDeepCopy(copyInfo);
		// Checked only when assertions are enabled; otherwise a missing registerCopy yields null.
		assert (theCopy != null) : "makeDeepCopy impl did not register copy";

		// Now loop while there are remaining continuation implementations
		for (int i = 0; continueCopy(copyInfo, i); i++)
		{
			// no-op
		}

		return theCopy;
	}

	/**
	 * Implementation must call {@link #registerCopy} or {@link #getTheCopy()}
	 * would fail its assert. Here's how it is typically implemented:
	 * 
	 * <pre>
	 * protected CLASS makeDeepCopy(CopyInfo copyInfo)
	 * {
	 * 	CLASS copy = new CLASS();
	 * 	registerCopy(copyInfo, original, copy);
	 * 	...process copy here...
	 * 	return copy;
	 * }&nbsp;
	 * </pre>
	 * 
	 * @param copyInfo
	 *            CopyInfo object for the scope of this copy.
	 * @return the copy of the original object.
	 */
	protected abstract C makeDeepCopy(CopyInfo copyInfo);

	/**
	 * Deep copies the given Copyable object and returns the deep-copied
	 * instance.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final <S extends Copyable<S>> S deepCopy(CopyInfo copyInfo, S copyable)
	{
		Copier<S> copier = copyable.getCopier();
		S copy = copier.makeDeepCopy(copyInfo);
		// The sub-copier is recorded after its makeDeepCopy, so copiers it uses for its own
		// children live in its own list and are reached through its continueCopy.
		subCopiers.add(copier);
		return copy;
	}

	/**
	 * Deep copies the given AbstractCopyable object and returns the deep-copied
	 * instance.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <S extends AbstractCopyable<S>> S abstractDeepCopy(CopyInfo copyInfo, S copyable)
	{
		AbstractCopier<S> abstractCopier = copyable.getAbstractCopier();
		S copy = abstractCopier.makeAbstractDeepCopy(copyInfo);
		subCopiers.add(abstractCopier);
		return copy;
	}

	/**
	 * This is the method that implementations must invoke once their copy has
	 * been created.
	 * 
	 * @param copyInfo
	 *            a CopyInfo instance
	 * @param origin
	 *            the original Copyable
	 * @param copy
	 *            the copy of the Copyable
	 */
	public final	void	registerCopy(CopyInfo copyInfo, C origin, C copy)
	{
		theCopy = copy;
		// The original-to-copy mapping lets other copiers reuse this copy through
		// getDestinationObject instead of copying the same object again.
		copyInfo.addDestinationObject(origin, copy);
	}

	/**
	 * Gives every sub-copier a pass and returns true if any of them still
	 * needs to continue copying.
	 */
	@Override
	public	boolean continueCopy(CopyInfo copyInfo, int iteration)
	{
		boolean	answer = false;
		for (CopyContinuer copyConstructor : subCopiers)
		{
			// The call sits before || so every sub-copier still gets its pass after one has
			// returned true.
			answer = copyConstructor.continueCopy(copyInfo, iteration) || answer;
		}
		return (answer);
	}

	/**
	 * @return the copy registered through {@link #registerCopy}
	 */
	protected final	C	getTheCopy()
	{
		assert (theCopy != null) : "Some implementation of makeDeepCopy or makeAbstractDeepCopy didn't "
										+ "call registerCopy!";
		return (theCopy);
	}
}
