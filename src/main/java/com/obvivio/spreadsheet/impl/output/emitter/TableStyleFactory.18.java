package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/*
 * Builds the pivot table light styles (light 3 to light 7), setting fonts,
 * borders and interior fills on each table style element.
 */
@UnitTestAnnotation( excludePublicClassTest = true )
public class TableStyleFactory
{

    /**
     * Pivot style light 7, built on accent6. Light 6, 5, 4 and 3 below set the same elements,
     * borders, fills and numeric arguments in the same order and change only the accent index
     * (accent5, accent4, accent3, accent2). A change to one element here has to be repeated in the
     * other four methods, or the five styles stop matching each other.
     */
    private static void getPivotStyleLight7( TableStyleImpl tableStyle )
    {

        // Every light style makes this call before touching its elements, so none of the five is
        // offered as an available table style.
        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            // Each element type is fetched once per method. All settings for it go to that one
            // element inside its block, and no type is visited twice.
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                // The boolean is false only here. Every other setFont call in these methods passes
                // true, so the whole-table font is the one exception among the elements.
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // The second argument 0.7999816888943144 is the same literal passed for the
                // rowStripe1 and columnStripe1 fills. It differs from the 0.5999938962981048 given
                // to the stripe borders. The whole-table divider and the stripe fills share one
                // accent6 color only while all three literals stay identical, so editing one alone
                // splits them.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                // Header, total and page field borders all pass 0 as the second argument. Only the
                // stripe edges and the whole-table inside border pass a non-zero value.
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                // totalRow is the only element filled with background1, and the only element
                // besides the two stripes that gets setInterior at all. Elements with no
                // setInterior call get no fill from this factory.
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                // The total row repeats the header row's top and bottom borders exactly. Every
                // border in this class is BorderStyle.thin and every fill is Pattern.solid, so
                // color is the only thing that varies between them.
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                // The fill uses the same accent and the same second argument as the wholeTable
                // inside horizontal border above, and the same as the columnStripe1 fill.
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
            }

            {
                // Stripe borders use 0.5999938962981048, the only other non-zero value in this
                // class. It appears on both rowStripe1 edges and on all six columnStripe1 edges in
                // every light method, so a change has to reach each of them.
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            // Row stripes set only top and bottom, but column stripes set all six edges: left,
            // right, top, bottom and both inside lines. The insideHorizontal set here takes the
            // stripe border value, not the 0.7999816888943144 that wholeTable passes for its own
            // insideHorizontal. The two elements therefore give the same edge different colors.
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                // Level 1 subtotals are set by font alone, in text1 like the header and total
                // rows.
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                // Level 2 subtotals take the accent color, while level 1 above takes text1. This
                // element gets a font and nothing else: no border and no fill.
                setFont( element, createColor( ColorSchemeIndex.accent6, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                // Subheadings follow the subtotal pattern: level 2 in accent6, level 1 in text1,
                // font only.
                setFont( element, createColor( ColorSchemeIndex.accent6, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            // Page field labels and values get only top and bottom borders, matching headerRow.
            // There is no font or fill call for either of them.
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 6: the light 7 layout with accent5 in place of accent6, including the same
     * two non-zero second arguments. Keep it in step with the other light methods.
     */
    private static void getPivotStyleLight6( TableStyleImpl tableStyle )
    {

        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // As in light 7, this literal matches the accent5 stripe fills below, so the
                // divider and the stripe fills stay one color.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                // Only totalRow takes background1; every other color in this method is text1 or
                // accent5.
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                // The level 2 font uses accent5 while level 1 stays text1, the same split as in
                // every light method.
                setFont( element, createColor( ColorSchemeIndex.accent5, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent5, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 5: the light 7 layout with accent4 in place of accent6. The elements,
     * edges and second arguments are unchanged, so edits must stay in step with the other methods.
     */
    private static void getPivotStyleLight5( TableStyleImpl tableStyle )
    {

        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // The same literal as the accent4 stripe fills below; change them together.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent4, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent4, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 4: the light 7 layout with accent3 in place of accent6. Nothing else
     * differs from the other light methods.
     */
    private static void getPivotStyleLight4( TableStyleImpl tableStyle )
    {

        // Set before any element, as in the other light styles.
        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // Matches the accent3 stripe fill literal below; the two must change together.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent3, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent3, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 3: the light 7 layout with accent2 in place of accent6. It is the
     * lowest-numbered style in this class and follows the same element order as the others.
     */
    private static void getPivotStyleLight3( TableStyleImpl tableStyle )
    {

        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // Same literal as the accent2 stripe fills below; keep them identical.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                // Level 2 subtotal font in accent2, level 1 in text1, following the split used in
                // every light method.
                setFont( element, createColor( ColorSchemeIndex.accent2, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent2, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

    }
}
