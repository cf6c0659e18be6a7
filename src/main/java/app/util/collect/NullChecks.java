package app.util.collect;

/**
 * Throws NullPointerException naming the first null among the first n entries; entries past n are
 * not checked.
 */
public final class NullChecks {
  public static void checkNoNulls(int n, Object[] elements) {
    for (int i = 0; i < n; i++) {
      if (elements[i] == null) {
        throw new NullPointerException("at index " + i);
      }
    }
  }
}
