/*
 * Holds a table of rows in memory and serves it through the JDBC ResultSet interface. A producer
 * sets the column metadata, calls moveToInsertRow, fills columns with updateString or
 * updateTimestamp and commits each row with insertRow. A reader then walks the rows forward with
 * next and reads columns by 1-based index through getObject, which the typed getters build on. The
 * cursor, the insert-row buffer and the null flag are shared by both sides. Label-based access,
 * backward movement and every other interface method throw SQLFeatureNotSupportedException.
 */
package com.calnera.reporting;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.sql.RowSetMetaData;

/**
 * A disconnected row set: its rows are held in the object, so it can be read after the context
 * that filled it is shut down, and it can be returned from a JPO. Rows are added through the
 * insert row and read forward with next().
 */
public class MatrixCachedRowSet
  implements ResultSet, Serializable
{
  /**
   * Fixed so that a serialized instance still deserializes after recompiling; changing it makes
   * streams written with the old value fail with InvalidClassException.
   */
  private static final long serialVersionUID = 6254410733920591437L;

  /**
   * These settings are only stored by the setters below; no method in this class reads them, so
   * they are simply carried with the object, through serialization too.
   */
  protected String url;
  protected String cookies;
  protected String username;
  protected String password;
  protected String command;
  /**
   * Values bound with setString; the value for position n is at index n - 1.
   */
  protected List<String> args = new ArrayList<String>();
  /**
   * Must be set before moveToInsertRow, which reads the column count from it; until then it is
   * null and getMetaData returns null.
   */
  protected RowSetMetaData rowSetMetaData;

  /**
   * Committed rows in insertion order; cursor position n reads the array at index n - 1, and each
   * array's length is the column count when its insert buffer was created.
   */
  private List<Object[]> rows = new ArrayList<Object[]>();
  /**
   * 0 is before the first row, rows.size() + 1 after the last.
   */
  private int cursor = 0;
  /**
   * Non-null while the cursor is on the insert row.
   */
  private Object[] insertRow = null;
  /**
   * Written by every getObject call that reaches a row, and so by every typed getter; a getter
   * that throws on a bad cursor or column leaves the previous value in place.
   */
  private boolean lastWasNull = false;

  /**
   * Starts with no rows, the cursor before the first row, no insert row and no metadata.
   */
  public MatrixCachedRowSet()
  {
  }

  //
  // Settings for the command that fills the row set
  //

  public void setUrl(String url)
  {
    this.url = url;
  }

  public void setCookies(String cookies)
  {
    this.cookies = cookies;
  }

  public void setUsername(String username)
  {
    this.username = username;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public void setCommand(String command)
  {
    this.command = command;
  }

  public void setString(int parameterIndex, String value)
  {
    // Pads with nulls until the position exists, then overwrites it: on an empty list setString(3,
    // "x") gives [null, null, "x"], and a later setString(1, "y") changes index 0 without growing
    // the list; an index of 0 or less skips the loop and set throws IndexOutOfBoundsException.
    while (this.args.size() < parameterIndex)
      this.args.add(null);
    this.args.set(parameterIndex - 1, value);
  }

  /**
   * Describes the columns; a JPO that builds a row set calls this before moveToInsertRow.
   */
  public void setMetaData(RowSetMetaData metaData)
  {
    // The reference is kept as given; the column count is only read when moveToInsertRow builds a
    // buffer, so changing the metadata later does not resize a buffer already in use.
    this.rowSetMetaData = metaData;
  }

  //
  // Cursor and insert row
  //

  public ResultSetMetaData getMetaData()
    throws SQLException
  {
    return this.rowSetMetaData;
  }

  public boolean next()
    throws SQLException
  {
    // The cursor stops at rows.size() + 1, so calls past the end keep returning false without
    // growing it; with two rows the cursor goes 0→1 (true), 1→2 (true), 2→3 (false), then stays at
    // 3 (false), and with no rows the first call goes 0→1 and returns false.
    if (this.cursor <= this.rows.size())
      this.cursor++;
    return this.cursor <= this.rows.size();
  }

  public void beforeFirst()
    throws SQLException
  {
    // The only way back to the start; it leaves the insert buffer untouched.
    this.cursor = 0;
  }

  public void moveToInsertRow()
    throws SQLException
  {
    // Each call starts a new all-null buffer with one slot per column, discarding any values that
    // were never committed; with no metadata set this throws NullPointerException.
    this.insertRow = new Object[this.rowSetMetaData.getColumnCount()];
  }

  public void updateString(int columnIndex, String x)
    throws SQLException
  {
    // checkColumn confirms the cursor is on the insert row and turns the 1-based index into an
    // array index; null is stored as is and later reads back as null with wasNull true.
    this.insertRow[checkColumn(columnIndex)] = x;
  }

  public void updateTimestamp(int columnIndex, Timestamp x)
    throws SQLException
  {
    // Stored as the Timestamp itself, so getTimestamp hands back the same object and getString
    // gives its toString form, such as "2024-01-02 15:04:05.0".
    this.insertRow[checkColumn(columnIndex)] = x;
  }

  public void insertRow()
    throws SQLException
  {
    // The buffer itself goes into the list, then a new all-null buffer of the same width replaces
    // it, so later updates never touch a committed row; off the insert row, currentInsertRow
    // throws before the list changes, and the cursor is not moved.
    this.rows.add(currentInsertRow());
    this.insertRow = new Object[this.insertRow.length];
  }

  public void moveToCurrentRow()
    throws SQLException
  {
    // Drops the buffer and any uncommitted values; after this, update calls and insertRow fail
    // with "Not on the insert row" until moveToInsertRow is called again.
    this.insertRow = null;
  }

  public void close()
    throws SQLException
  {
    // Only the rows and cursor are reset; metadata and any insert buffer stay, so after this
    // getObject fails with "Invalid cursor position" and next returns false.
    this.rows.clear();
    this.cursor = 0;
  }

  //
  // Reading the current row
  //

  public Object getObject(int columnIndex)
    throws SQLException
  {
    // Valid positions are 1 through rows.size(); position 0 (before the first row) and rows.size()
    // + 1 (past the end) both throw.
    if (this.cursor < 1 || this.cursor > this.rows.size())
      throw new SQLException("Invalid cursor position");
    Object[] row = this.rows.get(this.cursor - 1);
    // The range comes from the row's own length, not from the current metadata; with a stored row
    // {"Bolt", null}, getObject(2) returns null and sets lastWasNull, while getObject(3) throws
    // and leaves it unchanged.
    if (columnIndex < 1 || columnIndex > row.length)
      throw new SQLException("Invalid column index");
    this.lastWasNull = (row[columnIndex - 1] == null);
    return row[columnIndex - 1];
  }

  public boolean wasNull()
    throws SQLException
  {
    return this.lastWasNull;
  }

  public String getString(int columnIndex)
    throws SQLException
  {
    Object value = getObject(columnIndex);
    // A null value stays null rather than becoming the text "null"; any other value gives its
    // toString, so Timestamp and String columns both read as text.
    return (value == null) ? null : value.toString();
  }

  public Timestamp getTimestamp(int columnIndex)
    throws SQLException
  {
    Object value = getObject(columnIndex);
    // No conversion is done: null or a stored Timestamp pass, but text stored with updateString,
    // even in timestamp form, throws.
    if (value == null || value instanceof Timestamp)
      return (Timestamp)value;
    throw new SQLException("Column " + columnIndex + " is not a timestamp");
  }

  public int getInt(int columnIndex)
    throws SQLException
  {
    // Goes through the double parse and a narrowing cast: "4" gives 4, "2.9" gives 2 (truncated
    // toward zero), null gives 0 with wasNull true, and values beyond the int range clamp to
    // Integer.MAX_VALUE or MIN_VALUE.
    return (int)getNumber(columnIndex);
  }

  public double getDouble(int columnIndex)
    throws SQLException
  {
    // Shares getNumber with getInt, so the same null and parse rules apply without the narrowing.
    return getNumber(columnIndex);
  }

  public boolean getBoolean(int columnIndex)
    throws SQLException
  {
    String value = getString(columnIndex);
    // Only "true" in any case or "1", after trimming, read as true; "yes", "0", "2" and null read
    // as false, and unlike the numeric getters this never throws on odd text.
    return value != null && (value.trim().equalsIgnoreCase("true") || value.trim().equals("1"));
  }

  /**
   * A null value reads as 0; text that is not a number fails.
   */
  private double getNumber(int columnIndex)
    throws SQLException
  {
    String value = getString(columnIndex);
    try
    {
      // Parses the text form after trimming, so " 12 " reads 12.0 and a stored Timestamp fails; a
      // null value returns 0, and callers must check wasNull to tell it from a real zero.
      return (value == null) ? 0 : Double.parseDouble(value.trim());
    }
    catch (NumberFormatException e)
    {
      // The message shows the untrimmed text, so surrounding spaces remain visible in the error.
      throw new SQLException("Column " + columnIndex + " is not a number: " + value);
    }
  }

  /**
   * The insert row, failing when the cursor is not on it.
   */
  private Object[] currentInsertRow()
    throws SQLException
  {
    // Shared guard for the update methods and insertRow, so that none of them writes to a null
    // buffer.
    if (this.insertRow == null)
      throw new SQLException("Not on the insert row");
    return this.insertRow;
  }

  /**
   * Returns the insert row's index for a 1-based column, failing off the insert row or out of range.
   */
  private int checkColumn(int columnIndex)
    throws SQLException
  {
    // The left test short-circuits: an index below 1 reports "Invalid column index" even off the
    // insert row, and only an index of 1 or more reaches currentInsertRow and its "Not on the
    // insert row" error.
    if (columnIndex < 1 || columnIndex > currentInsertRow().length)
      throw new SQLException("Invalid column index");
    return columnIndex - 1;
  }

  //
  // Not supported
  //

  private static SQLException notSupported()
  {
    // Returns rather than throws, so each caller writes "throw notSupported()" and the compiler
    // sees that the method ends in a throw; as a subclass of SQLException it fits every method's
    // throws clause.
    return new SQLFeatureNotSupportedException("Not supported by MatrixCachedRowSet");
  }

  public byte getByte(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public short getShort(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public long getLong(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public float getFloat(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public BigDecimal getBigDecimal(int columnIndex, int scale)
    throws SQLException
  {
    throw notSupported();
  }

  public byte[] getBytes(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Date getDate(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Time getTime(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public InputStream getAsciiStream(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public InputStream getUnicodeStream(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public InputStream getBinaryStream(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * No label lookup exists, as findColumn throws too, so callers must read columns by 1-based
   * index.
   */
  public String getString(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public boolean getBoolean(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public byte getByte(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public short getShort(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public int getInt(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public long getLong(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public float getFloat(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public double getDouble(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public BigDecimal getBigDecimal(String columnLabel, int scale)
    throws SQLException
  {
    throw notSupported();
  }

  public byte[] getBytes(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Date getDate(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Time getTime(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Timestamp getTimestamp(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public InputStream getAsciiStream(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public InputStream getUnicodeStream(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public InputStream getBinaryStream(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Throws instead of returning null, so callers that poll for warnings have to catch the
   * exception.
   */
  public SQLWarning getWarnings()
    throws SQLException
  {
    throw notSupported();
  }

  public void clearWarnings()
    throws SQLException
  {
    throw notSupported();
  }

  public String getCursorName()
    throws SQLException
  {
    throw notSupported();
  }

  public Object getObject(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public int findColumn(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Reader getCharacterStream(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Reader getCharacterStream(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public BigDecimal getBigDecimal(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public BigDecimal getBigDecimal(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Cursor position cannot be queried; the result of next is the only sign that the end has been
   * passed.
   */
  public boolean isBeforeFirst()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean isAfterLast()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean isFirst()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean isLast()
    throws SQLException
  {
    throw notSupported();
  }

  public void afterLast()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean first()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean last()
    throws SQLException
  {
    throw notSupported();
  }

  public int getRow()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean absolute(int row)
    throws SQLException
  {
    throw notSupported();
  }

  public boolean relative(int rows)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Movement is forward only; beforeFirst is the one way back to the start.
   */
  public boolean previous()
    throws SQLException
  {
    throw notSupported();
  }

  public void setFetchDirection(int direction)
    throws SQLException
  {
    throw notSupported();
  }

  public int getFetchDirection()
    throws SQLException
  {
    throw notSupported();
  }

  public void setFetchSize(int rows)
    throws SQLException
  {
    throw notSupported();
  }

  public int getFetchSize()
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * The type is not reported, so callers cannot learn from this method that the set is forward
   * only.
   */
  public int getType()
    throws SQLException
  {
    throw notSupported();
  }

  public int getConcurrency()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean rowUpdated()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean rowInserted()
    throws SQLException
  {
    throw notSupported();
  }

  public boolean rowDeleted()
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * To leave a column null, skip it or pass null to updateString, since every new buffer slot
   * starts as null.
   */
  public void updateNull(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBoolean(int columnIndex, boolean x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateByte(int columnIndex, byte x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateShort(int columnIndex, short x)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Numbers have to be stored as text with updateString; getInt and getDouble parse them back when
   * read.
   */
  public void updateInt(int columnIndex, int x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateLong(int columnIndex, long x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateFloat(int columnIndex, float x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateDouble(int columnIndex, double x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBigDecimal(int columnIndex, BigDecimal x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBytes(int columnIndex, byte[] x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateDate(int columnIndex, Date x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateTime(int columnIndex, Time x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateAsciiStream(int columnIndex, InputStream x, int length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBinaryStream(int columnIndex, InputStream x, int length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateCharacterStream(int columnIndex, Reader x, int length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateObject(int columnIndex, Object x, int scaleOrLength)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Only updateString and updateTimestamp write to the buffer; every other value type has to be
   * stored as text or as a Timestamp.
   */
  public void updateObject(int columnIndex, Object x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNull(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBoolean(String columnLabel, boolean x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateByte(String columnLabel, byte x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateShort(String columnLabel, short x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateInt(String columnLabel, int x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateLong(String columnLabel, long x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateFloat(String columnLabel, float x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateDouble(String columnLabel, double x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBigDecimal(String columnLabel, BigDecimal x)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * As with reading, writes take a column index only.
   */
  public void updateString(String columnLabel, String x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBytes(String columnLabel, byte[] x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateDate(String columnLabel, Date x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateTime(String columnLabel, Time x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateTimestamp(String columnLabel, Timestamp x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateAsciiStream(String columnLabel, InputStream x, int length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBinaryStream(String columnLabel, InputStream x, int length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateCharacterStream(String columnLabel, Reader reader, int length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateObject(String columnLabel, Object x, int scaleOrLength)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateObject(String columnLabel, Object x)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Committed rows cannot be changed or removed one by one; close clears them all.
   */
  public void updateRow()
    throws SQLException
  {
    throw notSupported();
  }

  public void deleteRow()
    throws SQLException
  {
    throw notSupported();
  }

  public void refreshRow()
    throws SQLException
  {
    throw notSupported();
  }

  public void cancelRowUpdates()
    throws SQLException
  {
    throw notSupported();
  }

  public Statement getStatement()
    throws SQLException
  {
    throw notSupported();
  }

  public Object getObject(int columnIndex, Map<String, Class<?>> map)
    throws SQLException
  {
    throw notSupported();
  }

  public Ref getRef(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Blob getBlob(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Clob getClob(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Array getArray(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Object getObject(String columnLabel, Map<String, Class<?>> map)
    throws SQLException
  {
    throw notSupported();
  }

  public Ref getRef(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Blob getBlob(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Clob getClob(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Array getArray(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Date getDate(int columnIndex, Calendar cal)
    throws SQLException
  {
    throw notSupported();
  }

  public Date getDate(String columnLabel, Calendar cal)
    throws SQLException
  {
    throw notSupported();
  }

  public Time getTime(int columnIndex, Calendar cal)
    throws SQLException
  {
    throw notSupported();
  }

  public Time getTime(String columnLabel, Calendar cal)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Only the form without a Calendar returns stored Timestamps.
   */
  public Timestamp getTimestamp(int columnIndex, Calendar cal)
    throws SQLException
  {
    throw notSupported();
  }

  public Timestamp getTimestamp(String columnLabel, Calendar cal)
    throws SQLException
  {
    throw notSupported();
  }

  public URL getURL(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public URL getURL(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateRef(int columnIndex, Ref x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateRef(String columnLabel, Ref x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBlob(int columnIndex, Blob x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBlob(String columnLabel, Blob x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateClob(int columnIndex, Clob x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateClob(String columnLabel, Clob x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateArray(int columnIndex, Array x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateArray(String columnLabel, Array x)
    throws SQLException
  {
    throw notSupported();
  }

  public RowId getRowId(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public RowId getRowId(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateRowId(int columnIndex, RowId x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateRowId(String columnLabel, RowId x)
    throws SQLException
  {
    throw notSupported();
  }

  public int getHoldability()
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Throws even after close, so callers cannot test whether the rows were cleared.
   */
  public boolean isClosed()
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNString(int columnIndex, String nString)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNString(String columnLabel, String nString)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNClob(int columnIndex, NClob nClob)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNClob(String columnLabel, NClob nClob)
    throws SQLException
  {
    throw notSupported();
  }

  public NClob getNClob(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public NClob getNClob(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public SQLXML getSQLXML(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public SQLXML getSQLXML(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateSQLXML(int columnIndex, SQLXML xmlObject)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateSQLXML(String columnLabel, SQLXML xmlObject)
    throws SQLException
  {
    throw notSupported();
  }

  public String getNString(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public String getNString(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public Reader getNCharacterStream(int columnIndex)
    throws SQLException
  {
    throw notSupported();
  }

  public Reader getNCharacterStream(String columnLabel)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNCharacterStream(int columnIndex, Reader x, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNCharacterStream(String columnLabel, Reader reader, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateAsciiStream(int columnIndex, InputStream x, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBinaryStream(int columnIndex, InputStream x, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateCharacterStream(int columnIndex, Reader x, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateAsciiStream(String columnLabel, InputStream x, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBinaryStream(String columnLabel, InputStream x, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateCharacterStream(String columnLabel, Reader reader, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBlob(int columnIndex, InputStream inputStream, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBlob(String columnLabel, InputStream inputStream, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateClob(int columnIndex, Reader reader, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateClob(String columnLabel, Reader reader, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNClob(int columnIndex, Reader reader, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNClob(String columnLabel, Reader reader, long length)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNCharacterStream(int columnIndex, Reader x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNCharacterStream(String columnLabel, Reader reader)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateAsciiStream(int columnIndex, InputStream x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBinaryStream(int columnIndex, InputStream x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateCharacterStream(int columnIndex, Reader x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateAsciiStream(String columnLabel, InputStream x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBinaryStream(String columnLabel, InputStream x)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateCharacterStream(String columnLabel, Reader reader)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBlob(int columnIndex, InputStream inputStream)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateBlob(String columnLabel, InputStream inputStream)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateClob(int columnIndex, Reader reader)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateClob(String columnLabel, Reader reader)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNClob(int columnIndex, Reader reader)
    throws SQLException
  {
    throw notSupported();
  }

  public void updateNClob(String columnLabel, Reader reader)
    throws SQLException
  {
    throw notSupported();
  }

  public <T> T getObject(int columnIndex, Class<T> type)
    throws SQLException
  {
    throw notSupported();
  }

  public <T> T getObject(String columnLabel, Class<T> type)
    throws SQLException
  {
    throw notSupported();
  }

  /**
   * Throws instead of returning the object or false, so wrapper checks need to catch the
   * exception.
   */
  public <T> T unwrap(Class<T> iface)
    throws SQLException
  {
    throw notSupported();
  }

  public boolean isWrapperFor(Class<?> iface)
    throws SQLException
  {
    throw notSupported();
  }
}
