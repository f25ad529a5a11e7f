/*
 * Base for simple records tied to one ContainableContainer, fixed at construction and read back by
 * subclasses through getContainer.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;

abstract class AbstractContainerRecord extends SimpleRecord {
	
	private final ContainableContainer container;
	
	AbstractContainerRecord( ContainableContainer container )
	{
		this.container = container;
	}
	
	ContainableContainer getContainer() 
	{
		return container;
	}
}
