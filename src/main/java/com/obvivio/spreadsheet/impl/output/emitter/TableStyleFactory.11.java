package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Builds the pivot styles Medium 9 to Medium 13. The five methods set the same elements with the
 * same patterns, border weights and shade values. Only the accent slot changes: Medium N uses
 * accent (N - 8), so Medium 13 takes accent5 and Medium 9 takes accent1. A layout change to one
 * style should be repeated in all five, or they will drift apart.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{    
    // =====================================
    // Medium 9 - Medium 13
    // =====================================

    private static void getPivotStyleMedium13(TableStyleImpl ts)
    {
        // Set before any element is filled in. All five pivot styles here pass false, so none of
        // them differs from the others in this respect.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        // This is the only setFont call that passes false as the last argument. Every later
        // element that sets a font passes true with the same text1 color at 0.0.
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        // Header text uses background1, not text1, because it sits on the solid accent fill below.
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        // The header row is the only element whose accent fill uses 0.0. Every other accent use in
        // this style carries a non-zero second argument.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.0));
        // The header's top edge uses -0.249977111117893 rather than the fill's 0.0. The total
        // row's top and bottom edges reuse this exact value, so the three rules match. Change all
        // three together.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, -0.249977111117893));      
        
        // Total row
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
        // The bottom edge is medium, the same weight as the header's top edge, while the total
        // row's top edge stays thin.
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
       
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        // 0.3999755851924192 is shared by all three row stripe edges and both column stripe edges
        // below. insideHorizontal is set as well, not only the outer top and bottom.
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        // Only left and right are set, so the column stripe has no top or bottom rule of its own.
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // All four sides are medium at 0.5999938962981048, the same value the first subtotal row
        // uses for its fill.
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // This value matches the first subtotal column's borders. Change both together to keep
        // subtotals consistent.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        // The second subtotal row sets a font only, with no fill or border.
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // 0.7999816888943144 is shared by this fill and both page field fills. Across this style
        // the accent values are 0.0 for the header fill, 0.3999... for stripes, 0.5999... for
        // subtotals and 0.7999... for subheadings and page fields.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
            
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        // The second row subheading sets a font only, like the second subtotal row.
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        // The labels and the values below get the same fill and no font or border.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
    }
    
    // =====================================
    // Pivot Style Medium 12
    // =====================================

    private static void getPivotStyleMedium12(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent4 in place of accent5 throughout; text1
        // and background1 stay as they are.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
    }
    
    // =====================================
    // Pivot Style Medium 11
    // =====================================

    private static void getPivotStyleMedium11(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent3 in place of accent5 throughout.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
    }  

    // =====================================
    // Pivot Style Medium 10
    // =====================================

    private static void getPivotStyleMedium10(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent2 in place of accent5 throughout.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
    }
    
    // =====================================
    // Pivot Style Medium 9
    // =====================================

    private static void getPivotStyleMedium9(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent1 in place of accent5 throughout. This
        // is the lowest style number here, and it maps to the first accent slot.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
    }
}
