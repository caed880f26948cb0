/*
 * Holds per-column JDBC metadata in memory, one ColInfo per column in an array indexed from 1.
 * setColumnCount must come first: until then the count is 0, so every method that checks the
 * column index throws "Invalid column index". Each setter and its getter then share the same
 * ColInfo field. setColumnType also derives the Java class name reported for the column. The
 * read-only answers are fixed and ignore the column, and unwrap either returns this object or
 * throws.
 */
package com.calnera.reporting;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import javax.sql.RowSetMetaData;

public class MatrixRowSetMetaData
  implements RowSetMetaData, Serializable
{
  private static final long serialVersionUID = 4200171695423864688L;

  /**
   * Fields never set keep Java defaults of false, 0 or null; the 0 in nullable equals
   * ResultSetMetaData.columnNoNulls. MatrixInquiryRowSet sets only name and type, so label, table
   * name, type name and the rest stay null for its columns.
   */
  protected class ColInfo
    implements Serializable
  {
    private static final long serialVersionUID = 8715915166417023690L;
    boolean autoIncrement;
    boolean caseSensitive;
    boolean currency;
    int nullable;
    boolean signed;
    boolean searchable;
    int columnDisplaySize;
    String columnLabel;
    String columnName;
    String schemaName;
    int colPrecision;
    int colScale;
    String tableName;
    String catName;
    int colType;
    String colTypeName;
    String colClassName;

    public ColInfo()
    {
      // Precision and display size start at 254 rather than 0 for every column, including ones
      // whose type is never set.
      this.colPrecision = 254;
      this.columnDisplaySize = 254;
    }
  }

  protected ColInfo[] colInfo = null;
  protected int colCount = 0;

  /**
   * Accepts JDBC's 1-based indexes 1 to colCount. With 3 columns, for example, 0 and 4 throw, so
   * slot 0 of colInfo is never reached through this check.
   */
  protected void checkColRange(int col)
    throws SQLException
  {
    if (col > 0 && col <= this.colCount)
      return;
    throw new SQLException("Invalid column index");
  }

  //
  // Interface methods
  //

  public int getColumnCount()
    throws SQLException
  {
    return this.colCount;
  }

  public boolean isAutoIncrement(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].autoIncrement;
  }

  public boolean isCaseSensitive(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].caseSensitive;
  }

  public boolean isSearchable(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].searchable;
  }

  public boolean isCurrency(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].currency;
  }

  public int isNullable(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].nullable;
  }

  public boolean isSigned(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].signed;
  }

  public int getColumnDisplaySize(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].columnDisplaySize;
  }

  public String getColumnLabel(int col)
    throws SQLException
  {
    checkColRange(col);
    // There is no fallback to the column name: the label is null unless setColumnLabel was called.
    return this.colInfo[col].columnLabel;
  }

  public String getColumnName(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].columnName;
  }

  public String getSchemaName(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].schemaName;
  }

  public int getPrecision(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].colPrecision;
  }

  public int getScale(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].colScale;
  }

  public String getTableName(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].tableName;
  }

  public String getCatalogName(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].catName;
  }

  public int getColumnType(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].colType;
  }

  public String getColumnTypeName(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].colTypeName;
  }

  /**
   * Unlike the other column getters, these three skip checkColRange, so any index, even 0 or past
   * the count, gets the same answer.
   */
  public boolean isReadOnly(int col)
    throws SQLException
  {
    // all columns are read only
    return true;
  }

  public boolean isWritable(int col)
    throws SQLException
  {
    // all columns are read only
    return false;
  }

  public boolean isDefinitelyWritable(int col)
    throws SQLException
  {
    // all columns are read only
    return false;
  }

  /**
   * Filled only by setColumnType, so it is null for a column whose type was never set.
   */
  public String getColumnClassName(int col)
    throws SQLException
  {
    checkColRange(col);
    return this.colInfo[col].colClassName;
  }

  //
  // RowSetMetaData-specific interface methods
  //

  public void setColumnCount(int numCols)
    throws SQLException
  {
    // Zero or negative counts are rejected. The array gets one extra slot so that index col maps
    // directly to colInfo[col]: 3 columns give slots 0 to 3, with slot 0 left null. Calling this
    // again discards all earlier column settings.
    if (numCols <= 0)
      throw new SQLException("Invalid column count");
    this.colCount = numCols;
    this.colInfo = new ColInfo[this.colCount + 1];
    for (int ii = 1; ii <= this.colCount; ii++)
      this.colInfo[ii] = new ColInfo();
  }

  public void setAutoIncrement(int col,boolean property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].autoIncrement = property;
  }

  public void setCaseSensitive(int col,boolean property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].caseSensitive = property;
  }

  public void setSearchable(int col,boolean property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].searchable = property;
  }

  public void setCurrency(int col,boolean property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].currency = property;
  }

  public void setNullable(int col,int property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].nullable = property;
  }

  public void setSigned(int col,boolean property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].signed = property;
  }

  public void setColumnDisplaySize(int col,int property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].columnDisplaySize = property;
  }

  public void setColumnLabel(int col,String property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].columnLabel = property;
  }

  public void setColumnName(int col,String property)
    throws SQLException
  {
    checkColRange(col);
    // new String copies the value and throws NullPointerException for a null name.
    // MatrixInquiryRowSet passes the text between braces, which may be empty but is never null.
    this.colInfo[col].columnName = new String(property);
  }

  public void setSchemaName(int col,String property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].schemaName = property;
  }

  public void setPrecision(int col,int property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].colPrecision = property;
  }

  public void setScale(int col,int property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].colScale = property;
  }

  public void setTableName(int col,String property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].tableName = property;
  }

  public void setCatalogName(int col,String property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].catName = property;
  }

  public void setColumnType(int col,int property)
    throws SQLException
  {
    checkColRange(col);
    // A later call replaces both the type and the class name derived from it.
    this.colInfo[col].colType = property;
    // The row sets hold a date column's values as Timestamps and every other column's as text.
    this.colInfo[col].colClassName =
      (property == Types.TIMESTAMP) ? Timestamp.class.getName() : String.class.getName();
  }

  public void setColumnTypeName(int col,String property)
    throws SQLException
  {
    checkColRange(col);
    this.colInfo[col].colTypeName = property;
  }

  //
  // Wrapper interface methods
  //

  public <T> T unwrap(Class<T> iface)
    throws SQLException
  {
    // Succeeds only for a class or interface this object already is, such as RowSetMetaData, and
    // then returns this same object; anything else throws.
    if (!isWrapperFor(iface))
      throw new SQLException("Not a wrapper for " + iface.getName());
    return iface.cast(this);
  }

  public boolean isWrapperFor(Class<?> iface)
    throws SQLException
  {
    return iface.isInstance(this);
  }
}
