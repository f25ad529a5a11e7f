package com.obvivio.spreadsheet.impl.util;

/**
 * Objects which expose a public run-time accessor
 * {@link #getCopier()} must
 * implement this interface, even if the implementation simply returns this.
 *
 * @param <C> an implementation of the Copyable interface. 
 */
public interface Copyable<C extends Copyable<C>>
{
	/**
	 * @return an Copier instance able to provide a copy of this object.
	 */
	public	Copier<C>	getCopier();
}
