package com.obvivio.spreadsheet.impl.output.emitter;

 /**
  * Specifies the type of data that a Validation object allows.
  */
 public enum ValidationType 
 {
     /**
      * Specifies that a formula generates the result that determines the validity of values in a range.
      */
     custom,
     /**
      * Specifies that only date values are allowed.
      */
     date,
     /**
      * Specifies that numeric values are allowed.
      */
     decimal,
     /**
      * Specifies that values must be from a list.
      */
     list,
     /**
      * Specifies that any value is allowed and also that data validation is not on.
      */
     none,
     /**
      * Specifies that only a length restriction is enforced.
      */
     textLength,
     /**
      * Specifies that only time values are allowed.
      */
     time,
     /**
      * Specifies that only whole numbers are allowed.
      */
     whole;
 
 }
