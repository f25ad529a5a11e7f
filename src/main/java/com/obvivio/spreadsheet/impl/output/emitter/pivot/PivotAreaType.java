package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Specifies the type of the area for this pivot area. A normal pivot 
 * area means that the indicated rules top - bottom and left - right 
 * only relative to this one rule type. A data only pivot area means 
 * that the indicted rules top - bottom, left - right are only relative 
 * to the field items of type data for this rule type.
*/
public enum PivotAreaType
{
    /**
     * The rule applied to all data area, row area, and column area so 
     * that the rule data only = false.
     */
    all,
    
    /**
     * The rule is only applied to collapse / expand buttons so that the rule 
     * created = true, outline = true, offset = 0, axis = field(first box), 
     * type = button.
     */
    button,
    
    /**
     * The rule is only applied to the field items of type data so that data 
     * only = true, outline = false, type = data, label only = false.
     */
    data,
    
    /**
     * The id for never selecting a pivot area.
     */
    none,
    
    /**
     * The rule is applied only to the field items have been expanded or 
     * collapsed at this pivot area level so that data only = false, type 
     * = normal, label only = false, and field item present = 0 or the 
     * collapse levels are subtotals flag is set for this rule.
     */
    normal,
    
    /**
     * The rule is only applied to the field item for the selection of 
     * origin(first field item) so that label only = false, outline = false, 
     * and offset = 0.
     */
    origin,
    
    /**
     * The rule is only applied to the area origin placed in the first field item 
     * for selection of the headers for the axis so false, grand row = false, 
     * grand col = false.  
     */
    topRight
}
