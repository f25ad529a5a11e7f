package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Represents a way in which one relationship related this
 * part to some other part, such as a slide to an image
 * or a slide layout to a slide master.
 */
public class Relationship
{
	/**
	 * The ID that uniquely identifies this relationship
	 * within the source part.
	 */
	private final String m_id;
	
	/**
	 * The type of the relationship.
	 */
	private final RelationshipType m_type;
	
	/**
	 * The target that this part is related to.
	 */
	private final String m_target;
	
	/**
	 * Indicates whether the target part is outside of the OOXML package.
	 */
	private final boolean m_hasExternalTarget;

	/**
	 * Constructs a new relationship.
	 * 
	 * @param id
	 * the identifier for the relationship (unique within the
	 * source part)
	 * @param type
	 * an indication that describes the relationship type
	 * @param target
	 * the URI to the target (part with the OOXML package or
	 * a reference to a part outside of that package)
	 * @param hasExternalTarget
	 * indicates whether the target is outside of the current
	 * OOXML package
	 */
	Relationship( String id, RelationshipType type, String target, boolean hasExternalTarget )
	{
		// Immutable once built, so a relationship can be shared between contexts.
		m_id = id;
		m_type = type;
		// This holds an absolute package path when the target is internal, or the raw text when it
		// is external.
		m_target = target;
		// Set from TargetMode="External"; when the attribute is absent, the target is treated as
		// internal.
		m_hasExternalTarget = hasExternalTarget;
	}

	/**
	 * Retrieves the ID for this relationship.
	 * 
	 * @return
	 * the relationship ID (unique within the source part)
	 */
	public String getID( )
	{
		// Used as the map key in reader.Context, so duplicates within one part overwrite each
		// other.
		return m_id;
	}

	/**
	 * Obtains the type of this relationship.
	 * 
	 * @return
	 * the relationship type description
	 */
	public RelationshipType getType( )
	{
		return m_type;
	}

	/**
	 * Retrieves the target for this relationship.
	 * 
	 * @return
	 * a URI that describes the target (path to this
	 * part from within the OOXML package or a URL
	 * for a target that is outside of the package)
	 */
	public String getTarget( )
	{
		// An external target is never canonicalized and may be any URI.
		return m_target;
	}

	/**
	 * Indicates whether the target is outside of the
	 * current OOXML package.
	 * 
	 * @return
	 * <code>true</code> if the target is outside of the
	 * current OOXML package
	 */
	public boolean hasExternalTarget( )
	{
		// Tells the caller whether getTarget is a package path to open or a reference outside the
		// package.
		return m_hasExternalTarget;
	}
}
