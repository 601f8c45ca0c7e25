/*
 * Holds the single data binding id constant, _all, set to zero.
 */
package io.garvimex.tpe;

public class BR {
  public static final int _all = 0;
}
