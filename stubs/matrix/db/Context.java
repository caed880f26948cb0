// Stand-in for the Matrix ADK: not the real client library. See the README.
package matrix.db;

import java.io.File;

import matrix.util.MatrixException;

/**
 * A connection to the stand-in server: the url names a folder on this machine whose files play the
 * server's database.
 */
public class Context
{
  final File server;
  private final Session session = new Session();
  private String user;
  private String password;

  public Context(String url)
  {
    this.server = new File(url);
  }

  public void setUser(String user)
  {
    this.user = user;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  /**
   * Logs in; the stand-in takes any user and password, but fails when the server folder is not
   * there.
   */
  public void connect()
    throws MatrixException
  {
    if (!this.server.isDirectory())
      throw new MatrixException("Cannot connect to server '" + this.server + "' as " + this.user);
  }

  public Session getSession()
  {
    return this.session;
  }

  /**
   * Nothing is held open in-process, so there is nothing to release.
   */
  public void shutdown()
  {
  }

  /**
   * The session that an earlier login left, named by its cookie string.
   */
  public static class Session
  {
    private String cookies;

    public void setCookieString(String cookies)
    {
      // The cookies are only stored; nothing in this stub reads them back, so setting them does
      // not restore an earlier login.
      this.cookies = cookies;
    }
  }
}
