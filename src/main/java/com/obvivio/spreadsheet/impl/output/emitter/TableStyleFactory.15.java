package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Fills a caller-supplied TableStyleImpl with one of the built-in pivot styles. Each
 * getPivotStyleLightNN method changes the style it is given and returns nothing, so the caller
 * must create the instance before the call. The Light16 to Light21 methods are identical except
 * for the accent slot. The accent number is the style number minus 15, so Light16 uses accent1 and
 * Light21 uses accent6. Unless the styles are meant to diverge, an edit to one method should be
 * made to all six.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{


    /**
     * PivotStyleLight21 uses accent6 (21 - 15 = 6) for every accent-coloured part. Neutral fills
     * and stripe borders come from background1, and all text uses text1.
     */
    private static void getPivotStyleLight21( TableStyleImpl tableStyleImpl )
    {
        // This flag is cleared before any element is touched, so the pivot style is not offered as
        // an ordinary table style.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header row, total row and both page-field elements share one scheme. Each has a text1
        // font with the true flag, a solid accent fill at tint 0.7999816888943144 and a thin
        // accent border at tint 0.3999755851924192. Fill and border name the same accent at
        // different tints. Changing the accent in one call but not its partner would mix two theme
        // colours in one element.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
        // The header row takes its border on the bottom edge and the total row on the top edge, so
        // each line falls between that row and the body.
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 is formatted here. No rowStripe2 or columnStripe2 element is requested, so
        // alternate stripes get nothing from this method. Every neutral fill in the style uses
        // background1 at tint -0.1499984740745262.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Column stripe edges use background1 at tint -0.249977111117893. This differs from
            // the -0.1499984740745262 fill, so the edges stand apart from the stripe's own fill.
            // Left and right use the same colour.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        // subtotalColumn1 takes the same neutral fill as the stripes, with no border and no font
        // setting.
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // First-level subtotal rows are bounded above and below by the accent at tint 0D, the
            // untinted accent. The other accent borders are tinted.
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0D ));
        }
        {
            // Second-level subtotal rows get only the font setting, with no fill or border. Only
            // the missing accent lines set them apart from level 1.
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // This reuses the header's bottom-border tint. rowSubheading2 below gets the font
            // setting only.
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            // Page-field labels and values are styled exactly like the header row: same fill tint,
            // same bottom border.
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight20 matches Light21 except that every accent call uses accent5 (20 - 15 = 5).
     */
    private static void getPivotStyleLight20( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list, as in every method of this
        // class.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent5 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192. Keep fill and border on the same accent.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight19 matches Light21 except that every accent call uses accent4 (19 - 15 = 4).
     */
    private static void getPivotStyleLight19( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent4 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight18 matches Light21 except that every accent call uses accent3 (18 - 15 = 3).
     */
    private static void getPivotStyleLight18( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent3 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight17 matches Light21 except that every accent call uses accent2 (17 - 15 = 2).
     */
    private static void getPivotStyleLight17( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent2 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight16 matches Light21 except that every accent call uses accent1 (16 - 15 = 1).
     * It is the first of the six.
     */
    private static void getPivotStyleLight16( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent1 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));
        }
    }

}
