/*
 * Static factory that lets code outside this package build the shape implementation classes, whose
 * constructors are package-private. Each method returns a new object on every call. The gradient
 * and image constructors apply their own argument checks. The private constructor stops the
 * factory itself from being instantiated.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.shapes.GradientFill;
import com.obvivio.spreadsheet.impl.output.shapes.Image;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

@UnitTestAnnotation(excludePublicClassTest=true)
public class PackageFactory
{
	
	private PackageFactory()
	{
	}
	
	public static ShapesImpl createShapes()
	{
		return new ShapesImpl();
	}
	
	public static LineFormatImpl createLineFormat()
	{
		return new LineFormatImpl();
	}
	
	public static ShapeFormatImpl createShapeFormat()
	{
		return new ShapeFormatImpl();
	}

	public static TextFormatImpl createTextFormat()
	{
		return new TextFormatImpl();
	}
	
	public static RichTextImpl createRichText(String text)
	{
		return new RichTextImpl( text );
	}
	
	/**
	 * Uses the three-argument constructor, which leaves the color positions at 0 for the first
	 * color and 100 for the second.
	 */
	public static GradientFill createGradientFill(Color color1, Color color2, int angle)
	{
		return new GradientFillImpl(color1, color2, angle);
	}
	
	/**
	 * Both stops are checked against 0 to 100 and the angle against 0 to 359 by the constructor.
	 */
	public static GradientFill createGradientFill(Color color1, int stop1,
			Color color2, int stop2, int angle)
	{
		return new GradientFillImpl( color1, stop1, color2, stop2, angle );
	}

	/**
	 * An image built from a file compares equal to another whose file is equal; one built from
	 * bytes compares by array contents.
	 */
	public static Image createImage( File file )
	{
		return new ImageImpl( file );
	}
	
	public static Image createImage( byte[] bytes )
	{
		return new ImageImpl( bytes );	
	}

}
