package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.impl.report.ReportContext;

public abstract class BaseAPIImpl<T extends ReportContext> {
	private final ReportImpl report;
	private final T core;
	
	BaseAPIImpl(ReportImpl report, T core) {
		this.report = report;
		this.core = core;
	}
	
	public T getCore() {
		return core;
	}
	
	protected ReportImpl getReport() {
		return report;
	}
	
	// Two API wrappers are equal when they wrap the very same core object.
	@Override
	public boolean equals(Object obj) {
		// Comparison is by reference to the core, not by the core's own equals.
		if (obj instanceof BaseAPIImpl<?>) {
			// hashCode uses the core's identity hash, so two equal wrappers hash alike
			// in hash-based collections.
			return (this.core == ((BaseAPIImpl<?>)obj).core);
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		return System.identityHashCode(core);
	}
}
