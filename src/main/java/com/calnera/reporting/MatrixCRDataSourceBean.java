/*
 * Gets a JDBC ResultSet from a Matrix server in one of two ways, and includes a command-line
 * driver that prints such a result. MatrixInquiry hands the connection details, an inquiry name
 * and five string arguments to a MatrixInquiryRowSet, which connects and fills itself in execute.
 * MatrixJPO instead opens its own Context, invokes a named JPO method with the five arguments and
 * returns the row set that call produces. The numbered variants only forward to these two. Both
 * paths log in with user name and password when a user name is given; otherwise they only set the
 * given cookie string on the session.
 */
package com.calnera.reporting;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.MatrixException;

public class MatrixCRDataSourceBean
{
  /**
   * Returns the row set already filled by execute. The row set, not this method, opens and shuts
   * down the server context.
   */
  public ResultSet MatrixInquiry(String url, String cookies, String username, String password,
                                 String inqueryName,String dsName,
                                 String arg1,String arg2,String arg3,String arg4,String arg5)
                                 throws SQLException
  {
    MatrixInquiryRowSet mirs = new MatrixInquiryRowSet();

    mirs.setUrl(url);
    mirs.setCookies(cookies);
    mirs.setUsername(username);
    mirs.setPassword(password);		
    mirs.setCommand(inqueryName);
    // The five values are bound as parameters 1 to 5 before execute runs the inquiry.
    mirs.setString(1,arg1);
    mirs.setString(2,arg2);
    mirs.setString(3,arg3);
    mirs.setString(4,arg4);
    mirs.setString(5,arg5);
    mirs.execute();
    return mirs;
  }
  /**
   * Forwards every argument unchanged to MatrixInquiry. MatrixInquiry2 to MatrixInquiry5 below do
   * the same, so all six behave identically.
   */
  public ResultSet MatrixInquiry1(String url, String cookies, String username, String password,
		  						  String inqueryName,String dsName,
		  						  String arg1,String arg2,String arg3,String arg4,String arg5)
                                  throws SQLException
  {
	return MatrixInquiry(url, cookies, username, password, inqueryName, dsName, arg1, arg2, arg3, arg4, arg5);
  }
  public ResultSet MatrixInquiry2(String url, String cookies, String username, String password,
				  						  String inqueryName,String dsName,
				  						  String arg1,String arg2,String arg3,String arg4,String arg5)
                                throws SQLException
  {
    return MatrixInquiry(url, cookies, username, password, inqueryName, dsName, arg1, arg2, arg3, arg4, arg5);
  }
  public ResultSet MatrixInquiry3(String url, String cookies, String username, String password,
								  String inqueryName,String dsName,
								  String arg1,String arg2,String arg3,String arg4,String arg5)
								  throws SQLException
  {
	return MatrixInquiry(url, cookies, username, password, inqueryName, dsName, arg1, arg2, arg3, arg4, arg5);
  }
  public ResultSet MatrixInquiry4(String url, String cookies, String username, String password,
				  						  String inqueryName,String dsName,
				  						  String arg1,String arg2,String arg3,String arg4,String arg5)
										  throws SQLException
  {
	return MatrixInquiry(url, cookies, username, password, inqueryName, dsName, arg1, arg2, arg3, arg4, arg5);
  }
  public ResultSet MatrixInquiry5(String url, String cookies, String username, String password,
		  						  String inqueryName,String dsName,
		  						  String arg1,String arg2,String arg3,String arg4,String arg5)
										  throws SQLException
  {
    return MatrixInquiry(url, cookies, username, password, inqueryName, dsName, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Invokes method on the JPO named jpo with no constructor arguments and the five strings as
   * method arguments, and returns the result cast to MatrixCachedRowSet. Any failure, from login
   * through the invocation to the cast, is rethrown as an SQLException carrying the original
   * message.
   */
  public ResultSet MatrixJPO(String url,String cookies,String username,String password,
                             String jpo,
                             String method,
                             String arg1,String arg2,String arg3,String arg4,String arg5)
    throws SQLException
  {
    Context context = null;
    try
    {

//
// Create a context
//

      context = new Context(url);

//
// Be user-name/password aware
//

      if (username != null && !username.equals(""))
      {
        context.setUser(username);
        context.setPassword(password);
        context.connect();
      }
      else
      {
        // With a null or empty user name no connect call is made, and the session only receives
        // the cookie string; main passes an empty one.
        context.getSession().setCookieString(cookies);
      }

      String[] jpoargs = {};
      // new String throws NullPointerException for a null argument, and the generic catch below
      // turns that into an SQLException, so all five must be non-null. main defaults unset ones to
      // empty strings.
      String[] methodargs = new String[] { new String(arg1), new String(arg2), new String(arg3), new String(arg4), new String(arg5) };
      // The return value is computed before the finally block runs, so the caller receives the row
      // set only after the context has been shut down.
      return (MatrixCachedRowSet)JPO.invoke(context,jpo,jpoargs,method,methodargs,MatrixCachedRowSet.class);
    }
    catch (MatrixException e)
    {
      throw new SQLException(e.getMessage());
    }
    catch (Exception e)
    {
      throw new SQLException(e.getMessage());
    }
    finally
    {
      if (context != null)
      {
        // Shutdown errors are swallowed so that they cannot replace the returned row set or an
        // SQLException already on its way out.
        try { context.shutdown(); } catch (Exception e) { }
      }
    }
  }

  /**
   * Forwards unchanged to MatrixJPO, as MatrixJPO2 to MatrixJPO5 below also do.
   */
  public ResultSet MatrixJPO1(String url,String cookies,String username,String password,
                              String jpo,
                              String method,
                              String arg1,String arg2,String arg3,String arg4,String arg5)
    throws SQLException
  {
    return MatrixJPO(url,cookies,username,password,jpo,method,arg1,arg2,arg3,arg4,arg5);
  }

  public ResultSet MatrixJPO2(String url,String cookies,String username,String password,
                              String jpo,
                              String method,
                              String arg1,String arg2,String arg3,String arg4,String arg5)
    throws SQLException
  {
    return MatrixJPO(url,cookies,username,password,jpo,method,arg1,arg2,arg3,arg4,arg5);
  }

  public ResultSet MatrixJPO3(String url,String cookies,String username,String password,
                              String jpo,
                              String method,
                              String arg1,String arg2,String arg3,String arg4,String arg5)
    throws SQLException
  {
    return MatrixJPO(url,cookies,username,password,jpo,method,arg1,arg2,arg3,arg4,arg5);
  }

  public ResultSet MatrixJPO4(String url,String cookies,String username,String password,
                              String jpo,
                              String method,
                              String arg1,String arg2,String arg3,String arg4,String arg5)
    throws SQLException
  {
    return MatrixJPO(url,cookies,username,password,jpo,method,arg1,arg2,arg3,arg4,arg5);
  }

  public ResultSet MatrixJPO5(String url,String cookies,String username,String password,
                              String jpo,
                              String method,
                              String arg1,String arg2,String arg3,String arg4,String arg5)
    throws SQLException
  {
    return MatrixJPO(url,cookies,username,password,jpo,method,arg1,arg2,arg3,arg4,arg5);
  }

  /**
   * Reads flag/value pairs and runs either an inquiry or a JPO. It prints the result as
   * pipe-separated text, first a header of column names and then one line per row. It exits with
   * status 0 on success and 1 on any error.
   */
  public static void main(java.lang.String[] rgArgs)
  {
    String url = "";
    String username = "";
    String password = "";
    String jpo = "";
    String method = "";
    String inqueryName = "";

    // Unset arguments stay empty strings rather than null, because MatrixJPO copies each one with
    // new String.
    String[] args = new String[5];
    for (int ii = 0; ii < args.length; ii++)
      args[ii] = "";
    // Steps two at a time over flag/value pairs, matching flags case-insensitively. The bound
    // length - 1 silently skips a final flag that has no value. For example, with '-url U -jpo'
    // (length 3), only index 0 is read.
    for (int ii = 0; ii < rgArgs.length - 1; ii += 2)
    {
      if (rgArgs[ii].equalsIgnoreCase("-url"))
      {
        url = rgArgs[ii + 1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-user"))
      {
        username = rgArgs[ii + 1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-pass"))
      {
        password = rgArgs[ii + 1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-jpo"))
      {
        jpo = rgArgs[ii + 1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-method"))
      {
        method = rgArgs[ii + 1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-inquiry"))
      {
        inqueryName = rgArgs[ii + 1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-arg1"))
      {
        args[0] = rgArgs[ii+1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-arg2"))
      {
        args[1] = rgArgs[ii+1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-arg3"))
      {
        args[2] = rgArgs[ii+1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-arg4"))
      {
        args[3] = rgArgs[ii+1];
      }
      else if (rgArgs[ii].equalsIgnoreCase("-arg5"))
      {
        args[4] = rgArgs[ii+1];
      }
      else
      {
        // An unknown flag stops the program with the usage text. So does a value out of place,
        // which ends up read as a flag: in '-url U extra -jpo J', 'extra' lands at index 2 and is
        // rejected.
        System.err.println("Bad argument: " + rgArgs[ii]);
        System.err.println("MatrixCRDataSourceBean -url URL -user USER -pass PASS -jpo JPO -method METHOD -inquiry INQUIRY -arg1 ARG1 -arg2 ARG2 -arg3 ARG3 -arg4 ARG4 -arg5 ARG5");
        System.exit(1);
      }
    }
    MatrixCRDataSourceBean bean = new MatrixCRDataSourceBean();
    try
    {
      ResultSet rs = null;

      // An inquiry name takes precedence: when both -inquiry and -jpo are given, only the inquiry
      // runs. Cookies are always passed as an empty string here.
      if (!inqueryName.equals(""))
      {
        rs = bean.MatrixInquiry(url,"",username,password,inqueryName,null,args[0],args[1],args[2],args[3],args[4]);
      }
      else if (!jpo.equals(""))
      {
        rs = bean.MatrixJPO(url,"",username,password,jpo,method,args[0],args[1],args[2],args[3],args[4]);
      }
      else
      {
        System.err.println("JPO or inquiry must be specified");
        System.err.println("MatrixCRDataSourceBean -url URL -user USER -pass PASS -jpo JPO -method METHOD -inquiry INQUIRY -arg1 ARG1 -arg2 ARG2 -arg3 ARG3 -arg4 ARG4 -arg5 ARG5");
        System.exit(1);
      }
      // rs is set here, since both other branches exit. The header starts at column 1, so it needs
      // at least one column; an inquiry row set ensures this, because setColumnCount rejects a
      // count of zero.
      ResultSetMetaData md = rs.getMetaData();
      int nColumns = md.getColumnCount();
      String orow = md.getColumnName(1);
      for (int ii = 2; ii <= nColumns; ii++)
        orow = orow + "|" + md.getColumnName(ii);
      System.out.println(orow);
      while (rs.next())
      {
        // Values are joined with '|' as returned. A null value prints as the text null, and a
        // value containing '|' is not escaped.
        orow = rs.getString(1);
        for (int ii = 2; ii <= nColumns; ii++)
          orow = orow + "|" + rs.getString(ii);
        System.out.println(orow);
      }
      System.exit(0);
    }
    catch (Exception e)
    {
      // Any failure, including an SQLException from either data path, prints the stack trace to
      // standard error and a short message to standard output, then exits with status 1.
      e.printStackTrace();
      System.out.println("Failed: " + e.getMessage());
      System.exit(1);
    }
  }

}
