/*
 * Fills a row set from a named Matrix inquiry with two MQL calls over one Context. The first
 * prints the inquiry's format dump. That dump is parsed into a type, a name and a trailing
 * delimiter per column, then turned into MatrixRowSetMetaData. The second call evaluates the
 * inquiry with the bound arguments. Each output line is split into fields using those delimiters
 * and inserted as a row, with dates as Timestamps and everything else as strings. The context is
 * shut down on every exit from execute, whether rows were loaded or an SQLException was thrown.
 */
package com.calnera.reporting;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class MatrixInquiryRowSet extends MatrixCachedRowSet
{
  private static final long serialVersionUID = -920300019887947579L;
  /**
   * Size of the per-column arrays in execute; the inquiry format must describe at most this many
   * columns.
   */
  private static final int MAX_TABLE_COLUMNS = 256;

  //Based on Types.* constants
  private static final String COLUMN_TYPE_VARCHAR = "str";
  private static final String COLUMN_TYPE_LONGVARCHAR = "strl";
  private static final String COLUMN_TYPE_INTEGER = "int";
  private static final String COLUMN_TYPE_TIMESTAMP = "date";
  private static final String COLUMN_TYPE_DOUBLE = "real";
  private static final String COLUMN_TYPE_BIT = "bool";

  public MatrixInquiryRowSet()
    throws SQLException
  {
    // Unless this field is replaced before execute, a run without a user name sets a null cookie
    // string on the session.
    this.cookies = null;
  }

  public void execute()
    throws SQLException
  {
    Context ctx = null;
    try
    {
//
// Be user-name/password aware
//

      ctx = new Context(this.url);
      if (this.username != null && !this.username.equals(""))
      {
        ctx.setUser(this.username);
        ctx.setPassword(this.password);
        ctx.connect();
      }
      else
      {
        ctx.getSession().setCookieString(this.cookies);
      }
    }
    catch (MatrixException e)
    {
      // Login failures are handled in this first block so the context can be shut down before
      // rethrowing; the second block relies on finally instead.
      if (ctx != null)
        try { ctx.shutdown(); } catch (Exception e2) { }
      throw new SQLException(e.getMessage());
    }
    catch (Exception e)
    {
      if (ctx != null)
        try { ctx.shutdown(); } catch (Exception e2) { }
      throw new SQLException(e.getMessage());
    }
    try
    {
      MQLCommand mql = new MQLCommand();
      mql.open(ctx);
      // Any text on the error channel counts as failure. An empty result means the inquiry has no
      // format, and so no columns.
      mql.executeCommand(ctx,"print inquiry $1 select format dump",this.command);
      String error = mql.getError().trim();
      if (error.length() != 0)
        throw new SQLException(error);
      String result = mql.getResult().trim();
      if (result.length() == 0)
        throw new SQLException("Inquiry '" + this.command + "' has no format specified!");

      int[] columnType = new int[MAX_TABLE_COLUMNS];
      String[] columnName = new String[MAX_TABLE_COLUMNS];
      char[] columnDelim = new char[MAX_TABLE_COLUMNS];
      int nColumns = 0;
      int pos = 0;
      int len = result.length() - 1;
      // Each column is read as type={name} followed by one delimiter character. For
      // 'str={Name},int={Count}' (length 22, len 21), the first pass reads str, Name and ',' and
      // moves pos to 11. The second reads int and Count and finds '}' at 21, which is not below
      // len, so no delimiter is stored. pos becomes 23, ending with 2 columns.
      while (pos < len)
      {
        int last = result.indexOf('=',pos);
        String type = result.substring(pos,last);
        if (type.equalsIgnoreCase(COLUMN_TYPE_VARCHAR))
          columnType[nColumns] = Types.VARCHAR;
        else if (type.equalsIgnoreCase(COLUMN_TYPE_LONGVARCHAR))
          columnType[nColumns] = Types.LONGVARCHAR;
        else if (type.equalsIgnoreCase(COLUMN_TYPE_INTEGER))
          columnType[nColumns] = Types.INTEGER;
        else if (type.equalsIgnoreCase(COLUMN_TYPE_TIMESTAMP))
          columnType[nColumns] = Types.TIMESTAMP;
        else if (type.equalsIgnoreCase(COLUMN_TYPE_DOUBLE))
          columnType[nColumns] = Types.DOUBLE;
        else if (type.equalsIgnoreCase(COLUMN_TYPE_BIT))
          columnType[nColumns] = Types.BIT;
        else
          throw new SQLException("Bad inquiry format: unrecognized type");

        int begb = result.indexOf('{',last);
        int lenb = result.indexOf('}',begb + 1);
        columnName[nColumns] = result.substring(begb + 1,lenb);
        // Only the last column gets no delimiter, since its '}' is the final character of the
        // trimmed result.
        if (lenb < len)
          columnDelim[nColumns] = result.charAt(lenb + 1);
        pos = lenb + 2;
        nColumns++;
      }

//
// Set up MetaData
//

      this.rowSetMetaData = new MatrixRowSetMetaData();
      // setColumnCount throws for zero, so an inquiry whose format yields no column fails here.
      this.rowSetMetaData.setColumnCount(nColumns);

      for (int ii = 0; ii < nColumns; ii++)
      {
        this.rowSetMetaData.setColumnName(ii + 1,columnName[ii]);
        this.rowSetMetaData.setColumnType(ii + 1,columnType[ii]);
      }

//
// Evaluate inquiry
//

      StringBuffer sb = new StringBuffer();
      // Each argument is added as its 1-based index followed by the next placeholder. Two
      // arguments give 'evaluate inquiry $1 1 $2 2 $3' with params [command, first, second].
      sb.append("evaluate inquiry $1");

      int nArgs = (this.args != null) ? this.args.size() : 0;
      String[] params = new String[nArgs + 1];
      params[0] = this.command;

      if (nArgs != 0)
      {
        for (int ii = 0; ii < nArgs; ii++)
        {
          sb.append(" ");
          sb.append(ii + 1);
          sb.append(" $");
          sb.append(ii + 2);
          params[ii + 1] = String.valueOf(this.args.get(ii));
        }
      }

      mql.executeCommand(ctx,sb.toString(),params);
      String error2 = mql.getError().trim();
      if (error2.length() != 0)
        throw new SQLException(error2);
      String result2 = mql.getResult().trim();

      // Rows are split on newlines. StringTokenizer drops empty lines, and an empty result loads
      // no rows.
      StringTokenizer st = new StringTokenizer(result2,"\n");
      moveToInsertRow();
      SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy h:mm:ss a",Locale.US);
      while (st.hasMoreTokens())
      {
        String nextRow = st.nextToken().trim();

        int lastPos = 0;
        for (int ii = 0; ii < nColumns; ii++)
        {
          String currColumn = null;
          // Each field starts after the next '='. The last column takes the rest of the line; the
          // others end at their own delimiter. With ',' as delimiter, 'Name=abc,Count=5' gives abc
          // (ending at 8, next search from 9) and then 5. A value containing its delimiter is cut
          // there.
          int first = nextRow.indexOf('=',lastPos) + 1;
          if (ii == nColumns - 1)
            currColumn = nextRow.substring(first);
          else
          {
            lastPos = nextRow.indexOf(columnDelim[ii],first);
            currColumn = nextRow.substring(first,lastPos);
            lastPos = lastPos + 1;
          }

//
// Parse date columns into timestamps, set other columns as strings
//

          if (columnType[ii] == Types.TIMESTAMP)
          {
            // Dates are expected in the form "M/d/yyyy h:mm:ss a", and an empty one is stored as
            // null; all other types are stored as strings.
            java.util.Date date = sdf.parse(currColumn,new ParsePosition(0));
            // parse with a ParsePosition returns null instead of throwing and ignores text after a
            // valid date, so only a non-empty value with no leading date is rejected.
            if (date == null && currColumn.length() != 0)
              throw new SQLException("Bad date '" + currColumn + "' in column " + columnName[ii]);
            updateTimestamp(ii + 1,(date == null) ? null : new Timestamp(date.getTime()));
          }
          else
            updateString(ii + 1,currColumn);
        }

        insertRow();
      }
      // Returning to the current row and then to before the first row leaves the set ready for a
      // plain next() loop, as main uses it.
      moveToCurrentRow();
      beforeFirst();
    }
    catch (MatrixException e)
    {
      // Only MatrixException needs wrapping here. SQLExceptions thrown above pass straight out
      // after finally shuts down the context.
      throw new SQLException(e.getMessage());
    }
    finally
    {
      if (ctx != null)
      {
        try { ctx.shutdown(); } catch (Exception e) { }
      }
    }
  }
}
