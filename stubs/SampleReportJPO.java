// A sample JPO for the stand-in server: it runs in-process and is left out of the jar.
import java.sql.SQLException;
import java.sql.Types;

import com.calnera.reporting.MatrixCachedRowSet;
import com.calnera.reporting.MatrixRowSetMetaData;
import matrix.db.Context;

/**
 * Lists the arguments it is given: a row for each non-empty one, with its position and value.
 */
public class SampleReportJPO
{
  public SampleReportJPO(Context context, String[] args)
  {
  }

  public MatrixCachedRowSet listArguments(Context context, String[] args)
    throws SQLException
  {
    MatrixRowSetMetaData metaData = new MatrixRowSetMetaData();
    metaData.setColumnCount(2);
    metaData.setColumnName(1, "Position");
    metaData.setColumnType(1, Types.INTEGER);
    metaData.setColumnName(2, "Value");
    metaData.setColumnType(2, Types.VARCHAR);

    MatrixCachedRowSet rows = new MatrixCachedRowSet();
    rows.setMetaData(metaData);
    rows.moveToInsertRow();
    for (int ii = 0; ii < args.length; ii++)
    {
      if (args[ii].isEmpty())
        continue;
      rows.updateString(1, String.valueOf(ii + 1));
      rows.updateString(2, args[ii]);
      rows.insertRow();
    }
    rows.moveToCurrentRow();
    rows.beforeFirst();
    return rows;
  }
}
