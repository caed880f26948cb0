// Stand-in for the Matrix ADK: not the real client library. See the README.
package matrix.db;

import java.lang.reflect.InvocationTargetException;

import matrix.util.MatrixException;

/**
 * Runs a JPO: here, a class on the classpath with a (Context, String[]) constructor whose methods
 * take (Context, String[]).
 */
public class JPO
{
  public static <T> T invoke(Context context, String jpo, String[] constructorArgs, String method,
                             String[] methodArgs, Class<T> returnType)
    throws MatrixException
  {
    try
    {
      // The JPO is looked up as a Java class on the local classpath and run in this process, not
      // as a program stored on the server.
      Class<?> program = Class.forName(jpo);
      Object instance = program.getConstructor(Context.class, String[].class).newInstance(context, constructorArgs);
      return returnType.cast(program.getMethod(method, Context.class, String[].class).invoke(instance, context, methodArgs));
    }
    catch (InvocationTargetException e)
    {
      throw new MatrixException("JPO " + jpo + "." + method + " failed: " + e.getCause());
    }
    catch (ReflectiveOperationException | ClassCastException e)
    {
      throw new MatrixException("JPO " + jpo + "." + method + " failed: " + e);
    }
  }
}
