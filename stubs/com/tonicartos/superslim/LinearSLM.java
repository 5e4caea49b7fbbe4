/*
 * Stand-in for SuperSLIM (not served here): the id of its linear section layout.
 */
package com.tonicartos.superslim;

public class LinearSLM {
    public static final int ID = 1;
}
