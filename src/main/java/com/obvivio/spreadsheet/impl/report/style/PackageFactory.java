/*
 * Exposes the package-private constructors of Format, Color and UnderlineStyle to code outside
 * this package.
 */
package com.obvivio.spreadsheet.impl.report.style;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation( excludePublicClassTest = true )
public class PackageFactory
{
  static
  {
    new PackageFactory();
  }
  
  private PackageFactory()
  {
    // prevent instantiation
  }

  public static Format createFormat()
  {
    return new Format();
  }

  /**
   * Resolves the element's own format against its parents; see Format's Parentable constructor for
   * the precedence rule.
   */
  public static Format createFormat( Parentable parent )
  {
    return new Format( parent );
  }
  
  /**
   * Gives a copy whose font, borders and interior are separate objects but whose Style is shared
   * with the original.
   */
  public static Format createFormat( Format original )
  {
    return new Format( original );
  }

  public static Color createColor()
  {
    return new Color();
  }

  public static Color createColor( int red, int green, int blue )
  {
    return new Color( red, green, blue );
  }
  
  public static Color createColor( final ColorSchemeIndex scheme, double tint )
  {
    return new Color( scheme, tint );
  }

  public static UnderlineStyle createUnderlineStyle()
  {
    return new UnderlineStyle();
  }
}
