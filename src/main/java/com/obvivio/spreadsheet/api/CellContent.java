package com.obvivio.spreadsheet.api;

import com.obvivio.spreadsheet.api.expression.BurstModifier;
import com.obvivio.spreadsheet.api.expression.CompositeExpression;
import com.obvivio.spreadsheet.api.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.api.expression.ReferenceExpression;
import com.obvivio.spreadsheet.api.expression.SQLExpression;

/** A content for a cell. */
public interface CellContent extends CompositeExpression {
  /**
   * Determines if the content is a formula.
   *
   * @return true if the content is a formula, otherwise false.
   */
  boolean isFormula();

  /**
   * Determines if the content is a string.
   *
   * @return true if the content is a string, otherwise false.
   */
  boolean isString();

  /**
   * Inserts an Excel expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @param excel The Excel formula.
   * @return The created literal expression.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getTotalLength()}.
   * @throws IllegalArgumentException Thrown if excel is null or empty.
   */
  LiteralExpression insertExcel(int index, String excel)
      throws IllegalArgumentException, IndexOutOfBoundsException;

  /**
   * Inserts a SQL expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @param sql The SQL script.
   * @return The created SQL expression.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getTotalLength()}.
   * @throws IllegalArgumentException Thrown if sql is null or empty.
   */
  SQLExpression insertSQL(int index, String sql)
      throws IllegalArgumentException, IndexOutOfBoundsException;

  /**
   * Inserts a reference expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @param owner The owner of the datarange.
   * @param subFrom The index of row where the data range starts.
   * @param subTo The index of column where the data range starts.
   * @param fromIndex The index of row where the data range ends.
   * @param toIndex The index of column where the data range ends.
   * @return The created reference expression.
   */
  ReferenceExpression insertReference(
      int index, Sheet owner, int subFrom, int subTo, int fromIndex, int toIndex);

  /**
   * Inserts a reference expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @param owner The owner of the datarange.
   * @param subFrom The index of row where the data range starts.
   * @param subTo The index of column where the data range starts.
   * @param fromIndex The index of row where the data range ends.
   * @param toIndex The index of column where the data range ends.
   * @param subFromAbsolute A flag indicating that subFrom is absolute.
   * @param subToAbsolute A flag indicating that subTo is absolute.
   * @param fromIndexAbsolute A flag indicating that fromIndex is absolute.
   * @param toIndexAbsolute A flag indicating that toIndex is absolute.
   * @return The created reference expression.
   */
  ReferenceExpression insertReference(
      int index,
      Sheet owner,
      int subFrom,
      boolean subFromAbsolute,
      int subTo,
      boolean subToAbsolute,
      int fromIndex,
      boolean fromIndexAbsolute,
      int toIndex,
      boolean toIndexAbsolute);

  /**
   * Inserts a reference expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @param owner The owner of the datarange.
   * @param subFrom The index of row where the data range starts.
   * @param subTo The index of column where the data range starts.
   * @param fromIndex The index of row where the data range ends.
   * @param toIndex The index of column where the data range ends.
   * @param fromBurst The burst modifier applied to the first row of the data range.
   * @param toBurst The burst modifier applied to the first column of the data range.
   * @return The created reference expression.
   */
  ReferenceExpression insertReference(
      int index,
      Sheet owner,
      int subFrom,
      int subTo,
      int fromIndex,
      int toIndex,
      BurstModifier fromBurst,
      BurstModifier toBurst);

  /**
   * Inserts a reference expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @param owner The owner of the datarange.
   * @param subFrom The index of row where the data range starts.
   * @param subTo The index of column where the data range starts.
   * @param fromIndex The index of row where the data range ends.
   * @param toIndex The index of column where the data range ends.
   * @param fromBurst The burst modifier applied to the first row of the data range.
   * @param toBurst The burst modifier applied to the first column of the data range.
   * @param subFromAbsolute A flag indicating that subFrom is absolute.
   * @param subToAbsolute A flag indicating that subTo is absolute.
   * @param fromIndexAbsolute A flag indicating that fromIndex is absolute.
   * @param toIndexAbsolute A flag indicating that toIndex is absolute.
   * @return The created reference expression.
   */
  ReferenceExpression insertReference(
      int index,
      Sheet owner,
      int subFrom,
      boolean subFromAbsolute,
      int subTo,
      boolean subToAbsolute,
      int fromIndex,
      boolean fromIndexAbsolute,
      int toIndex,
      boolean toIndexAbsolute,
      BurstModifier fromBurst,
      BurstModifier toBurst);

  /**
   * Inserts a JavaScript expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @param code The JavaScript code.
   * @return The created JavaScript expression.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getTotalLength()}.
   * @throws IllegalArgumentException Thrown if code is null or empty.
   */
  JavaScriptExpression insertJavaScript(int index, String code)
      throws IllegalArgumentException, IndexOutOfBoundsException;

  /**
   * Inserts an empty JavaScript expression in the cell content.
   *
   * @param index The position to insert in the expression.
   * @return The created JavaScript expression.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getTotalLength()}.
   */
  JavaScriptExpression insertJavaScript(int index)
      throws IllegalArgumentException, IndexOutOfBoundsException;
}
