package com.obvivio.spreadsheet.api.charts;

import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.api.expression.CompositeExpression;
import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.api.expression.ReferenceExpression;
import com.obvivio.spreadsheet.api.expression.SQLExpression;

/** Defines a data expression. */
public interface DataExpression extends CompositeExpression {
  /**
   * Inserts a list expression in this instance.
   *
   * @param index The position to insert in the expression.
   * @return The created list expression.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getTotalLength()}.
   */
  ListExpression insertList(int index);

  /**
   * Inserts a literal expression in this instance.
   *
   * @param index The position to insert in the expression.
   * @param excel The Excel formula.
   * @return The created literal expression.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getTotalLength()}.
   * @throws IllegalArgumentException Thrown if excel is null or empty.
   */
  LiteralExpression insertLiteral(int index, String excel)
      throws IllegalArgumentException, IndexOutOfBoundsException;

  /**
   * Inserts a SQL expression in this instance.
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
   * Inserts a reference expression in this instance.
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
}
