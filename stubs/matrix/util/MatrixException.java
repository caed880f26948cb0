// Stand-in for the Matrix ADK: not the real client library. See the README.
package matrix.util;

/**
 * An error reported by the Matrix server or the ADK.
 */
public class MatrixException extends Exception
{
  private static final long serialVersionUID = 1L;

  public MatrixException(String message)
  {
    super(message);
  }
}
