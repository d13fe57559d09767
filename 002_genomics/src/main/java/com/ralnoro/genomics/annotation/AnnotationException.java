/*
 * An annotation-specific subtype of GenomicsException, so callers can catch annotation failures on
 * their own. Each of its five constructors passes its arguments unchanged to the matching
 * superclass constructor.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.framework.exception.GenomicsException;

public class AnnotationException extends GenomicsException
{
	public AnnotationException(String p_message)
	{
		super(p_message);
	}

	public AnnotationException(String p_message, Throwable p_source)
	{
		super(p_message, p_source);
	}

	public AnnotationException(String p_message, String p_extafname)
	{
		super(p_message, p_extafname);
	}

	public AnnotationException(String p_message, String p_extafname, Throwable p_source)
	{
		super(p_message, p_extafname, p_source);
	}

	/**
	 * This overload takes an array of names rather than a single one and passes the same array
	 * reference on.
	 */
	public AnnotationException(String p_message, String p_extafnameSas[])
	{
		super(p_message, p_extafnameSas);
	}
}
